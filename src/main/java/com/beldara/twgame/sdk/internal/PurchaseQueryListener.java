/*
 * Picks the next billing step once the inventory query ends. A cancel or a failure is reported to
 * the pay activity. An owned purchase found for the order id is consumed, and otherwise a new
 * purchase flow is launched. Consume results go to the fragment's consume listener and purchase
 * results to its purchase listener; a thrown billing exception at either step becomes a failure
 * message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.function.payment.fragment.GooglePayFragment;

public class PurchaseQueryListener implements GooglePayHelper.InventoryListener {

    public final GooglePayFragment fragment;

    public PurchaseQueryListener(GooglePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onInventoryQueried(ApiResult result, DataStore inv) {
        if (result.isUserCancelled()) {
            GooglePayFragment.getPayActivity(fragment).setCancelResult();
        } else if (result.isFailure()) {
            GooglePayFragment.getPayActivity(fragment).setFailResult("Iab query inventory fail");
        } else if (GooglePayFragment.getHelper(fragment) != null) {
            // The inventory is looked up by the fragment's order id, and a null summary means
            // nothing matching is owned.
            PayResponse purchase = inv.getSummary(GooglePayFragment.getOrderId(fragment));
            if (purchase != null && this.shouldConsume(purchase)) {
                try {
                    GooglePayFragment.getHelper(fragment).consume(purchase, GooglePayFragment
                            .getConsumeListener(fragment));
                } catch (GooglePayHelper.IabException e) {
                    GooglePayFragment.getPayActivity(fragment).setFailResult(
                            "Iab consume fail");
                }
            } else {
                try {
                    GooglePayFragment.getHelper(fragment).launchPurchase(fragment, GooglePayFragment.getOrderId(fragment),
                            10001, GooglePayFragment.getPurchaseListener(fragment), "");
                } catch (GooglePayHelper.IabException e) {
                    GooglePayFragment.getPayActivity(fragment).setFailResult(
                            "Iab launch purchase fail");
                }
            }
        }
    }

    //已存在的购买一律先消耗
    private boolean shouldConsume(PayResponse purchase) {
        // Because this is true for every purchase, the launch branch runs only when the lookup
        // finds nothing.
        return true;
    }
}
