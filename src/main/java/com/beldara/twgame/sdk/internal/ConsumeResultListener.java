/*
 * Finishes a Google Play payment after a consume attempt. A cancel or a failure is reported to the
 * pay activity, and a successful consume hands the fragment's saved parameters and the consumed
 * purchase to the activity's result handler.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.function.payment.fragment.GooglePayFragment;

public class ConsumeResultListener implements GooglePayHelper.ConsumeFinishedListener {

    public final GooglePayFragment fragment;

    public ConsumeResultListener(GooglePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConsumeFinished(PayResponse purchase, ApiResult result) {
        if (result.isUserCancelled()) {
            GooglePayFragment.getPayActivity(fragment).setCancelResult();
        } else if (result.isFailure()) {
            GooglePayFragment.getPayActivity(fragment).setFailResult("Iab consume fail");
        } else {
            GooglePayFragment.getPayActivity(fragment).handleGooglePayResult(GooglePayFragment.getParams(
                    fragment), purchase);
        }
    }
}
