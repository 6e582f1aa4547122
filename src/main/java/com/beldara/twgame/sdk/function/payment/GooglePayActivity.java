/*
 * Runs one Google Play purchase. onCreate reads url and order_info from the extras, and
 * requestPayment asks PaymentApi for a pay URL. The reply reaches handleUrl through onUrlResponse;
 * handleUrl checks for a GoogleBillingStart link, decrypts its hash parameter into a PurchaseInfo
 * and shows GooglePayFragment with it. handleGooglePayResult encrypts the finished purchase and
 * submits it. Every outcome leaves through setResult, which finishes the activity with a
 * pay_result AccountInfo plus the original order_info.
 */
package com.beldara.twgame.sdk.function.payment;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseActivity;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.payment.fragment.GooglePayFragment;
import com.beldara.twgame.sdk.internal.AccountInfo;
import com.beldara.twgame.sdk.internal.AesCrypto;
import com.beldara.twgame.sdk.internal.ApiResponse2;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.GooglePayCallback;
import com.beldara.twgame.sdk.internal.GooglePayResultCallback;
import com.beldara.twgame.sdk.internal.Logger;
import com.beldara.twgame.sdk.internal.PayResponse;
import com.beldara.twgame.sdk.internal.PaymentApi;
import com.beldara.twgame.sdk.internal.PaymentOrder;
import com.beldara.twgame.sdk.internal.PurchaseInfo;
import com.beldara.twgame.sdk.internal.SdkRuntime;
import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GooglePayActivity extends BaseActivity {

    public static final int REQUEST_CODE_FOR_GOOGLE = 1052;

    public static final String BUNDLE_KEY_GOOGLE_PAY_PARAMS = "google_pay_params";
    public static final String TAG = GooglePayActivity.class.getSimpleName();


    public PaymentApi paymentInterface;
    public DialogHelper loadingDialog;

    /**
     * Stays empty when the intent has no extras; in that case readArguments returns before any
     * request is made.
     */
    public String url = "";
    public PaymentOrder orderInfo;

    public GooglePayFragment fragment;

    public static DialogHelper getLoadingDialog(GooglePayActivity googlePayActivity) {
        return googlePayActivity.loadingDialog;
    }

    /**
     * The request is tagged with TAG so that onDestroy can cancel it if the activity goes away
     * first.
     */
    private void requestPayment() {
        // 显示加载对话框
        loadingDialog.showProgress(R.string.tw_loading);

        getPaymentInterface().requestPayUrl(this, url, TAG, new GooglePayCallback(this));
    }

    /**
     * 获取支付中间层接口
     */
    public PaymentApi getPaymentInterface() {
        // Created lazily, so onDestroy only cancels requests when an interface was actually made.
        if (paymentInterface == null) {
            paymentInterface = new PaymentApi();
        }

        return paymentInterface;
    }

    /**
     * Builds a doubly encrypted payload. The receipt JSON is AES-encrypted to hex, then placed
     * with the game id, signature and payload into an object. That whole object is encrypted to
     * hex again and submitted. A null response ends with tw_data_error instead.
     */
    public void handleGooglePayResult(PurchaseInfo purchaseInfo, PayResponse dataInfo) {
        if (dataInfo == null) {
            setFailResult(getString(R.string.tw_data_error));
            return;
        }

        String signatureData = dataInfo.getOriginalJson();
        String signature = dataInfo.getSignature();
        JSONObject jsonObject = new JSONObject();
        try {
            // The receipt is parsed before anything is put. If it is not valid JSON, the catch
            // below leaves jsonObject empty, and an encrypted "{}" is still submitted.
            JSONObject signatureDate = new JSONObject(signatureData);
            signatureData = AesCrypto.bytesToHex(AesCrypto.encryptAes(signatureDate.toString()));

            jsonObject.put("gamebarid",
                    SdkRuntime.getInstance().getSetting().getGameId());
            jsonObject.put("signaturedata", signatureData);
            jsonObject.put("signature", signature);
            jsonObject.put("Payload", purchaseInfo.getPayload());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String hashData = jsonObject.toString();
        Logger.warn("hashData = " + hashData);
        hashData = AesCrypto.bytesToHex(AesCrypto.encryptAes(hashData));

        // 显示加载对话框
        loadingDialog.showProgress(R.string.tw_loading);

        // The server's answer goes to GooglePayResultCallback. The shared TAG lets onDestroy
        // cancel this call too.
        paymentInterface.submitGooglePayResult(this, hashData, TAG,
                new GooglePayResultCallback(this));
    }

    @Override
    public void onBackPressed() {

        // addFragment pushes even the first screen onto the back stack. A count above one
        // therefore means a screen sits on top of the pay fragment; otherwise back cancels the
        // purchase.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            // setCancelResult already finishes the activity through setResult.
            setCancelResult();
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tw_activity_google_pay);

        loadingDialog = new DialogHelper(this);

        readArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (paymentInterface != null) {
            paymentInterface.cancelRequest(TAG);
        }

        fragment = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The cast assumes every visible fragment here is a BaseFragment. Without one,
                // back falls through to onBackPressed.
                BaseFragment fragment = (BaseFragment) getVisibleFragment();

                if (fragment != null)
                    fragment.onBackPressed();
                else
                    onBackPressed();

                return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancel outcome: loginType -5002 with no message.
     */
    public void setCancelResult() {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setLoginType(-5002);

        setResult(accountInfo);

    }

    /**
     * Failure outcome: loginType -5001, with the human-readable reason carried in the account
     * field.
     */
    public void setFailResult(String message) {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setLoginType(-5001);
        accountInfo.setAccount(message);

        setResult(accountInfo);
    }

    /**
     * The result code is always RESULT_OK, so callers must read loginType from pay_result to learn
     * the outcome. order_info is null if it was never passed in.
     */
    public void setResult(AccountInfo accountInfo) {
        Intent data = new Intent();
        data.putExtra("pay_result", accountInfo);
        data.putExtra("order_info", orderInfo);

        setResult(RESULT_OK, data);
        finish();
    }

    public static void onUrlResponse(GooglePayActivity googlePayActivity, ApiResponse2 response) {
        googlePayActivity.handleUrl(response);
    }

    /** 获取传递过来的参数 */
    private void readArguments() {
        Bundle bundle = getIntent().getExtras();

        if (bundle == null) {
            return;
        }

        url = bundle.getString("url");
        orderInfo = bundle.getParcelable("order_info");

        requestPayment();
    }

    private void handleUrl(ApiResponse2 response) {

        // 解析token
        String tokenUrl = response.getToken();
        if (TextUtils.isEmpty(tokenUrl)) {
            setFailResult(getString(R.string.tw_data_error));
            return;
        }

        Uri uri = Uri.parse(tokenUrl);
        String host = uri.getHost();
        if (!TextUtils.equals(host, "GoogleBillingStart")) {
            setFailResult(getString(R.string.tw_data_error));
            return;
        }

        List<String> hashData = uri.getQueryParameters("hash");

        if (hashData == null || hashData.isEmpty()) {
            setFailResult(getString(R.string.tw_data_error));
            return;
        }

        // If hash is repeated, only its first value is used. It is hex of AES ciphertext whose
        // plaintext is PurchaseInfo JSON.
        String hex =  hashData.get(0);
        byte[] bytes = AesCrypto.hexToBytes(hex);
        String json = AesCrypto.decryptAes(bytes);

        PurchaseInfo purchaseInfo = new Gson().fromJson(json,
                PurchaseInfo.class);

        showPayFragment(purchaseInfo);
    }

    /**
     * One fragment instance is reused across calls, and each call replaces its arguments with the
     * new purchase.
     */
    private void showPayFragment(PurchaseInfo purchaseInfo) {
        if (fragment == null) {
            fragment = new GooglePayFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_GOOGLE_PAY_PARAMS, purchaseInfo);
        fragment.setArguments(bundle);

        addFragment(fragment, GooglePayFragment.TAG);
    }

    /**
     * A fragment is added on first use and only shown after that. Every call pushes a back-stack
     * entry, which onBackPressed counts. commitAllowingStateLoss lets the commit go through even
     * if the reply arrives after the state was saved, at the cost of losing the transaction on
     * restore.
     */
    private void addFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (!fragment.isAdded()) {
            transaction.add(R.id.fl_google_pay, fragment, tag);
        } else {
            transaction.show(fragment);
        }

        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

}
