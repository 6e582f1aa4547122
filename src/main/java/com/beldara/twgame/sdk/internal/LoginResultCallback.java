/*
 * Handles a login response carrying account JSON. On code 1 it parses the account, marks it logged
 * in, makes it the runtime session, saves the raw JSON and reports code 0 with the account.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;

public class LoginResultCallback implements ICallback<String> {

    public final AccountManager manager;
    public final Context context;
    public final ICallback callback;

    public LoginResultCallback(AccountManager manager, Context context, ICallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String message, String data) {
        // Unlike GuestLoginResponseCallback, a failed request passes the server's own code through unchanged;
        // only a payload on code 1 that parses to no account is reported as -2001.
        if (1 == code) {
            // 请求成功
            LoginAccount account = LoginAccount.fromJson(data);
            if (account == null) {
                message = context.getString(R.string.tw_net_error);
                callback.onCallback(-2001, message, null);
                return;
            }
            account.setLoggedIn(true);

            SdkRuntime.getInstance().setSession(account);
            // The raw JSON string is saved as received, after the session is set and before the
            // caller is notified.
            AccountStorage.getInstance().saveAccount(context, data);

            callback.onCallback(0, message, account);
        } else {
            // 请求失败
            callback.onCallback(code, message, null);
        }
    }

}
