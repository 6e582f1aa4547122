/*
 * Hosts the SDK payment screens. onCreate reads switch_type from the intent. TYPE_PAY sends the
 * PaymentFragmentNavigator to the pay-channel screen with an order built from order_info,
 * TYPE_PAYMENT_RECORD sends it to the record screen, and any other value shows nothing. Back pops
 * fragments until one remains, and leaving a TYPE_PAY session reports a cancel through
 * setPayResult. The navigator is created lazily, cleared on configuration change and reset on
 * destroy.
 */
package com.beldara.twgame.sdk.function.payment;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.beldara.twgame.sdk.OMGGameOrderInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseActivity;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.internal.PaymentApi;
import com.beldara.twgame.sdk.internal.PaymentFragmentNavigator;
import com.beldara.twgame.sdk.internal.PaymentOrder;

public class PaymentActivity extends BaseActivity {
    public static final String BUNDLE_KEY_SWITCH_TYPE = "switch_type";
    public static final String BUNDLE_KEY_ORDER_INFO = "order_info";
    public static final String BUNDLE_KEY_URL = "url";
    	public static final String BUNDLE_KEY_PAY_RESULT = "pay_result";
    public static final int TYPE_PAY = 310;
    public static final int TYPE_PAYMENT_RECORD = 311;

    public PaymentApi paymentInterface;

    /** 记录切换类型 */
    public int switchType = -1;

    public PaymentFragmentNavigator paymentFragmentHelper;

    private void handleSwitchType() {
        switchType = getIntent().getIntExtra(BUNDLE_KEY_SWITCH_TYPE, -1);

        switch (switchType) {
            case TYPE_PAY:
                OMGGameOrderInfo pi = getIntent().getParcelableExtra(BUNDLE_KEY_ORDER_INFO);
                PaymentOrder order = PaymentOrder.fromOrderInfo(pi);
                // When no order can be built, the method returns before any screen is shown,
                // leaving the activity with an empty layout.
                if (order == null) {
                    return;
                }
                getPaymentFragmentHelper().showPayChannel(null, order);
                break;
            case TYPE_PAYMENT_RECORD:
                getPaymentFragmentHelper().showPaymentRecord(null);
                break;
            default:
                break;
        }
    }

    public PaymentFragmentNavigator getPaymentFragmentHelper() {
        if (paymentFragmentHelper == null) {
            paymentFragmentHelper = new PaymentFragmentNavigator(this);
        }

        return paymentFragmentHelper;
    }

    /**
     * 获取支付中间层接口
     */
    public PaymentApi getPaymentInterface() {
        if (paymentInterface == null) {
            paymentInterface = new PaymentApi();
        }

        return paymentInterface;
    }

    @Override
    public void onBackPressed() {

        // More than one entry means a screen sits above the first one, so pop it. Otherwise this
        // is the last screen and the activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1 ) {
            getSupportFragmentManager().popBackStack();
        } else {
            /*
             * 只有TYPE_PAY才需要通知游戏方
             */
            if (TYPE_PAY == switchType) {
                // Only the pay flow reports a cancel back, with the -5002 status and the
                // tw_pay_cancel text. setPayResult finishes the activity itself.
                setPayResult(-5002,
                        getString(R.string.tw_pay_cancel), null);
            }

            finish();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The navigator's fragments are cleared whenever a configuration change is delivered to
        // this activity instead of recreating it.
        getPaymentFragmentHelper().clearFragments();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tw_activity_payment);

        handleSwitchType();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (paymentFragmentHelper != null) {
            paymentFragmentHelper.reset();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The cast assumes every visible fragment is a BaseFragment. The back key is
                // consumed here, and super is not called.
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
     * 设置支付结果
     *
     * @param statusCode 状态码
     * @param jsonResult 结果描述
     * @param extraData  附加数据
     */
    public void setPayResult(int statusCode, String jsonResult, OMGGameOrderInfo extraData) {
        Intent intent = new Intent();
        intent.putExtra("intent_key_callback_result_code", statusCode);
        intent.putExtra("intent_key_callback_result_desc", jsonResult);
        intent.putExtra("intent_key_callback_extradata", extraData);
        setResult(RESULT_OK, intent);
        finish();
    }
}
