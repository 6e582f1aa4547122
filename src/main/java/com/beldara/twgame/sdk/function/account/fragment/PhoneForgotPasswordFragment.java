/*
 * Collects a phone number for password recovery and sends it to AccountManager.forgotPassword,
 * showing a progress dialog meanwhile. initView sets the labels, the input and the confirm button.
 * initBundle fills the input from the stored account or the "account" argument and reopens a
 * dialog or tip left open. PhoneForgotCallback is given this fragment and can reach it through the
 * static helpers such as showAccountDialog and showError. showAccountDialog records the text it
 * shows in lastAccount so that the dialog can be shown again after the view is rebuilt.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.AccountManager;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.PhoneForgotCallback;
import com.beldara.twgame.sdk.internal.PhoneForgotClickListener;
import com.beldara.twgame.sdk.internal.PhoneForgotPasswordWatcher;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.widget.HeaderView;

public class PhoneForgotPasswordFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = PhoneForgotPasswordFragment.class.getSimpleName();

    public HeaderView headerView;
    public TextView topLabel;
    public TextView bottomLabel;
    public EditText accountInput;
    public TextWatcher accountWatcher;
    public Button confirmButton;
    public ImageView qaIcon;

    public AccountActivity activity;
    public DialogHelper dialogHelper;
    /**
     * Starts empty from the constructor, but becomes null if the argument bundle lacks "account".
     */
    public String account;
    public String lastAccount;
    public boolean qaTipsVisible = false;

    /**
     * The watcher is built before any view exists and is attached to the input in initView.
     */
    public PhoneForgotPasswordFragment() {
        account = "";
        lastAccount = "";
        accountWatcher = new PhoneForgotPasswordWatcher(this);
    }

    public static String setAccount(PhoneForgotPasswordFragment fragment, String account) {
        fragment.account = account;
        return account;
    }

    public static boolean isAccountValid(PhoneForgotPasswordFragment fragment) {
        return fragment.isAccountValid();
    }

    public static Button getConfirmButton(PhoneForgotPasswordFragment fragment) {
        return fragment.confirmButton;
    }

    public static DialogHelper getDialogHelper(PhoneForgotPasswordFragment fragment) {
        return fragment.dialogHelper;
    }

    public static EditText getAccountInput(PhoneForgotPasswordFragment fragment) {
        return fragment.accountInput;
    }

    public static void showAccountDialog(PhoneForgotPasswordFragment fragment, String newAccount) {
        fragment.showAccountDialog(newAccount);
    }

    public static void showError(PhoneForgotPasswordFragment fragment, String msg) {
        fragment.showError(msg);
    }

    public static String setLastAccount(PhoneForgotPasswordFragment fragment, String lastAccount) {
        fragment.lastAccount = lastAccount;
        return lastAccount;
    }

    @Override
    public void initBundle() {
        // Without arguments nothing is restored, including the stored account, the last dialog and
        // the tip.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // A stored account takes priority over the argument, so text kept across recreation is not
        // overwritten.
        if (TextUtils.isEmpty(account)) {
            account = bundle.getString("account");
        }
        // getString gives null for a missing key, and in that case the input is cleared.
        if (account != null) {
            accountInput.setText(account);
        } else {
            accountInput.setText("");
        }
        // A non-empty lastAccount means showAccountDialog ran earlier, so the same dialog is
        // reopened.
        if (!TextUtils.isEmpty(lastAccount)) {
            showAccountDialog(lastAccount);
        }
        // 如果帐户验证QA信息是开启的, 则恢复时也要显示
        if (qaTipsVisible) {
            dialogHelper.showTips(R.string.tw_qa_tips_phone_account, this);
        }
    }

    @Override
    public int initLayoutId() {
        // The cast throws ClassCastException for any host other than AccountActivity.
        activity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_forgot_password;
    }

    @Override
    public void initView(View view) {
        headerView = view.findViewById(R.id.header_forgot_password);
        headerView.setup(R.string.tw_title_forgot_password, this);
        topLabel = view.findViewById(R.id.tv_label_forgot_password_top);
        topLabel.setText(R.string.tw_label_phone_forgot_password_top);
        bottomLabel = view.findViewById(R.id.tv_label_forgot_password_bottom);
        bottomLabel.setText(R.string.tw_label_phone_forgot_password_bottom);
        accountInput = view.findViewById(R.id.et_forgot_password_account);
        accountInput.setHint(R.string.tw_hint_phone_login_account);
        accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
        accountInput.addTextChangedListener(accountWatcher);
        qaIcon = view.findViewById(R.id.iv_forgot_password_qa);
        qaIcon.setOnClickListener(this);
        confirmButton = view.findViewById(R.id.btn_confirm);
        // The button starts disabled on empty input and becomes enabled only once the text passes
        // isAccountValid.
        confirmButton.setEnabled(isAccountValid());
        confirmButton.setOnClickListener(this);
        dialogHelper = new DialogHelper(mContext);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.header_left) {
            getActivity().onBackPressed();
        } else if (id == R.id.iv_forgot_password_qa) {
            // The flag is set so that initBundle reopens the tip if the view is rebuilt while it
            // is open.
            qaTipsVisible = true;
            dialogHelper.showTips(R.string.tw_qa_tips_phone_account, this);
        } else if (id == R.id.btn_dialog_confirm) {
            qaTipsVisible = false;
            dialogHelper.dismiss();
        } else if (id == R.id.btn_confirm) {
            submitConfirm();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialogHelper != null) {
            dialogHelper.dismiss();
        }
        // Each teardown calls logout with this fragment's TAG, the tag the forgotPassword request
        // carries.
        activity.getAccountInterface().logout(TAG);
    }

    /**
     * Same rule as the bind screen: at least 7 characters after trimming, so "12345 " fails.
     */
    private boolean isAccountValid() {
        String account = accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        if (account.length() < 7) {
            return false;
        }
        return true;
    }

    private void submitConfirm() {
        dialogHelper.showProgress(R.string.tw_loading_confirm);
        AccountManager accountManager = activity.getAccountInterface();
        // Sends the stored account field rather than a fresh read of the input.
        accountManager.forgotPassword(mContext, account, TAG, new PhoneForgotCallback(this));
    }

    private void showError(String msg) {
        ToastUtils.showShortToast(mContext, msg);
    }

    private void showAccountDialog(String newAccount) {
        // newAccount is stored before showing so that initBundle can reopen this dialog; the
        // dialog's clicks go to PhoneForgotClickListener.
        lastAccount = newAccount;
        dialogHelper.showTips(newAccount, new PhoneForgotClickListener(this));
    }
}
