/*
 * Lists past payments fetched through the host PaymentActivity's payment interface, and shows an
 * empty-state message when there are none. initBundle reuses a loaded record list. Otherwise it
 * shows a progress dialog and calls requestRecords with a callback bound to this fragment.
 * Destroying the view dismisses the dialog and cancels the request tagged with TAG.
 */
package com.beldara.twgame.sdk.function.payment.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.payment.PaymentActivity;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.PaymentRecord;
import com.beldara.twgame.sdk.internal.PaymentRecordAdapter;
import com.beldara.twgame.sdk.internal.PaymentRecordCallback;
import com.beldara.twgame.sdk.widget.HeaderView;

import java.util.List;

public class PaymentRecordFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = PaymentRecordFragment.class.getSimpleName();

    private TextView emptyView;
    private ListView recordList;
    private HeaderView header;
    private DialogHelper loadingDialog;
    private PaymentActivity activity;
    private PaymentRecordAdapter recordAdapter;
    private List<PaymentRecord> records;

    // Accessors for the callback classes that work on this screen.
    public static DialogHelper getLoadingDialog(PaymentRecordFragment fragment) {
        return fragment.loadingDialog;
    }

    public static TextView getEmptyView(PaymentRecordFragment fragment) {
        return fragment.emptyView;
    }

    public static ListView getRecordList(PaymentRecordFragment fragment) {
        return fragment.recordList;
    }

    public static List<PaymentRecord> setRecords(PaymentRecordFragment fragment, List<PaymentRecord> records) {
        fragment.records = records;
        return records;
    }

    @Override
    public void initBundle() {

        // Both branches use views or the dialog created in initView, so this must run after it;
        // initView here does not call it.
        if (records != null) {
            refreshData();
        } else {
            requestData();
        }
    }

    @Override
    public int initLayoutId() {
        activity = (PaymentActivity) getActivity();
        return R.layout.tw_fragment_payment_record;
    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_payment_record);
        header.setTitleWithBack(R.string.tw_title_payment_record, this);
        recordList = view.findViewById(R.id.lv_payment_record);
        emptyView = view.findViewById(R.id.tv_payment_record_empty);
        recordAdapter = new PaymentRecordAdapter(mContext);
        recordList.setAdapter(recordAdapter);
        loadingDialog = new DialogHelper(mContext);
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Only the left header item is handled, since the header is set up with a back button and
        // no close button.
        if (v.getId() == R.id.header_left) {
            getActivity().onBackPressed();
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
        // A null or empty list shows the empty message and hides the list, but leaves the
        // adapter's contents as they are.
        if (records != null && records.size() > 0) {
            emptyView.setVisibility(View.GONE);
            recordList.setVisibility(View.VISIBLE);
            recordAdapter.setRecords(records);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            recordList.setVisibility(View.GONE);
        }
    }

    @Override
    public void requestData() {
        loadingDialog.showProgress(R.string.tw_loading);
        // TAG links this request to the cancelRequest call in onDestroyView.
        activity.getPaymentInterface().requestRecords(mContext, TAG, new PaymentRecordCallback(this));
    }
}
