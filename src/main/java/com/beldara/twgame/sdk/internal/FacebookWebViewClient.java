/*
 * Sign-in page client of FacebookLoginActivity: starts the Facebook sign-in with the app id from
 * the SDK setting, and turns the page's result into the saved session and the activity's result.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.account.FacebookLoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookWebViewClient extends LoginListener {

    public final FacebookLoginActivity activity;

    public FacebookWebViewClient(FacebookLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The loading dialog goes up first. The Facebook app id is read from the setting SdkRuntime
     * holds at the moment of the call.
     */
    @Override
    public void onLoginStart() {
        FacebookLoginActivity.getLoadingHelper(activity).showDialog();
        FacebookLoginActivity.dispatchFacebookLogin(activity, SdkRuntime.getInstance().getSetting().getFacebookAppId());
    }

    @Override
    public void onLoginResult(String result) {
        // The page result must be a JSON object whose LoginInfo field holds the login data. A
        // result that is not JSON, or login data that fromJson cannot turn into an account, both
        // end as tw_data_error.
        try {
            String loginInfo = new JSONObject(result).optString("LoginInfo");
            LoginAccount loginAccount = LoginAccount.fromJson(loginInfo);
            if (loginAccount == null) {
                FacebookLoginActivity.dispatchLoginFailure(activity, activity.getString(R.string.tw_data_error));
            } else {
                // These are the same steps as an automatic login: mark the account logged in, make
                // it the session, then save the raw LoginInfo string so the stored copy is what
                // the server sent.
                loginAccount.setLoggedIn(true);
                SdkRuntime.getInstance().setSession(loginAccount);
                AccountStorage.getInstance().saveAccount(activity, loginInfo);
                FacebookLoginActivity.dispatchLoginSuccess(activity, loginAccount.toUserInfo(loginAccount));
            }
        } catch (JSONException e) {
            FacebookLoginActivity.dispatchLoginFailure(activity, activity.getString(R.string.tw_data_error));
        }
    }

    /**
     * The page's own error text is passed on unchanged, unlike the parsing failures above, which
     * use tw_data_error.
     */
    @Override
    public void onLoginError(String errorMsg) {
        FacebookLoginActivity.dispatchLoginFailure(activity, errorMsg);
    }
}
