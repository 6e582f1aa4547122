/*
 * Shows the outcome of a payment and hands it to PaymentActivity when the user closes the screen.
 * initBundle reads the order and an AccountInfo result from the arguments. It takes the code from
 * getLoginType and the message from getAccount, then requestData redraws the screen. refreshData
 * shows success for code 0 and failure otherwise, then shows each detail row only when its
 * AccountInfo field is non-empty. Both the back action and the header close button end in
 * setPayResult with the stored code and message.
 */
package com.beldara.twgame.sdk.function.payment.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.payment.PaymentActivity;
import com.beldara.twgame.sdk.internal.AccountInfo;
import com.beldara.twgame.sdk.internal.PaymentOrder;
import com.beldara.twgame.sdk.widget.HeaderView;

public class PayResultFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = PayResultFragment.class.getSimpleName();

    /**
     * These defaults of 0 and an empty message stay in place until initBundle finds a result
     * parcel.
     */
    private int resultCode = 0;
    private String resultMessage = "", extraMessage = "";
    private LinearLayout orderStatusRow, productNameRow,
            priceRow, paymentChannelRow, orderSerialRow;
    private TextView codeView, descView, orderStatusView, productNameView, priceView,
            paymentChannelView, orderSerialView;
    private HeaderView header;
    private PaymentOrder orderInfo;
    private AccountInfo payResult;
    private PaymentActivity activity;

    @Override
    public void initBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        orderInfo = bundle.getParcelable("order_info");
        payResult = bundle.getParcelable("pay_result");
        // With no result, nothing is drawn, and a later back press reports code 0 with an empty
        // message.
        if (payResult == null) {
            return;
        }
        resultCode = payResult.getLoginType();
        resultMessage = payResult.getAccount();
        requestData();
    }

    @Override
    public int initLayoutId() {
        activity = (PaymentActivity) getActivity();
        return R.layout.tw_fragment_pay_result;
    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_pay_result);
        header.setTitleWithClose(R.string.tw_title_pay_result, this);
        // Hiding the left header item leaves the close button as the only way out through the
        // header.
        header.getHeaderLeft().setVisibility(View.GONE);

        orderStatusRow = view.findViewById(R.id.layout_pay_result_order_status);
        productNameRow = view.findViewById(R.id.layout_pay_result_product_name);
        priceRow = view.findViewById(R.id.layout_pay_result_price);
        paymentChannelRow = view.findViewById(R.id.layout_pay_result_payment_channel);
        orderSerialRow = view.findViewById(R.id.layout_pay_result_order_serial);

        codeView = view.findViewById(R.id.tv_pay_result_code);
        descView = view.findViewById(R.id.tv_pay_result_desc);

        orderStatusView = view.findViewById(R.id.tv_pay_result_order_status);
        productNameView = view.findViewById(R.id.tv_pay_result_product_name);
        priceView = view.findViewById(R.id.tv_pay_result_price);
        paymentChannelView = view.findViewById(R.id.tv_pay_result_payment_channel);
        orderSerialView = view.findViewById(R.id.tv_pay_result_order_serial);

    }

    @Override
    public void onBackPressed() {
        if (orderInfo == null) {
            activity.setPayResult(resultCode, resultMessage, null);
        } else {
            // The order is converted with toOrderInfo only when it is present; otherwise the
            // activity receives null order data.
            activity.setPayResult(resultCode, resultMessage, orderInfo.toOrderInfo(orderInfo));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left) {
            onBackPressed();
        } else if (id == R.id.header_iv_right) {
            onBackPressed();
        }
    }

    @Override
    public void refreshData() {
        // Code 0 means success and clears the description. Any other code shows the message, or
        // the generic failure text when the message is empty.
        if (resultCode == 0) {
            codeView.setText(R.string.tw_pay_success);
            descView.setText("");
        } else {
            codeView.setText(R.string.tw_pay_fail);
            descView.setText(TextUtils.isEmpty(resultMessage) ? getString(R.string.tw_pay_fail) : resultMessage);
        }
        // The row updates below dereference payResult. Within this class, refreshData is reached
        // only through requestData, which initBundle calls after its non-null check.
        if (orderInfo == null || payResult == null) {
            orderStatusRow.setVisibility(View.GONE);
            productNameRow.setVisibility(View.GONE);
            priceRow.setVisibility(View.GONE);
            paymentChannelRow.setVisibility(View.GONE);
            orderSerialRow.setVisibility(View.GONE);
        }
        String value;

        // Each row below follows the same rule: an empty or null field hides the row, and any
        // other value shows the row with that text. The status row takes getAccessToken, the
        // product name row getEmail, the price row getPhone, the channel row getPassword and the
        // order serial row getNickname.
        value = payResult.getAccessToken();
        if (TextUtils.isEmpty(value)) {
            orderStatusRow.setVisibility(View.GONE);
        } else {
            orderStatusRow.setVisibility(View.VISIBLE);
            orderStatusView.setText(value);
        }

        value = payResult.getEmail();
        if (TextUtils.isEmpty(value)) {
            productNameRow.setVisibility(View.GONE);
        } else {
            productNameRow.setVisibility(View.VISIBLE);
            productNameView.setText(value);
        }

        value = payResult.getPhone();
        if (TextUtils.isEmpty(value)) {
            priceRow.setVisibility(View.GONE);
        } else {
            priceRow.setVisibility(View.VISIBLE);
            priceView.setText(value);
        }

        value = payResult.getPassword();
        if (TextUtils.isEmpty(value)) {
            paymentChannelRow.setVisibility(View.GONE);
        } else {
            paymentChannelRow.setVisibility(View.VISIBLE);
            paymentChannelView.setText(value);
        }

        value = payResult.getNickname();
        if (TextUtils.isEmpty(value)) {
            orderSerialRow.setVisibility(View.GONE);
        } else {
            orderSerialRow.setVisibility(View.VISIBLE);
            orderSerialView.setText(value);
        }
    }

    @Override
    public void requestData() {
        refreshData();
    }
}
