/*
 * Runs the phone-number login screen: the user types a phone account and password, and a login
 * request goes through the host AccountActivity's account interface. initView must run before
 * initBundle, because initBundle writes into the input views and the dialog that initView creates.
 * The typed values live in the account and password fields, so they survive a rebuilt view. The
 * public static getters and setters let outside classes read and write those fields by passing the
 * fragment in. The login result reaches onLoginSuccess or onLoginFailure.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.PhoneLoginCallback;
import com.beldara.twgame.sdk.internal.PhoneLoginTextWatcher;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.widget.HeaderView;

/**
 * 手机号登录页面
 */
public class PhoneLoginFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = PhoneLoginFragment.class.getSimpleName();

    public HeaderView header;
    public EditText accountInput;
    public EditText passwordInput;
    public TextView forgotPasswordView;
    public ImageView qaIcon;
    public Button loginButton;
    public Button registerButton;

    public AccountActivity activity;
    public DialogHelper loadingDialog;

    /**
     * Tracks whether the QA tips dialog is open, so initBundle can show it again when the view is
     * rebuilt; the dialog's confirm button clears it.
     */
    public boolean qaTipsShown = false;

    /**
     * Both fields start as empty strings rather than null, so the length checks in isInputValid
     * are safe before any input arrives.
     */
    public String account = "";
    public String password = "";
    /**
     * One watcher instance, built with this fragment, is attached to both the account and password
     * inputs.
     */
    public TextWatcher textWatcher = new PhoneLoginTextWatcher(this);

    public static String getAccount(PhoneLoginFragment fragment) {
        return fragment.account;
    }

    public static EditText getAccountInput(PhoneLoginFragment fragment) {
        return fragment.accountInput;
    }

    public static String getPassword(PhoneLoginFragment fragment) {
        return fragment.password;
    }

    public static EditText getPasswordInput(PhoneLoginFragment fragment) {
        return fragment.passwordInput;
    }

    public static boolean canLogin(PhoneLoginFragment fragment) {
        return fragment.isInputValid();
    }

    public static Button getLoginButton(PhoneLoginFragment fragment) {
        return fragment.loginButton;
    }

    public static DialogHelper getLoadingDialog(PhoneLoginFragment fragment) {
        return fragment.loadingDialog;
    }

    public static AccountActivity getAccountActivity(PhoneLoginFragment fragment) {
        return fragment.activity;
    }

    public static Context getFragmentContext(PhoneLoginFragment fragment) {
        return fragment.mContext;
    }

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static String setAccount(PhoneLoginFragment fragment, String account) {
        fragment.account = account;
        return account;
    }

    public static String setPassword(PhoneLoginFragment fragment, String password) {
        fragment.password = password;
        return password;
    }

    @Override
    public int initLayoutId() {
        // Caches the host as AccountActivity; the cast throws ClassCastException if the fragment
        // is hosted by any other activity.
        activity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_login;
    }

    @Override
    public void initBundle() {
        // Puts remembered values back into the rebuilt inputs; empty values leave the view's own
        // text untouched.
        if (!TextUtils.isEmpty(account)) {
            accountInput.setText(account);
        }

        if (!TextUtils.isEmpty(password)) {
            passwordInput.setText(password);
        }

        if (qaTipsShown) {
            loadingDialog.showTips(R.string.tw_qa_tips_phone_account, this);
        }

        // Sets the button state from the restored fields rather than waiting for the next text
        // change.
        loginButton.setEnabled(isInputValid());
    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_login);
        // Passing this makes header_left clicks arrive in onClick.
        header.setup(R.string.tw_title_phone_login, this);
        accountInput = view.findViewById(R.id.et_login_account);
        accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
        accountInput.setHint(R.string.tw_hint_phone_login_account);

        passwordInput = view.findViewById(R.id.et_login_password);
        passwordInput.setHint(R.string.tw_hint_password);

        passwordInput.addTextChangedListener(textWatcher);
        accountInput.addTextChangedListener(textWatcher);

        qaIcon = view.findViewById(R.id.iv_login_qa);
        qaIcon.setOnClickListener(this);
        forgotPasswordView = view.findViewById(R.id.tv_login_forgot_password);
        forgotPasswordView.setOnClickListener(this);
        registerButton = view.findViewById(R.id.btn_to_register);
        registerButton.setOnClickListener(this);
        loginButton = view.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        // At this point account and password are still whatever the fields hold, which is empty on
        // a first show, so the button starts disabled.
        loginButton.setEnabled(isInputValid());

        loadingDialog = new DialogHelper(mContext);
    }


    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void refreshData() {

    }

    @Override
    public void requestData() {

    }

    /**
     * Login is allowed only when the phone number has at least 7 characters and the password at
     * least 6. For example, "1234567" with "abcdef" passes, while "123456" with any password
     * fails.
     */
    private boolean isInputValid() {
        return (!TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(password)
                && account.length() >= 7
                && password.length() >= 6);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left) {
            getActivity().onBackPressed();
        } else if (id == R.id.iv_login_qa) {
            qaTipsShown = true;
            loadingDialog.showTips(R.string.tw_qa_tips_phone_account, this);
        } else if (id == R.id.btn_dialog_confirm) {
            qaTipsShown = false;
            loadingDialog.dismiss();
        } else if (id == R.id.btn_to_register) {
            // Hands the current account to the register screen so the user need not type it again;
            // the password argument is always passed empty.
            activity.getAccountFragmentHelper().showPhoneRegister(this, account, "");
        } else if (id == R.id.tv_login_forgot_password) {
            activity.getAccountFragmentHelper().showPhoneForgotPassword(this, account);
        } else if (id == R.id.btn_login) {
            performLogin();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismissing the dialog here keeps a progress or tips dialog from outliving the view that
        // opened it.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
        // Asks the account interface to cancel requests made under TAG, so a late login reply is
        // not delivered for this destroyed view.
        activity.getAccountInterface().logout(TAG);
    }

    /** 登录 */
    private void performLogin() {
        // The progress dialog opens before the request. Nothing in this class dismisses it when
        // the reply comes back.
        loadingDialog.showProgress(R.string.tw_loading_login);
        activity.getAccountInterface().loginWithAccount(mContext, account, password, TAG,
                new PhoneLoginCallback(this));
    }

    public void onLoginSuccess(OMGGameUserInfo data) {
        // Reports result code 0 and the user info to the activity; a failure only shows a toast
        // and leaves the user on this screen.
        activity.setAccountResult(0, getString(R.string.tw_login_success), data);
    }

    public void onLoginFailure(String message) {
        ToastUtils.showShortToast(mContext, message);
    }
}
