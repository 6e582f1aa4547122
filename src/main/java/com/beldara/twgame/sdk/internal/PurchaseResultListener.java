/*
 * Handles the end of a Google Play purchase flow. A cancel or a failure is reported to the pay
 * activity. A non-null purchase whose product id equals the fragment's order id is consumed at
 * once through the fragment's consume listener; if that consume call throws, a failure is reported
 * instead.
 */
package com.beldara.twgame.sdk.internal;

import android.text.TextUtils;

import com.beldara.twgame.sdk.function.payment.fragment.GooglePayFragment;

public class PurchaseResultListener implements GooglePayHelper.PurchaseFinishedListener {

    public final GooglePayFragment fragment;

    public PurchaseResultListener(GooglePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPurchaseFinished(ApiResult result, PayResponse purchase) {
        if (result.isUserCancelled()) {
            GooglePayFragment.getPayActivity(fragment).setCancelResult();
        } else if (result.isFailure()) {
            GooglePayFragment.getPayActivity(fragment)
                    .setFailResult("Iab purchase fail");
        } else if (purchase != null && TextUtils.equals(
                purchase.getProductId(), GooglePayFragment.getOrderId(fragment))) {
            if (GooglePayFragment.getHelper(fragment) != null) {
                try {
                    GooglePayFragment.getHelper(fragment)
                            .consume(purchase, GooglePayFragment.getConsumeListener(
                                    fragment));
                    // Returning here ends handling once the consume has started, and its outcome
                    // arrives later through the consume listener.
                    return;
                } catch (GooglePayHelper.IabException e) {
                    GooglePayFragment.getPayActivity(fragment).setFailResult(
                            "Iab consume fail");
                }
            }
        }
    }
}
