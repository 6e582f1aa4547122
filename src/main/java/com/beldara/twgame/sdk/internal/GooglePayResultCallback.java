/*
 * Receives the server's answer to a finished Google Play purchase. Code 0 ends the payment as
 * paid (code 0); anything else ends it as failed with the message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.payment.GooglePayActivity;

public class GooglePayResultCallback implements ICallback<String> {
    public final GooglePayActivity activity;

    public GooglePayResultCallback(GooglePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int code, String message, String data) {
        GooglePayActivity.getLoadingDialog(activity).dismiss();
        if (code == 0) {
            AccountInfo accountInfo = new AccountInfo();
            accountInfo.setLoginType(0);
            activity.setResult(accountInfo);
        } else {
            activity.setFailResult(message);
        }
    }
}
