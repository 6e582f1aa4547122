/*
 * Payment requests of the pay screens: the channel list of an order, the account's payment
 * records, the Google Play order behind a pay address, and the report of a Google Play purchase to
 * the billing host. Each result is checked and converted by its callback class before it reaches
 * the screen.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;

public class PaymentApi {

    public void requestChannels(Context context, PaymentOrder order, String tag, ICallback<PaymentResponse> callback) {
        ApiFacade.getPaymentList(context, order, tag, new PaymentResponseCallback(this, context, callback));
    }

    public void requestRecords(Context context, String tag, ICallback callback) {
        ApiFacade.getPayLog(context, tag, new PaymentRecordListCallback(this, context, callback));
    }

    public void requestPayUrl(Context context, String url, String tag, ICallback<ApiResponse2> callback) {
        ApiFacade.getRequest(context, url, tag, new ValidatedResultCallback(this, callback));
    }

    /** The session's access token and the encrypted purchase go to RtnBillingResult.ashx. */
    public void submitGooglePayResult(Context context, String hashData, String tag, ICallback<String> callback) {
        LoginAccount session = SdkRuntime.getInstance().getSession();
        ApiFacade.rtnBillingResult(context, session == null ? "" : session.getAccessToken(), hashData, tag,
                new StringResultCallback(this, callback));
    }

    public void cancelRequest(String tag) {
        ApiService.getInstance().cancelRequests(tag);
    }
}
