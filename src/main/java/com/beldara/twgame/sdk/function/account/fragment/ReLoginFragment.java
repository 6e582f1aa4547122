/*
 * Runs the re-login screen for the session held in SdkRuntime. It shows that session's uid and
 * account, and lets the user log in again with the stored access token or go to the first-login
 * screen. initBundle copies the session into fields and then calls refreshData, which writes to
 * views, so initView must run first. Each outcome, including a missing session and back-press
 * cancellation, is reported through AccountActivity.setAccountResult.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.LoginAccount;
import com.beldara.twgame.sdk.internal.ReLoginCallback;
import com.beldara.twgame.sdk.internal.SdkRuntime;
import com.beldara.twgame.sdk.internal.ToastUtils;

/**
 * 重新登录页面
 */
public class ReLoginFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = ReLoginFragment.class.getSimpleName();

    public DialogHelper loadingDialog;
    public AccountActivity activity;

    public TextView uidView;
    public TextView accountView;
    public Button firstLoginButton;
    public Button loginButton;

    public String uid;
    public String account;
    public String token;
    public boolean hasAccountLink;
    public int statusCode;

    public static DialogHelper getLoadingDialog(ReLoginFragment fragment) {
        return fragment.loadingDialog;
    }

    public static Context getFragmentContext(ReLoginFragment fragment) {
        return fragment.mContext;
    }

    public static AccountActivity getAccountActivity(ReLoginFragment fragment) {
        return fragment.activity;
    }

    @Override
    public int initLayoutId() {
        activity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_relogin;
    }

    @Override
    public void initBundle() {
        LoginAccount curAccount = SdkRuntime.getInstance().getSession();
        // With no session, the flow ends at once with result -2001 and a data-error message, and
        // the views stay empty.
        if (null == curAccount) {
            activity.setAccountResult(-2001, getString(R.string.tw_data_error), null);
        } else {
            uid = curAccount.getUid();
            account = curAccount.getAccount();
            token = curAccount.getAccessToken();
            hasAccountLink = curAccount.isLoggedIn();
            statusCode = curAccount.getPartnerTypeId();
            refreshData();
        }
    }

    @Override
    public void initView(View view) {
        uidView = view.findViewById(R.id.tv_relogin_uid);
        accountView = view.findViewById(R.id.tv_relogin_account);
        firstLoginButton = view.findViewById(R.id.btn_to_first_login);
        loginButton = view.findViewById(R.id.btn_login);

        firstLoginButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        loadingDialog = new DialogHelper(mContext);
    }


    @Override
    public void onBackPressed() {
        // Back press does not navigate; it finishes the account flow with result -2002 and a
        // cancel message.
        activity.setAccountResult(-2002, getString(R.string.tw_login_cancel), null);
    }

    @Override
    public void refreshData() {
        uidView.setText(uid);
        accountView.setText(account);
        // The login button is made visible only once there is session data to show.
        loginButton.setVisibility(View.VISIBLE);

        // A partner type id of 1005 opens a tips dialog. Its confirm button comes back through
        // onClick, which dismisses it.
        if (statusCode == 1005) {
            loadingDialog.showTips(getString(R.string.tw_tips_to_binding), this);
        }
    }

    @Override
    public void requestData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left) {
            activity.onBackPressed();
        } else if (id == R.id.btn_to_first_login) {
            // Passes the stored token and the constant 2 to the first-login screen.
            activity.getAccountFragmentHelper().showLoginChoice(this, token, 2);
        } else if (id == R.id.btn_dialog_confirm) {
            loadingDialog.dismiss();
        } else if (id == R.id.btn_login) {
            performLogin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        activity.getAccountInterface().logout(TAG);
    }

    /** 登录 */
    private void performLogin() {
        loadingDialog.showProgress(R.string.tw_loading_login);
        // The re-login uses only the stored access token; the uid and account are shown for
        // display only.
        activity.getAccountInterface().reLogin(mContext, token, TAG,
                new ReLoginCallback(this));
    }

    public void onLoginSuccess(OMGGameUserInfo data) {
        activity.setAccountResult(0, getString(R.string.tw_login_success), data);
    }

    public void onLoginFailure(String message) {
        // The toast is followed at once by result -2001, so a failed re-login ends the flow
        // instead of letting the user retry.
        ToastUtils.showShortToast(mContext, message);
        activity.setAccountResult(-2001, message, null);
    }
}
