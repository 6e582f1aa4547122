/*
 * Handles the steps of a Google login for GoogleLoginActivity. Start shows a loading indicator and
 * launches Google sign-in with the server client id from the SDK settings. The result, a JSON
 * string, is parsed into a LoginAccount that becomes the runtime session and is stored. Parse
 * problems and errors are reported through reportLoginFailure.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.GoogleLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleLoginListener extends LoginListener
{
    public final GoogleLoginActivity activity;

    public GoogleLoginListener(GoogleLoginActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoginStart()
    {
        // 加载中提示
        GoogleLoginActivity.getLoadingHelper(activity).showDialog();
        String srcClientId = SdkRuntime.getInstance().getSetting().getGoogleServerClientId();
        GoogleLoginActivity.dispatchGoogleLogin(activity, srcClientId);
    }

    @Override
    public void onLoginResult(String result)
    {
        // 登录结果是json，需要自己解析出LoginInfo
        try
        {
            JSONObject dstInfo = new JSONObject(result);
            // optString does not throw when the key is missing, so that case is not handled by the
            // catch below.
            String loginInfo = dstInfo.optString("LoginInfo");
            LoginAccount loginAccount = LoginAccount.fromJson(loginInfo);
            // A null account is treated like malformed data and gets the same tw_data_error
            // message.
            if (loginAccount == null)
            {
                // 数据格式错误，则登入失败
                String errorMsg = activity.getString(R.string.tw_data_error);
                GoogleLoginActivity.dispatchLoginFailure(activity, errorMsg);
            } else
            {
                // Marked logged in before it is published as the session.
                loginAccount.setLoggedIn(true);
                // 用sdk运行器保存本次登陆的用户
                SdkRuntime.getInstance().setSession(loginAccount);
                // 保存用户数据
                AccountStorage store = AccountStorage.getInstance();
                // The raw LoginInfo JSON string is saved, not the parsed object.
                store.saveAccount(activity, loginInfo);
                // 通知登录成功
                GoogleLoginActivity.dispatchLoginSuccess(activity, loginAccount.toUserInfo(loginAccount));
            }
        } catch (JSONException exp)
        {
            exp.printStackTrace();
            // 发生了数据转换异常，报告异常
            String errorMsg = activity.getString(R.string.tw_data_error);
            GoogleLoginActivity.dispatchLoginFailure(activity, errorMsg);
        }
    }

    @Override
    public void onLoginError(String errorMsg)
    {
        GoogleLoginActivity.dispatchLoginFailure(activity, errorMsg);
    }
}
