/*
 * Receives account broadcasts for login, bind and account change. It reads the result code,
 * description and data extras, then dispatches by action to a handler that logs the outcome. On
 * success, login and account change call into Unity through UnityManager. The login message reads
 * the token and gid from SDKData, which UnityPlayerActivity's SDK callbacks fill.
 */
package tw.com.soltadex.sgs.android.gamebar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldara.twgame.sdk.AccountBroadcast;
import com.beldara.twgame.sdk.OMGGameResult;

public class AccountBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action  = intent.getAction();
        // A missing result_code yields Integer.MIN_VALUE, which matches no branch in any handler,
        // so nothing is logged.
        int resultCode = intent.getIntExtra(AccountBroadcast.EXTRA_RESULT_CODE,Integer.MIN_VALUE);
        String resultDesc = intent.getStringExtra(AccountBroadcast.EXTRA_RESULT_DESC);
        String resultData = intent.getStringExtra(AccountBroadcast.EXTRA_RESULT_DATA);
        // Comparing from the constant side keeps a null action from throwing; any other action is
        // ignored.
        if(AccountBroadcast.ACTION_LOGIN.equals(action)) {
            handlerLogin(resultCode, resultDesc, resultData);
        } else if (AccountBroadcast.ACTION_BIND.equals(action)) {
            handlerBind(resultCode, resultDesc, resultData);
        } else if (AccountBroadcast.ACTION_CHANGE_ACCOUNT.equals(action)) {
            handlerChangeAccount(resultCode, resultDesc, resultData);
        }
    }

    public void handlerLogin(int resultCode, String resultDesc, String resultData){

        if (resultCode == OMGGameResult.LOGIN_RESULT_CODE_SUCCESS) {
            // 成功
            UnityManager.printLog("登陆成功");
            // Sends token and gid joined by a pipe, e.g. token abc and gid 42 give "abc|42".
            UnityManager.callUnityFunc("LoginSuccess", SDKData.Instance.getToken() + "|" + SDKData.Instance.getgid());
        } else if (OMGGameResult.LOGIN_RESULT_CODE_FAIL == resultCode) {
            // 失敗
            UnityManager.printLog("登陆失败");
        } else if (OMGGameResult.LOGIN_RESULT_CODE_CANCEL == resultCode) {
            // 取消
            UnityManager.printLog("登陆取消");
        }

    }

    public void handlerBind(int resultCode, String resultDesc, String resultData){

        // Bind only logs, even on success; its failure and cancel codes are -3001 and -3002.
        if (resultCode == OMGGameResult.BIND_RESULT_CODE_SUCCESS) {
            // 成功
            UnityManager.printLog("绑定成功");
        } else if (OMGGameResult.BIND_RESULT_CODE_FAIL == resultCode) {
            // 失敗
            UnityManager.printLog("绑定失败");
        } else if (OMGGameResult.BIND_RESULT_CODE_CANCEL == resultCode) {
            // 取消
            UnityManager.printLog("绑定取消");
        }

    }

    /**
     * 切換帳號結果
     * @param resultCode 結果代碼
     * @param resultDesc 結果敘述
     * @param resultData 結果資料
     */
    private void handlerChangeAccount(int resultCode, String resultDesc, String resultData) {

        // Uses the same -2001 and -2002 codes as login; on success Unity gets ChangeAccountSuccess
        // with an empty message.
        if (resultCode == OMGGameResult.CHANGE_ACCOUNT_RESULT_CODE_SUCCESS) {
            // 成功
            // 呼叫 unity 的切換成功 callback
            UnityManager.printLog("切换成功");
            UnityManager.callUnityFunc("ChangeAccountSuccess");
        } else if (OMGGameResult.CHANGE_ACCOUNT_RESULT_CODE_FAIL == resultCode) {
            // 失敗
            UnityManager.printLog("切换失败");
        } else if (OMGGameResult.CHANGE_ACCOUNT_RESULT_CODE_CANCEL == resultCode) {
            // 取消
            UnityManager.printLog("切换取消");
        }
    }
}
