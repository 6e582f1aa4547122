/*
 * Runs a billing flow inside GooglePayActivity on a transparent layout that has no widgets of its
 * own. Reading the arguments starts requestData, which builds a GooglePayHelper and starts its
 * setup with the setup listener. The other listeners handle inventory, purchase and consume
 * results. Activity results are passed to the helper, and tearing the view down unregisters the
 * receiver and disposes the helper.
 */
package com.beldara.twgame.sdk.function.payment.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.payment.GooglePayActivity;
import com.beldara.twgame.sdk.function.payment.google.IabBroadcastReceiver;
import com.beldara.twgame.sdk.internal.ConsumeResultListener;
import com.beldara.twgame.sdk.internal.GoogleIabSetupListener;
import com.beldara.twgame.sdk.internal.GooglePayHelper;
import com.beldara.twgame.sdk.internal.InventoryQueryListener;
import com.beldara.twgame.sdk.internal.PurchaseInfo;
import com.beldara.twgame.sdk.internal.PurchaseQueryListener;
import com.beldara.twgame.sdk.internal.PurchaseResultListener;

public class GooglePayFragment extends BaseFragment {

    public static final String TAG = GooglePayFragment.class.getSimpleName();
    public static final int REQUEST_CODE_PURCHASE_FLOW = 10001;
    private GooglePayActivity payActivity;
    private String orderId, productId;
    private GooglePayHelper helper;
    private PurchaseInfo params;
    private IabBroadcastReceiver broadcastReceiver;
    /**
     * Each listener is given this fragment when the field is initialized, so all of them exist
     * before any lifecycle method runs.
     */
    private GooglePayHelper.OnIabSetupFinishedListener setupListener = new GoogleIabSetupListener(this);
    private IabBroadcastReceiver.BroadcastListener broadcastListener = new InventoryQueryListener(this);
    private GooglePayHelper.InventoryListener inventoryListener = new PurchaseQueryListener(this);
    private GooglePayHelper.ConsumeFinishedListener consumeListener = new ConsumeResultListener(this);
    private GooglePayHelper.PurchaseFinishedListener purchaseListener = new PurchaseResultListener(this);

    // Accessors for the callback classes that work on this screen.
    public static GooglePayActivity getPayActivity(GooglePayFragment fragment) {
        return fragment.payActivity;
    }

    public static GooglePayHelper getHelper(GooglePayFragment fragment) {
        return fragment.helper;
    }

    public static String getOrderId(GooglePayFragment fragment) {
        return fragment.orderId;
    }

    public static PurchaseInfo getParams(GooglePayFragment fragment) {
        return fragment.params;
    }

    public static Context getAppContext(GooglePayFragment fragment) {
        return fragment.mContext.getApplicationContext();
    }

    public static IabBroadcastReceiver.BroadcastListener getBroadcastListener(GooglePayFragment fragment) {
        return fragment.broadcastListener;
    }

    public static IabBroadcastReceiver getBroadcastReceiver(GooglePayFragment fragment) {
        return fragment.broadcastReceiver;
    }

    public static void setBroadcastReceiver(GooglePayFragment fragment, IabBroadcastReceiver receiver) {
        fragment.broadcastReceiver = receiver;
    }

    public static GooglePayHelper.InventoryListener getInventoryListener(GooglePayFragment fragment) {
        return fragment.inventoryListener;
    }

    public static GooglePayHelper.ConsumeFinishedListener getConsumeListener(GooglePayFragment fragment) {
        return fragment.consumeListener;
    }

    public static GooglePayHelper.PurchaseFinishedListener getPurchaseListener(GooglePayFragment fragment) {
        return fragment.purchaseListener;
    }

    public static void releaseReceiver(GooglePayFragment fragment) {
        fragment.unregisterReceiver();
    }

    @Override
    public void initBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // If the bundle or the parcel is missing, the helper is never built, and onActivityResult
        // later does nothing.
        params = bundle.getParcelable("google_pay_params");
        if (params == null) {
            return;
        }
        orderId = params.getProductSku();
        // The value from getPubicKey is what initHelper passes to GooglePayHelper as its second
        // constructor argument.
        productId = params.getPubicKey();
        requestData();
    }

    @Override
    public int initLayoutId() {
        // The cast throws ClassCastException unless the host is a GooglePayActivity; onBackPressed
        // relies on this field.
        payActivity = (GooglePayActivity) getActivity();
        return R.layout.tw_layout_transparent;

    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The null check is needed because the helper exists only after initBundle has found
        // params, and disposeHelper clears it again.
        if (helper != null) helper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        payActivity.onBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        unregisterReceiver();
        disposeHelper();
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void requestData() {
        initHelper();
    }

    private void disposeHelper() {
        try {
            if (helper != null) helper.dispose();
        } catch (Exception ignored) {
        } finally {
            // The field is cleared in finally even when dispose throws, so later activity results
            // are dropped instead of reaching a disposed helper.
            helper = null;
        }
    }

    private void initHelper() {
        helper = new GooglePayHelper(mContext, productId);
        helper.setDebugEnabled(true);
        helper.startSetup(setupListener);
    }

    private void unregisterReceiver() {
        if (broadcastReceiver != null) {
            // Setting the field to null stops a second call from unregistering the same receiver
            // again, which Android rejects with IllegalArgumentException.
            mContext.unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }
}
