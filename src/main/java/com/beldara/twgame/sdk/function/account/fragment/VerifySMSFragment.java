/*
 * Shows the account waiting for SMS verification, keeps the typed code in step through a text
 * watcher, and on confirm sends that code to the account interface while a loading dialog is up.
 * The request callback and the watcher are given this fragment and reach its dialog, button,
 * input, toasts, code field and the private login step through the static accessors below. Login
 * reuses the stored account, password and access token and reports its outcome to the hosting
 * AccountActivity with setAccountResult. Requests are tagged with TAG so that onDestroyView can
 * cancel those still pending.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.SmsCodeWatcher;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.internal.VerifySmsLoginCallback;
import com.beldara.twgame.sdk.internal.VerifySmsRegisterCallback;
import com.beldara.twgame.sdk.widget.HeaderView;

public class VerifySMSFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "VerifySMSFragment";
    public AccountActivity accountActivity;

    public String account = "";
    public String password = "";
    public String accessToken = "";
    /**
     * This is the value confirmSms sends, not the text read from codeInput. In this class it is
     * written only through setCode, so it matches the input only while setCode keeps being called.
     */
    public String code = "";

    public HeaderView header;
    public TextView accountText;
    public TextView descText;
    public EditText codeInput;
    public Button confirmButton;

    public DialogHelper loadingHelper;


    @Override
    public int initLayoutId() {
        accountActivity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_verify_sms;
    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_verify_sms);
        header.initHeader(R.string.tw_title_verify_sms, this);
        accountText = view.findViewById(R.id.tv_verify_sms_account);
        descText = view.findViewById(R.id.tv_verify_sms_desc);
        descText.setText(Html.fromHtml(getString(R.string.tw_label_verify_sms_desc)));
        codeInput = view.findViewById(R.id.et_verify_sms_code);
        codeInput.addTextChangedListener(codeWatcher);
        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);

        loadingHelper = new DialogHelper(mContext);
    }

    @Override
    public void initBundle() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        // This writes into accountText and codeInput, so initView must have run first. A code
        // already held in the field is put back into the input, for example when the view is built
        // again for the same fragment instance.
        account = args.getString("account");
        password = args.getString("password");
        accessToken = args.getString("accessToken", "");

        accountText.setText(account);
        if (!TextUtils.isEmpty(code)) {
            codeInput.setText(code);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void refreshData() {
    }

    @Override
    public void onBackPressed() {
        // The back press goes straight to the activity and does not dismiss the progress dialog;
        // onDestroyView closes it if the view is torn down.
        accountActivity.onBackPressed();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left) {
            // This calls the activity directly instead of this fragment's onBackPressed; both end
            // at the same activity method.
            getActivity().onBackPressed();
        } else if (id == R.id.btn_confirm) {
            confirmSms();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingHelper != null)
            loadingHelper.dismiss();
        // Cancels requests sent under TAG so their callbacks cannot reach this fragment after its
        // view is gone.
        accountActivity.getAccountInterface().logout(TAG);
    }

    private void confirmSms() {
        loadingHelper.showProgress(R.string.tw_loading_confirm);
        accountActivity.getAccountInterface().verifySms(mContext, account, code, TAG,
                new VerifySmsRegisterCallback(this));
    }

    private void login() {
        loadingHelper.showProgress(R.string.tw_loading_confirm);
        accountActivity.getAccountInterface().loginAndBind(mContext, account, password, true, accessToken,
                TAG, new VerifySmsLoginCallback(this));
    }


    private boolean isInputValid() {
        // All three values must be non-empty; for example, a stored account and password with an
        // empty input give false. The check reads the input text, not the code field.
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(codeInput.getText().toString());
    }


    /**
     * Created in the field initializer, so it already exists when initView attaches it to
     * codeInput.
     */
    public TextWatcher codeWatcher = new SmsCodeWatcher(this);

    private void showToast(String msg) {
        ToastUtils.showShortToast(mContext, msg);
    }

    // Accessors used by the request callbacks and the code watcher.
    public static DialogHelper getLoadingHelper(VerifySMSFragment fragment) {
        return fragment.loadingHelper;
    }

    public static Context getFragmentContext(VerifySMSFragment fragment) {
        return fragment.mContext;
    }

    public static void startLogin(VerifySMSFragment fragment) {
        fragment.login();
    }

    public static boolean isInputValid(VerifySMSFragment fragment) {
        return fragment.isInputValid();
    }

    public static Button getConfirmButton(VerifySMSFragment fragment) {
        return fragment.confirmButton;
    }

    public static EditText getCodeInput(VerifySMSFragment fragment) {
        return fragment.codeInput;
    }

    public static void showToast(VerifySMSFragment fragment, String msg) {
        fragment.showToast(msg);
    }

    /**
     * Returns the code it was given, so a caller can store it and use it in one expression.
     */
    public static String setCode(VerifySMSFragment fragment, String code) {
        fragment.code = code;
        return code;
    }

    public void onLoginSuccess(OMGGameUserInfo data) {
        String desc;
        if (TextUtils.isEmpty(accessToken)) {
            desc = getString(R.string.tw_login_success);
        } else {
            desc = getString(R.string.tw_bind_success);
        }

        accountActivity.setAccountResult(0, desc, data);
    }

    public void onLoginFailure(String msg) {
        // -2001 means a failed login without a token and -3001 a failed bind with one; the message
        // is passed on unchanged with no user data.
        int result = TextUtils.isEmpty(accessToken) ? -2001 : -3001;
        accountActivity.setAccountResult(result, msg, null);
    }

}
