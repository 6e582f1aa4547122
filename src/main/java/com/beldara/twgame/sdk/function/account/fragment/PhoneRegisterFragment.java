/*
 * Runs the phone-number registration form: account, password, password confirmation and an
 * agreement checkbox. refreshFormReady copies the trimmed input text into the account, password,
 * confirmPassword and agreed fields, and those fields decide whether the register button is
 * enabled. Tapping register runs validateForm, which gives toast feedback, before the request goes
 * to the activity's account interface. Success opens the register-success screen with the account,
 * password and the accessToken taken from the arguments. Both success and failure clear the form.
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
import com.beldara.twgame.sdk.internal.RegisterAgreeListener;
import com.beldara.twgame.sdk.internal.RegisterCallback;
import com.beldara.twgame.sdk.internal.RegisterTextWatcher;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.widget.HeaderView;

/** 手机号注册页面 */
public class PhoneRegisterFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = PhoneRegisterFragment.class.getSimpleName();
    /**
     * Both addresses are formatted into the agreement label as HTML links, which are made
     * clickable in initView.
     */
    public static final String privacyUrl = "https://portal.example/mobile/contract/Privacy.aspx";
    public static final String accountUrl = "https://portal.example/mobile/contract/account.aspx";

    public DialogHelper loadingDialog;
    public HeaderView header;
    public EditText accountInput;
    public EditText passwordInput;
    public EditText confirmPasswordInput;
    public ImageView qaIcon;
    public TextView agreeText;
    public CheckBox agreeCheckBox;
    public Button registerButton;

    public AccountActivity activity;

    /**
     * Read from the fragment arguments in initBundle and passed on unchanged to the
     * register-success screen.
     */
    public String accessToken;
    public boolean qaTipsShown = false;    // 是否显示过QA提示

    public String account = "";
    public String password = "";
    public String confirmPassword = "";
    /**
     * Starts true, so the agreement checkbox is checked the first time initBundle runs.
     */
    public boolean agreed = true;

    public TextWatcher textWatcher = new RegisterTextWatcher(this);

    public static boolean setAgreed(PhoneRegisterFragment fragment, boolean agreed) {
        fragment.agreed = agreed;
        return agreed;
    }

    public static Button getRegisterButton(PhoneRegisterFragment fragment) {
        return fragment.registerButton;
    }

    public static String getAccount(PhoneRegisterFragment fragment) {
        return fragment.account;
    }

    public static EditText getAccountInput(PhoneRegisterFragment fragment) {
        return fragment.accountInput;
    }

    public static String getPassword(PhoneRegisterFragment fragment) {
        return fragment.password;
    }

    public static EditText getPasswordInput(PhoneRegisterFragment fragment) {
        return fragment.passwordInput;
    }

    public static EditText getConfirmPasswordInput(PhoneRegisterFragment fragment) {
        return fragment.confirmPasswordInput;
    }

    public static DialogHelper getLoadingDialog(PhoneRegisterFragment fragment) {
        return fragment.loadingDialog;
    }

    /**
     * Calling this also refreshes the account, password, confirmPassword and agreed fields from
     * the views, because refreshFormReady writes them.
     */
    public static boolean canRegister(PhoneRegisterFragment fragment) {
        return fragment.refreshFormReady();
    }

    public static String setPassword(PhoneRegisterFragment fragment, String password) {
        fragment.password = password;
        return password;
    }

    public static String setConfirmPassword(PhoneRegisterFragment fragment, String confirmPassword) {
        fragment.confirmPassword = confirmPassword;
        return confirmPassword;
    }

    public static String setAccount(PhoneRegisterFragment fragment, String account) {
        fragment.account = account;
        return account;
    }

    @Override
    public int initLayoutId() {
        activity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_register;
    }

    @Override
    public void initBundle() {
        Bundle bundle = getArguments();
        // Without arguments the method returns here, so the inputs are not restored, the checkbox
        // keeps its layout state and accessToken stays null.
        if (null == bundle) {
            return;
        }

        // The "account" argument is used only when no account has been typed yet, so a value the
        // user entered wins over the one passed in.
        if (TextUtils.isEmpty(account)) {
            account = bundle.getString("account");
        }

        // Empty values are written out explicitly as "", so a rebuilt view never shows stale text.
        if (!TextUtils.isEmpty(account)) {
            accountInput.setText(account);
        } else {
            accountInput.setText("");
        }

        if (!TextUtils.isEmpty(password)) {
            passwordInput.setText(password);
        } else {
            passwordInput.setText("");
        }

        if (!TextUtils.isEmpty(confirmPassword)) {
            confirmPasswordInput.setText(confirmPassword);
        } else {
            confirmPasswordInput.setText("");
        }

        accessToken = bundle.getString("accessToken");
        agreeCheckBox.setChecked(agreed);

        if (qaTipsShown) {
            loadingDialog.showTips(R.string.tw_qa_tips_phone_account, this);
        }
    }

    @Override
    public void initView(View view) {
        header = view.findViewById(R.id.header_register);
        header.setup(R.string.tw_title_register, this);


        accountInput = view.findViewById(R.id.et_register_account);
        passwordInput = view.findViewById(R.id.et_register_password);
        confirmPasswordInput = view.findViewById(R.id.et_register_check_password);
        qaIcon = view.findViewById(R.id.iv_register_qa);
        agreeCheckBox = view.findViewById(R.id.cb_register_agree);
        agreeText = view.findViewById(R.id.tv_register_agree);
        registerButton = view.findViewById(R.id.btn_register);

        accountInput.setInputType(InputType.TYPE_CLASS_PHONE);
        accountInput.setHint(R.string.tw_hint_phone_register_account);
        passwordInput.setHint(R.string.tw_hint_password);
        confirmPasswordInput.setHint(R.string.tw_hint_check_password);

        // The label string is formatted with the two agreement addresses before Html.fromHtml
        // turns it into styled text with links.
        agreeText.setText(Html.fromHtml(mContext.getResources().getString(R.string.tw_label_register_agree,
                accountUrl, privacyUrl)));

        accountInput.addTextChangedListener(textWatcher);
        passwordInput.addTextChangedListener(textWatcher);
        confirmPasswordInput.addTextChangedListener(textWatcher);

        qaIcon.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        registerButton.setEnabled(refreshFormReady());
        // LinkMovementMethod makes the links in the agreement text respond to taps.
        agreeText.setMovementMethod(LinkMovementMethod.getInstance());
        // Checkbox changes go to RegisterAgreeListener, which is given this fragment.
        agreeCheckBox.setOnCheckedChangeListener(new RegisterAgreeListener(this));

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

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.header_left) {
            // The form is cleared before going back, so the values are not restored if this screen
            // is shown again.
            clearForm();
            getActivity().onBackPressed();
        } else if (id == R.id.btn_register) {
            submitRegister();
        } else if (id == R.id.iv_register_qa) {
            qaTipsShown = true;
            loadingDialog.showTips(R.string.tw_qa_tips_phone_account, this);
        } else if (id == R.id.btn_dialog_confirm) {
            qaTipsShown = false;
            loadingDialog.dismiss();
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

    public void onRegisterSuccess(String account, String password) {
        clearForm();
        activity.getAccountFragmentHelper().showVerifySms(this, account, password, accessToken);
    }

    public void onRegisterFailure(String message) {
        // The form is cleared even on failure, so the user has to type everything again after the
        // toast.
        clearForm();
        ToastUtils.showShortToast(mContext, message);
    }

    /**
     * Checks run in a fixed order, and the first failure stops the check. Any empty input fails
     * without a message. A phone under 7 characters, for example "123456", shows tw_error_phone. A
     * password under 6 characters shows tw_error_password. Mismatched passwords, such as "abcdef"
     * and "abcdeg", show tw_error_check_password. An unchecked agreement fails without a message.
     * The locals shadow the fields of the same names.
     */
    private boolean validateForm() {
        String account = accountInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        String checkPassword = confirmPasswordInput.getText().toString().trim();
        boolean agreed = agreeCheckBox.isChecked();
        if (TextUtils.isEmpty(account)
                || TextUtils.isEmpty(password)
                || TextUtils.isEmpty(checkPassword)) {
            return false;
        }

        if (account.length() < 7) {
            ToastUtils.showShortToast(mContext, getString(R.string.tw_error_phone));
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

        if (!agreed) {
            return false;
        }

        return true;
    }

    /**
     * Only checks that all three inputs are non-empty and the agreement is checked; it does not
     * check lengths. So the button can be enabled while validateForm would still reject the input.
     * As a side effect it copies the trimmed view values into the fields.
     */
    private boolean refreshFormReady() {
        account = accountInput.getText().toString().trim();
        password = passwordInput.getText().toString().trim();
        confirmPassword = confirmPasswordInput.getText().toString().trim();
        agreed = agreeCheckBox.isChecked();

        if (!TextUtils.isEmpty(account)
                && !TextUtils.isEmpty(password)
                && !TextUtils.isEmpty(confirmPassword)) {
            if (!agreed) {
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Resets both the stored fields and the visible inputs, so initBundle has nothing to restore.
     */
    private void clearForm() {
        account = "";
        password = "";
        confirmPassword = "";
        accountInput.setText("");
        passwordInput.setText("");
        confirmPasswordInput.setText("");
    }

    /** 注册 */
    private void submitRegister() {
        if (!validateForm()) {
            return;
        }

        loadingDialog.showProgress(R.string.tw_loading_register);
        // Sends the stored fields, which refreshFormReady last copied from the inputs, rather than
        // the locals that validateForm checked.
        activity.getAccountInterface().register(mContext, account, password, confirmPassword,
                agreed, TAG, new RegisterCallback(this));
    }
}
