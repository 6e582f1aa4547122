/*
 * Receives the Google Play pay address for GooglePayActivity. Code 0 hands the reply to the
 * activity, which opens the purchase; anything else ends the payment as failed with the message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.payment.GooglePayActivity;

public class GooglePayCallback implements ICallback<ApiResponse2> {
    public final GooglePayActivity activity;

    public GooglePayCallback(GooglePayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int code, String message, ApiResponse2 data) {
        GooglePayActivity.getLoadingDialog(activity).dismiss();
        if (code == 0) {
            GooglePayActivity.onUrlResponse(activity, data);
        } else {
            activity.setFailResult(message);
        }
    }
}
