/*
 * Continues Google Play billing setup for GooglePayFragment once the helper reports back: cancel
 * and failure end the pay activity with a result, and otherwise a purchase update receiver is
 * registered and an inventory query is started.
 */
package com.beldara.twgame.sdk.internal;

import android.content.IntentFilter;

import com.beldara.twgame.sdk.function.payment.fragment.GooglePayFragment;
import com.beldara.twgame.sdk.function.payment.google.IabBroadcastReceiver;

public
class GoogleIabSetupListener
implements GooglePayHelper.OnIabSetupFinishedListener
{
    public final GooglePayFragment fragment;


    public
    GoogleIabSetupListener(GooglePayFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void
    onIabSetupFinished(ApiResult result)
    {
        // Cancel is checked first, so a cancelled result is reported as cancelled even if it also
        // counts as a failure.
        if(result.isUserCancelled())
        {
            GooglePayFragment.getPayActivity(fragment).setCancelResult();
            return;
        }
        if(result.isFailure())
        {
            GooglePayFragment.getPayActivity(fragment).setFailResult("Iab setup fail");
            return;
        }
        // With no helper on the fragment nothing further happens and no result is set.
        if(GooglePayFragment.getHelper(fragment) != null)
        {
            GooglePayFragment.setBroadcastReceiver(fragment,
                    new IabBroadcastReceiver(GooglePayFragment.getBroadcastListener(fragment)));
            // The receiver is registered on the application context for the Play Store's purchases
            // updated broadcast action.
            IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
            GooglePayFragment.getAppContext(fragment).registerReceiver(GooglePayFragment.getBroadcastReceiver(fragment), filter);
            try
            {
                GooglePayFragment.getHelper(fragment).queryInventory(GooglePayFragment.getInventoryListener(fragment));
            }
            catch (GooglePayHelper.IabException e)
            {
                GooglePayFragment.getPayActivity(fragment).setFailResult("Iab query inventory fail");
            }
        }
    }
}
