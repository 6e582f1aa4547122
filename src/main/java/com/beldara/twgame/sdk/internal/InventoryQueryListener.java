/*
 * Reacts to a billing broadcast by asking the fragment's billing helper to query the inventory
 * again, passing the fragment's inventory listener. If the query throws, a failure is reported to
 * the pay activity.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.function.payment.fragment.GooglePayFragment;
import com.beldara.twgame.sdk.function.payment.google.IabBroadcastReceiver;

public class InventoryQueryListener implements IabBroadcastReceiver.BroadcastListener {

    public final GooglePayFragment fragment;

    public InventoryQueryListener(GooglePayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBroadcastReceived() {
        if (GooglePayFragment.getHelper(fragment) != null) {
            try {
                GooglePayFragment.getHelper(fragment).queryInventory(GooglePayFragment.getInventoryListener(fragment));
            } catch (GooglePayHelper.IabException e) {
                GooglePayFragment.getPayActivity(fragment).setFailResult("Iab query inventory fail");
            }
        }
        // Runs whether the helper was missing, the query started or it threw, so the receiver is
        // released after the first broadcast it handles.
        GooglePayFragment.releaseReceiver(fragment);
    }

}
