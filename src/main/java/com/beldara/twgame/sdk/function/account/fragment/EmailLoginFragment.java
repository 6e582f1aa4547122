/*
 * Drives the email login screen hosted by AccountActivity. initLayoutId grabs the host activity
 * and picks the layout. initView binds the widgets, attaches one shared text watcher and creates
 * the dialog helper, and initBundle restores the kept account, password and tips-dialog state. The
 * login button's enabled state comes from isInputValid, set in both initView and initBundle.
 * Pressing login shows progress and passes the account and password fields to the activity's
 * account interface with an EmailLoginCallback holding this fragment, and destroying the view
 * dismisses any dialog and logs out under this fragment's TAG.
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
import com.beldara.twgame.sdk.internal.EmailLoginCallback;
import com.beldara.twgame.sdk.internal.EmailLoginTextWatcher;
import com.beldara.twgame.sdk.internal.EmailValidator;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.widget.HeaderView;

public class EmailLoginFragment extends BaseFragment implements View.OnClickListener {
    
    /**
     * Simple class name, passed as the tag to the account interface's loginWithAccount and logout
     * calls.
     */
    public static final String TAG = EmailLoginFragment.class.getSimpleName();
    
    /**
     * Set by the cast in initLayoutId and used for every navigation and result call below.
     */
    private AccountActivity accountActivity;
    private HeaderView header;
    private EditText accountInput;
    private EditText passwordInput;
    private ImageView qaIcon;
    private TextView forgotPasswordText;
    private Button registerButton;
    private Button loginButton;
    
    private DialogHelper dialog;
    
    /**
     * Records whether the help tips dialog is open so initBundle can reopen it; the help icon sets
     * it, while the dialog's confirm button and onBackPressed clear it.
     */
    private boolean qaShowing = false;
    /**
     * Kept values that initBundle copies into the inputs when non-empty, and that login() passes
     * to loginWithAccount.
     */
    private String account = "";
    private String password = "";
    
    /**
     * A single watcher instance is given this fragment and attached to both inputs in initView.
     */
    private TextWatcher textWatcher = new EmailLoginTextWatcher(this);


    // Accessors for the callback classes that work on this screen.

    public static String setAccount(EmailLoginFragment fragment, String account) {
        fragment.account = account;
        return account;
    }

    public static String setPassword(EmailLoginFragment fragment, String password) {
        fragment.password = password;
        return password;
    }

    public static boolean checkInputValid(EmailLoginFragment fragment) {
        return fragment.isInputValid();
    }

    public static String getAccount(EmailLoginFragment fragment) {
        return fragment.account;
    }

    public static AccountActivity getAccountActivity(EmailLoginFragment fragment) {
        return fragment.accountActivity;
    }

    public static EditText getAccountInput(EmailLoginFragment fragment) {
        return fragment.accountInput;
    }

    public static Context getFragmentContext(EmailLoginFragment fragment) {
        return fragment.mContext;
    }

    public static DialogHelper getDialog(EmailLoginFragment fragment) {
        return fragment.dialog;
    }

    public static Button getLoginButton(EmailLoginFragment fragment) {
        return fragment.loginButton;
    }

    public static String getPassword(EmailLoginFragment fragment) {
        return fragment.password;
    }

    public static EditText getPasswordInput(EmailLoginFragment fragment) {
        return fragment.passwordInput;
    }

    @Override
    public int initLayoutId() {
        // The cast requires an AccountActivity host; any other activity throws ClassCastException
        // here.
        accountActivity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_login;
    }

    @Override
    public void initBundle() {
        // Empty kept values leave the input as it is rather than clearing it.
        if (!TextUtils.isEmpty(account))
            accountInput.setText(account);
        
        if (!TextUtils.isEmpty(password))
            passwordInput.setText(password);
        
        if (qaShowing)
            dialog.showTips(R.string.tw_qa_tips_email_account, this);
        
        // Evaluated after the text restore above, so the button matches the restored input.
        loginButton.setEnabled(isInputValid());
    }

    @Override
    public void requestData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_login);
        header.setup(R.string.tw_title_email_login, this);
        accountInput = view.findViewById(R.id.et_login_account);
        accountInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        accountInput.setHint(R.string.tw_hint_email_login_account);
        passwordInput = view.findViewById(R.id.et_login_password);
        passwordInput.setHint(R.string.tw_hint_password);
        passwordInput.addTextChangedListener(textWatcher);
        accountInput.addTextChangedListener(textWatcher);
        qaIcon = view.findViewById(R.id.iv_login_qa);
        qaIcon.setOnClickListener(this);
        forgotPasswordText = view.findViewById(R.id.tv_login_forgot_password);
        forgotPasswordText.setOnClickListener(this);
        registerButton = view.findViewById(R.id.btn_to_register);
        registerButton.setOnClickListener(this);
        loginButton = view.findViewById(R.id.btn_login);
        loginButton.setOnClickListener(this);
        loginButton.setEnabled(isInputValid());
        // Created last; initBundle, onClick and onBackPressed all use it, so they depend on
        // initView having run.
        dialog = new DialogHelper(mContext);
    }
    
    @Override
    public void onClick(View v) {
        // header_left comes from the HeaderView set up with this listener, and btn_dialog_confirm
        // from the tips dialog shown with this listener.
        int id = v.getId();
        if (id == R.id.header_left) {
            getActivity().onBackPressed();
        } else if (id == R.id.iv_login_qa) {
            dialog.showTips(R.string.tw_qa_tips_email_account, this);
            qaShowing = true;
        } else if (id == R.id.btn_dialog_confirm) {
            qaShowing = false;
            dialog.dismiss();
        } else if (id == R.id.btn_to_register) {
            // Opens the register screen with the kept account field and an empty string as the
            // third argument.
            accountActivity.getAccountFragmentHelper().showEmailRegister(this, account, "");
        } else if (id == R.id.tv_login_forgot_password) {
            // Reads the live input, trimmed, so the forgot-password screen gets what is typed now;
            // this local shadows the account field.
            String account = accountInput.getText().toString().trim();
            accountActivity.getAccountFragmentHelper().showEmailForgotPassword(this, account);
        } else if (id == R.id.btn_login) {
            login();
        }
    }
    
    @Override
    public void onBackPressed() {
        // Cleared on every back press, so an open tips dialog is not reshown later; an open dialog
        // only closes, and the activity goes back only when none is showing.
        qaShowing = false;
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else 
            accountActivity.onBackPressed();
    }
    
    /**
     * 登入成功的處理
     */
    public void onLoginSuccess(OMGGameUserInfo userInfo) {
        // Reports result code 0 with the success message and the user info to the activity.
        accountActivity.setAccountResult(0, getString(R.string.tw_login_success), userInfo);
    }

    /**
     * 登入失敗的處理
     */
    public void onLoginFailure(String errorMsg) {
        ToastUtils.showShortToast(mContext, errorMsg);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null)
            dialog.dismiss();
        // Runs on each view teardown, even after a successful login.
        accountActivity.getAccountInterface().logout(TAG);
    }
    
    /**
     * Needs a non-empty trimmed account that EmailValidator accepts and a trimmed password of at
     * least 6 characters; for an accepted address, "12345" fails on length and "123456" passes.
     */
    private boolean isInputValid() {
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password))
            return false;
        
        if (!EmailValidator.isValidEmail(account))
            return false;
        
        if (password.length() < 6)
            return false;
        
        return true;
    }
    
    private void login() {
        // Progress is shown before the call; the callback gets this fragment so it can reach
        // onLoginSuccess or onLoginFailure.
        dialog.showProgress(R.string.tw_loading_login);
        accountActivity.getAccountInterface().loginWithAccount(mContext, account, password, TAG, new EmailLoginCallback(this));
    }
}
