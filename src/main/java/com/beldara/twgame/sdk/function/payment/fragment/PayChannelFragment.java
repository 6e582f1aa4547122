/*
 * Shows the product and price for a pending order and lists the payment channels fetched through
 * the host PaymentActivity's payment interface. initView builds the list, the adapter and the
 * loading dialog, then calls initBundle. initBundle fills in the product text from the order and
 * either requests channels or reuses a loaded list. Results of the payment flows come back through
 * onActivityResult and go to the activity's payment fragment helper. Destroying the view dismisses
 * the dialog and cancels the requests tagged with TAG.
 */
package com.beldara.twgame.sdk.function.payment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldara.twgame.sdk.OMGGamePaymentType;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.payment.PaymentActivity;
import com.beldara.twgame.sdk.internal.AccountInfo;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.PayChannelAdapter;
import com.beldara.twgame.sdk.internal.PayChannelCallback;
import com.beldara.twgame.sdk.internal.PayChannelItemClickListener;
import com.beldara.twgame.sdk.internal.PaymentChannel;
import com.beldara.twgame.sdk.internal.PaymentOrder;
import com.beldara.twgame.sdk.widget.HeaderView;

import java.util.List;
import java.util.Locale;

public class PayChannelFragment extends BaseFragment implements View.OnClickListener {

    /**
     * This is also the tag passed to requestChannels and to cancelRequest, which links the
     * outstanding channel request to this screen.
     */
    public static final String TAG = PayChannelFragment.class.getSimpleName();

    private int selectedIndex = -1;
    private HeaderView header;
    private TextView productNameView, priceView;
    private ListView channelList;
    private DialogHelper loadingDialog;
    private PaymentActivity activity;
    private PayChannelAdapter channelAdapter;
    private AdapterView.OnItemClickListener itemClickListener = new PayChannelItemClickListener(this);
    private List<PaymentChannel> channels;
    private PaymentOrder orderInfo;

    // Accessors for the callback classes that work on this screen.
    public static DialogHelper getLoadingDialog(PayChannelFragment fragment) {
        return fragment.loadingDialog;
    }

    public static PaymentActivity getPaymentActivity(PayChannelFragment fragment) {
        return fragment.activity;
    }

    public static PayChannelAdapter getChannelAdapter(PayChannelFragment fragment) {
        return fragment.channelAdapter;
    }

    public static PaymentOrder getOrderInfo(PayChannelFragment fragment) {
        return fragment.orderInfo;
    }

    public static int getSelectedIndex(PayChannelFragment fragment) {
        return fragment.selectedIndex;
    }

    public static int setSelectedIndex(PayChannelFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static List<PaymentChannel> setChannels(PayChannelFragment fragment, List<PaymentChannel> channels) {
        fragment.channels = channels;
        return channels;
    }

    @Override
    public void initBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        orderInfo = bundle.getParcelable("order_info");
        if (orderInfo == null) {
            return;
        }
        // Point-card orders hide the product name and the price. Any other type shows both, e.g.
        // currency type "USD" and price "0.99" are shown as "USD 0.99".
        if (orderInfo.getPaymentType() == OMGGamePaymentType.POINT_CART_CHANNEL) {
            productNameView.setVisibility(View.GONE);
            priceView.setVisibility(View.GONE);
        } else {
            productNameView.setVisibility(View.VISIBLE);
            priceView.setVisibility(View.VISIBLE);
            productNameView.setText(orderInfo.getProductName());
            priceView.setText(String.format(Locale.getDefault(), "%1$s %2$s",
                    orderInfo.getCurrencyType(), orderInfo.getProductPrice()));
        }
        // A non-null list goes straight to the adapter; only a null list starts a new request.
        if (channels == null) {
            requestData();
        } else {
            refreshData();
        }
    }

    @Override
    public int initLayoutId() {
        activity = (PaymentActivity) getActivity();
        return R.layout.tw_fragment_pay_channel;
    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_pay_channel);
        header.setTitleWithClose(R.string.tw_title_pay_channel, this);
        productNameView = view.findViewById(R.id.tv_pay_channel_product_name);
        priceView = view.findViewById(R.id.tv_pay_channel_product_price);
        channelList = view.findViewById(R.id.lv_pay_channel);
        channelAdapter = new PayChannelAdapter(mContext);
        channelList.setAdapter(channelAdapter);
        channelList.setOnItemClickListener(itemClickListener);

        loadingDialog = new DialogHelper(mContext);
        // This call must come last, because initBundle writes to the text views and requestData
        // uses loadingDialog, and both are assigned just above.
        initBundle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        switch (requestCode) {
            // results of the payment flows started from this screen
            case 1051:
            case 1052:
                AccountInfo payResult = data.getParcelableExtra("pay_result");
                PaymentOrder order = data.getParcelableExtra("order_info");
                // Without both the result and the order there is nothing to report, so the screen
                // is closed through the activity.
                if (payResult == null || order == null) {
                    activity.onBackPressed();
                    return;
                }
                // -5002: payment cancelled by the user
                if (payResult.getLoginType() == -5002) {
                    activity.setPayResult(-5002, getString(R.string.tw_pay_cancel), null);
                    return;
                }
                // Any other code, 0 included, goes to the payment fragment helper together with
                // this fragment.
                activity.getPaymentFragmentHelper().showPayResult(this, order, payResult);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left) {
            activity.onBackPressed();
        } else if (id == R.id.header_iv_right) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        activity.getPaymentInterface().cancelRequest(TAG);
    }

    @Override
    public void refreshData() {
        // A null or empty list leaves the adapter's current contents as they are.
        if (channels != null && channels.size() > 0) {
            channelAdapter.setChannels(channels);
        }
    }

    @Override
    public void requestData() {
        // The progress dialog stays up until it is dismissed; onDestroyView dismisses it if the
        // screen goes away first.
        loadingDialog.showProgress(R.string.tw_loading);
        // Each request gets a new PayChannelCallback that wraps this fragment, and it sends the
        // order read in initBundle.
        activity.getPaymentInterface().requestChannels(mContext, orderInfo, TAG, new PayChannelCallback(this));
    }
}
