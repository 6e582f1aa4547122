/*
 * Runs the email registration screen. initView binds the inputs, the agreement checkbox with its
 * HTML label and the dialog helper, and initBundle fills the inputs from kept fields or the
 * "account" argument and reads the "accessToken" argument. isInputValid decides whether the
 * register button is enabled and shows a toast for the first failing format rule; register()
 * repeats that check before calling the account interface's register with an
 * EmailRegisterCallback. On success the inputs are cleared and account, password and the saved
 * token go to the fragment helper's handleRegisterSuccess, and on failure the inputs are cleared
 * and a toast is shown. register() sends the account, password and checkPassword fields, and
 * hasCompleteInput is where the trimmed inputs are copied into them.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.EmailRegisterCallback;
import com.beldara.twgame.sdk.internal.EmailRegisterCheckListener;
import com.beldara.twgame.sdk.internal.EmailRegisterTextWatcher;
import com.beldara.twgame.sdk.internal.EmailValidator;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.widget.HeaderView;

public class EmailRegisterFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Tag passed to the account interface's register and logout calls.
     */
    public static final String TAG = EmailRegisterFragment.class.getSimpleName();
    
    /**
     * Both addresses are passed, account terms first and privacy second, as format arguments to
     * the agreement label in initView.
     */
    public static final String privacyUrl = "https://portal.example/mobile/contract/Privacy.aspx";
    public static final String accountUrl = "https://portal.example/mobile/contract/account.aspx";
    
    private AccountActivity accountActivity;
    private HeaderView header;
    private EditText accountInput;
    private EditText passwordInput;
    private EditText checkPasswordInput;
    private ImageView qaIcon;
    private TextView agreeText;
    private CheckBox agreeCheckBox;
    private Button registerButton;
    
    private DialogHelper dialog;
    
    /**
     * Read from the "accessToken" argument in initBundle and forwarded only on successful
     * registration.
     */
    private String accessToken;
    private boolean qaShowing = false;
    
    /**
     * Kept copies of the form: initBundle writes them back into the inputs, or blanks an input
     * whose copy is empty, and clearInputs resets all three.
     */
    private String account = "";
    private String password = "";
    private String checkPassword = "";
    /**
     * Starts true, so initBundle checks the agreement box; register() sends this field as the
     * agreement flag.
     */
    private boolean agreed = true;
    
    private TextWatcher textWatcher = new EmailRegisterTextWatcher(this);


    // Accessors for the callback classes that work on this screen.
    public static String getAccount(EmailRegisterFragment fragment) {
        return fragment.account;
    }

    public static EditText getAccountInput(EmailRegisterFragment fragment) {
        return fragment.accountInput;
    }

    public static EditText getCheckPasswordInput(EmailRegisterFragment fragment) {
        return fragment.checkPasswordInput;
    }

    public static DialogHelper getDialog(EmailRegisterFragment fragment) {
        return fragment.dialog;
    }

    public static String getPassword(EmailRegisterFragment fragment) {
        return fragment.password;
    }

    public static EditText getPasswordInput(EmailRegisterFragment fragment) {
        return fragment.passwordInput;
    }

    public static Button getRegisterButton(EmailRegisterFragment fragment) {
        return fragment.registerButton;
    }

    public static boolean isRegisterReady(EmailRegisterFragment fragment) {
        return fragment.hasCompleteInput();
    }

    public static String setAccount(EmailRegisterFragment fragment, String value) {
        fragment.account = value;
        return value;
    }

    public static String setCheckPassword(EmailRegisterFragment fragment, String value) {
        fragment.checkPassword = value;
        return value;
    }

    public static String setPassword(EmailRegisterFragment fragment, String value) {
        fragment.password = value;
        return value;
    }

    @Override
    public int initLayoutId() {
        accountActivity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_register;
    }

    @Override
    public void initBundle() {
        Bundle bundle = getArguments();
        // With no arguments nothing is restored: no account, token, checkbox state or tips dialog.
        if (bundle == null)
            return;
        
        if (TextUtils.isEmpty(account))
            account = bundle.getString("account");
        
        // Empty values explicitly blank the input here, so stale text does not stay in the field.
        if (!TextUtils.isEmpty(account))
            accountInput.setText(account);
        else
            accountInput.setText("");
        
        if (!TextUtils.isEmpty(password))
            passwordInput.setText(password);
        else
            passwordInput.setText("");
        
        if (!TextUtils.isEmpty(checkPassword))
            checkPasswordInput.setText(checkPassword);
        else
            checkPasswordInput.setText("");
        
        // Read on each initBundle; getString returns null when the key is absent.
        accessToken = bundle.getString("accessToken");
        
        agreeCheckBox.setChecked(agreed);
        
        if (qaShowing)
            dialog.showTips(R.string.tw_qa_tips_email_account, this);
    }

    @Override
    public void requestData() {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_register);
        header.setup(R.string.tw_title_register, this);
        accountInput = view.findViewById(R.id.et_register_account);
        passwordInput = view.findViewById(R.id.et_register_password);
        checkPasswordInput = view.findViewById(R.id.et_register_check_password);
        qaIcon = view.findViewById(R.id.iv_register_qa);
        agreeCheckBox = view.findViewById(R.id.cb_register_agree);
        agreeText = view.findViewById(R.id.tv_register_agree);
        registerButton = view.findViewById(R.id.btn_register);
        
        // 設置資訊
        accountInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        accountInput.setHint(R.string.tw_hint_email_register_account);
        passwordInput.setHint(R.string.tw_hint_password);
        checkPasswordInput.setHint(R.string.tw_hint_check_password);
        // The label text is parsed as HTML; setMovementMethod below makes its links respond to
        // taps.
        agreeText.setText(Html.fromHtml(mContext.getResources().getString(R.string.tw_label_register_agree, accountUrl, privacyUrl)));
        
        accountInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        checkPasswordInput.addTextChangedListener(textWatcher);
        qaIcon.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        // With empty inputs isInputValid returns false before reaching any toast, so the first
        // display stays quiet.
        registerButton.setEnabled(isInputValid());
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        // Checkbox changes go to an EmailRegisterCheckListener that is given this fragment.
        agreeCheckBox.setOnCheckedChangeListener(new EmailRegisterCheckListener(this));
        dialog = new DialogHelper(mContext);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left) {
            // Clears the kept fields and the inputs before leaving, so the next display starts
            // blank unless an account argument is supplied.
            clearInputs();
            getActivity().onBackPressed();
        } else if (id == R.id.iv_register_qa) {
            // The flag is set before the dialog opens so initBundle can reshow it.
            qaShowing = true;
            dialog.showTips(R.string.tw_qa_tips_email_account, this);
        } else if (id == R.id.btn_dialog_confirm) {
            qaShowing = false;
            dialog.dismiss();
        } else if (id == R.id.btn_register) {
            register();
        }
    }

    @Override
    public void onBackPressed() {
        qaShowing = false;
        if (dialog.isShowing()) {
            dialog.dismiss();
        } else 
            accountActivity.onBackPressed();
    }
    
    /**
     * 註冊成功的處理
     */
    public void onRegisterSuccess(String account, String password) {
        clearInputs();
        // Uses the account and password handed in by the caller, since clearInputs has just
        // emptied the fields, plus the token from the arguments.
        accountActivity.getAccountFragmentHelper().showVerifyEmail(this, account, password, accessToken);
    }
    
    /**
     * 註冊失敗的處理
     */
    public void onRegisterFailure(String errorMsg) {
        // Inputs are also cleared on failure, so the whole form must be retyped after the toast.
        clearInputs();
        ToastUtils.showShortToast(mContext, errorMsg);
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dialog != null)
            dialog.dismiss();
        accountActivity.getAccountInterface().logout(TAG);
    }
    
    private void register() {
        // Validation runs again on click, so an invalid form shows its toast and nothing is sent.
        if (!isInputValid())
            return;
        
        dialog.showProgress(R.string.tw_loading_register);
        // Sends the kept fields and the agreed field, not the widget text.
        accountActivity.getAccountInterface().register(mContext, account, password, checkPassword, agreed, TAG, new EmailRegisterCallback(this));
    }
    
    /**
     * Rules in order: all three trimmed inputs non-empty (false, no toast), an email that
     * EmailValidator accepts, a password of at least 6 characters, password equal to confirmation,
     * box checked (false, no toast). For an accepted address with "abc12" twice, it stops at the
     * length rule and shows tw_error_password.
     */
    private boolean isInputValid() {
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String checkPassword = checkPasswordInput.getText().toString().trim();
        boolean agreed = agreeCheckBox.isChecked();
        
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(checkPassword))
            return false;
        
        if (!EmailValidator.isValidEmail(account)) {
            ToastUtils.showShortToast(mContext, getString(R.string.tw_error_email));
            return false;
        }
            
        if (password.length() < 6) {
            ToastUtils.showShortToast(mContext, getString(R.string.tw_error_password));
            return false;
        }
        
        if (!password.equals(checkPassword)) {
            ToastUtils.showShortToast(mContext, getString(R.string.tw_error_check_password));
            return false;
        }
        
        if (!agreed)
            return false;
        
        return true;
    }
    
    /**
     * Stores the current inputs and tells whether all are filled in and the terms are agreed.
     */
    private boolean hasCompleteInput() {
        // The trimmed text is stored even when the method then returns false, so a partly filled
        // form is still kept; unlike isInputValid there are no email, length or match checks and
        // no toasts.
        account = accountInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        checkPassword = checkPasswordInput.getText().toString().trim();
        // This local shadows the agreed field, so the field is left unchanged.
        boolean agreed = agreeCheckBox.isChecked();
        
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || TextUtils.isEmpty(checkPassword))
            return false;
        
        if (!agreed)
            return false;
        
        return true;
    }
    
    /**
     * Empties both the kept fields and the widgets; setText("") also notifies the watcher on each
     * input.
     */
    private void clearInputs() {
        account = "";
        password = "";
        checkPassword = "";
        accountInput.setText("");
        passwordInput.setText("");
        checkPasswordInput.setText("");
    }
}
