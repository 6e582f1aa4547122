/*
 * Handles a login response carrying account JSON. On code 1 it parses the account, marks it logged
 * in, makes it the runtime session, saves the raw JSON through AccountStorage and reports code 0
 * with the account. Any other code is reported as -2001 with the server's message.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;

public class GuestLoginResponseCallback implements ICallback<String> {

    public final AccountManager manager;
    public final Context context;
    public final ICallback callback;

    public GuestLoginResponseCallback(AccountManager manager, Context context, ICallback callback) {
        this.manager = manager;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String message, String data) {
        if (1 == code) {
            // 请求成功
            LoginAccount account = LoginAccount.fromJson(data);
            if (account == null) {
                // A payload that parses to no account is reported as -2001, with the message
                // replaced by the localized network-error text.
                message = context.getString(R.string.tw_net_error);
                callback.onCallback(-2001, message, null);
                return;
            }
            account.setLoggedIn(true);

            // The session is set and the JSON saved before the caller hears of success.
            SdkRuntime.getInstance().setSession(account);
            AccountStorage.getInstance().saveAccount(context, data);

            callback.onCallback(0, message, account);
        } else {
            // 请求失败
            callback.onCallback(-2001, message, null);
            return;
        }
    }
}
