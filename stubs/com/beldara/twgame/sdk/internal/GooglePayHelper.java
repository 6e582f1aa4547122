/*
 * Stand-in for Google Play in-app billing, which needs the Play Store and can't be had here. Setup
 * succeeds and the inventory query runs through InventoryRefreshTask with an empty inventory, but
 * no purchase is ever paid: launchPurchase ends with billing unavailable (response 3) and no
 * purchase. Consuming runs through ConsumeTask.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

import java.util.Collections;
import java.util.List;

public class GooglePayHelper {

    public static final int BILLING_UNAVAILABLE = 3;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(ApiResult result);
    }

    public interface InventoryListener {
        void onInventoryQueried(ApiResult result, DataStore inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(ApiResult result, PayResponse purchase);
    }

    public interface ConsumeFinishedListener {
        void onConsumeFinished(PayResponse purchase, ApiResult result);
    }

    public interface ConsumeFailedListener {
        void onConsumeMultiFinished(List purchases, List results);
    }

    public static class IabException extends ApiException {
        public IabException(int response, String message) {
            super(response, message);
        }
    }

    public boolean disposed;
    public boolean released;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public GooglePayHelper(Context context, String publicKey) {
    }

    public static String getResultDescription(int code) {
        return code == 0 ? "OK" : code == BILLING_UNAVAILABLE ? "Billing Unavailable" : "Unknown (" + code + ")";
    }

    public void setDebugEnabled(boolean enabled) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        // Reports success at once with response 0, unlike Play billing, which first has to connect
        // to the Play Store's billing service.
        listener.onIabSetupFinished(new ApiResult(0, "Setup successful."));
    }

    public void queryInventory(InventoryListener listener) throws IabException {
        new InventoryRefreshTask(this, false, null, null, listener, handler).run();
    }

    public DataStore refreshInventory(boolean forceRefresh, List productIds, List skuIds) throws ApiException {
        return new DataStore();
    }

    public void finishOperation() {
    }

    public void launchPurchase(Fragment fragment, String sku, int requestCode, PurchaseFinishedListener listener,
                               String extraData) throws IabException {
        // No purchase screen opens, unlike Play billing: the listener is called at once with
        // response 3 and a null purchase.
        listener.onPurchaseFinished(new ApiResult(BILLING_UNAVAILABLE, "Play billing is not here; " + sku + " was not paid"), null);
    }

    public void consume(PayResponse purchase, ConsumeFinishedListener listener) throws IabException {
        new ConsumeTask(this, Collections.singletonList(purchase), listener, handler, null).run();
    }

    public void consume(PayResponse purchase) throws ApiException {
        throw new ApiException(BILLING_UNAVAILABLE, "Play billing is not here; nothing to consume");
    }

    public void endConsume() {
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false, so no purchase result is handled here.
        return false;
    }

    public void dispose() {
        disposed = true;
        released = true;
    }
}
