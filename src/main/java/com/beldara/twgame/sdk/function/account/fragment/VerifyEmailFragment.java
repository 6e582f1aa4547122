/*
 * Shows the account waiting for email verification and, on confirm, asks the account interface to
 * verify that email while a loading dialog is up. The request callback is given this fragment and
 * reaches its dialog, context, toasts and the private login step through the static accessors
 * below. Login reuses the stored account, password and access token, and reports its outcome to
 * the hosting AccountActivity through setAccountResult. Each request is tagged with TAG so that
 * onDestroyView can cancel any that are still pending.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.internal.VerifyEmailLoginCallback;
import com.beldara.twgame.sdk.internal.VerifyEmailRegisterCallback;
import com.beldara.twgame.sdk.widget.HeaderView;

public class VerifyEmailFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "VerifyEmailFragment";
    /**
     * Set in initLayoutId by casting the host, so this fragment only works inside an
     * AccountActivity; any other host makes the cast fail.
     */
    public AccountActivity accountActivity;
    public String account = "";
    public String password = "";
    /**
     * Empty means a plain login; a non-empty token turns the flow into account binding, which
     * changes both the success text and the failure code.
     */
    public String accessToken = "";
    public HeaderView header;
    public TextView accountText, descText;
    public Button confirmButton;

    public DialogHelper loadingHelper;

    @Override
    public int initLayoutId() {
        accountActivity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_verify_email;
    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_verify_email);
        header.initHeader(R.string.tw_title_verify_email, this);
        accountText = view.findViewById(R.id.tv_verify_email_account);
        descText = view.findViewById(R.id.tv_verify_email_desc);
        descText.setText(Html.fromHtml(getString(R.string.tw_label_verify_email_desc)));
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
        // This writes into accountText, so initView must already have run. Missing account or
        // password keys leave null here, while accessToken falls back to empty so the isEmpty
        // checks below still work.
        account = args.getString("account");
        password = args.getString("password");
        accessToken = args.getString("accessToken", "");

        accountText.setText(account);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onBackPressed() {
        // A back press while a request is running only closes the progress dialog; a second press
        // leaves the screen.
        if (loadingHelper.isShowing()) {
            loadingHelper.dismiss();
            return;
        }

        accountActivity.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left) {
            this.onBackPressed();
        } else if (id == R.id.btn_confirm) {
            confirmEmail();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (loadingHelper != null)
            loadingHelper.dismiss();

        // Drops pending requests sent under this tag so their callbacks do not touch a view that
        // is gone.
        accountActivity.getAccountInterface().logout(TAG);
    }


    private void confirmEmail() {
        loadingHelper.showProgress(R.string.tw_loading_confirm);
        accountActivity.getAccountInterface().verifyEmail(mContext, account, TAG, new VerifyEmailRegisterCallback(this));
    }


    /**
     * Nothing in this class calls this directly; it is reached only through startLogin, so the
     * callback decides when login follows verification.
     */
    private void login() {
        loadingHelper.showProgress(R.string.tw_loading_confirm);
        accountActivity.getAccountInterface().loginAndBind(mContext, account, password, true, accessToken,
                TAG, new VerifyEmailLoginCallback(this));
    }


    private void showToast(String msg) {
        ToastUtils.showShortToast(mContext, msg);
    }

    // Accessors used by the request callbacks.
    public static DialogHelper getLoadingHelper(VerifyEmailFragment fragment) {
        return fragment.loadingHelper;
    }

    public static Context getFragmentContext(VerifyEmailFragment fragment) {
        return fragment.mContext;
    }

    public static void startLogin(VerifyEmailFragment fragment) {
        fragment.login();
    }

    public static void showToast(VerifyEmailFragment fragment, String msg) {
        fragment.showToast(msg);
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
        // -2001 reports a failed login and -3001 a failed bind; for example, an empty token and
        // message m give setAccountResult(-2001, m, null).
        int result = TextUtils.isEmpty(accessToken) ? -2001 : -3001;
        accountActivity.setAccountResult(result, msg, null);
    }
}
