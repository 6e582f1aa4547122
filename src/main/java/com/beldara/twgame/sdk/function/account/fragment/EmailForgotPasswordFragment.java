/*
 * Collects an email address and requests a password reset for it through forgotPassword.
 * initBundle takes the starting address from the "account" argument unless the account field
 * already holds one, and puts it in the input box. The address sent is that field, which outside
 * code updates through setAccount, not a fresh read of the box. A message passed to showQaTips is
 * kept in qaAccount, so initBundle shows it again when the view is rebuilt. setQaAccount lets
 * outside code replace or clear it.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.AccountManager;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.EmailForgotPasswordClickListener;
import com.beldara.twgame.sdk.internal.EmailTextWatcher;
import com.beldara.twgame.sdk.internal.EmailValidator;
import com.beldara.twgame.sdk.internal.ForgotPasswordCallback;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.widget.HeaderView;

/**
 * 通过邮箱忘记密码
 */
public class EmailForgotPasswordFragment extends BaseFragment implements OnClickListener {
	
	public static final String TAG = EmailForgotPasswordFragment.class.getSimpleName();
	
    public HeaderView header;
    public TextView topLabel;
    public TextView bottomLabel;
    public EditText accountInput;
    public ImageView qaIcon;
    public Button confirmButton;
	public DialogHelper loadingDialog;
	public boolean qaTipsVisible = false;
	
	/**
	 * Both start as "", so the TextUtils.isEmpty checks in initBundle treat a fresh fragment as
	 * having nothing saved.
	 */
	public String account = "";	
	public String qaAccount = "";
	
	public AccountActivity activity;

	public TextWatcher accountWatcher = new EmailTextWatcher(EmailForgotPasswordFragment.this);

	
	@Override
	public int initLayoutId() {
		activity = (AccountActivity) getActivity();
		return R.layout.tw_fragment_forgot_password;
	}

	@Override
	public void initView(View view) {
		header = view.findViewById(R.id.header_forgot_password);
		header.setup(R.string.tw_title_forgot_password, this);
		topLabel = view.findViewById(R.id.tv_label_forgot_password_top);
		topLabel.setText(R.string.tw_label_email_forgot_password_top);
		bottomLabel = view.findViewById(R.id.tv_label_forgot_password_bottom);
		bottomLabel.setText(R.string.tw_label_email_forgot_password_bottom);

		accountInput = view.findViewById(R.id.et_forgot_password_account);
		accountInput.setHint(R.string.tw_hint_email_login_account);
		accountInput.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		accountInput.addTextChangedListener(accountWatcher);
		qaIcon = view.findViewById(R.id.iv_forgot_password_qa);
		qaIcon.setOnClickListener(this);
		
		confirmButton = view.findViewById(R.id.btn_confirm);
		confirmButton.setEnabled(isAccountValid());
		confirmButton.setOnClickListener(this);
		
		loadingDialog = new DialogHelper(mContext);
	}

	@Override
	public void initBundle() {
		Bundle bundle = getArguments();
		// Without arguments nothing is restored, not even a saved account or tip message.
		if(bundle == null){
			return;
		}
		if(TextUtils.isEmpty(account)){
			account = bundle.getString("account");
		}
		
		if(account != null){
			// The watcher attached in initView also sees this setText.
			accountInput.setText(account);
		} else {
			accountInput.setText("");
		}
		
		if(!TextUtils.isEmpty(qaAccount)){
			// A saved message is reshown with the same kind of listener it had the first time.
			showQaTips(qaAccount);
		}

		if(qaTipsVisible){
			loadingDialog.showTips(R.string.tw_qa_tips_email_account, EmailForgotPasswordFragment.this);
		}
	}

	@Override
	public void onBackPressed() {
		activity.onBackPressed();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
		AccountManager accountManger = activity.getAccountInterface();
		accountManger.logout(TAG);
	}

	@Override
	public void requestData() {
	}

	@Override
	public void refreshData() {
		
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.header_left) {
			getActivity().onBackPressed();
		} else if (id == R.id.iv_forgot_password_qa) {
			loadingDialog.showTips(R.string.tw_qa_tips_email_account, EmailForgotPasswordFragment.this);
		} else if (id == R.id.btn_dialog_confirm) {
			loadingDialog.dismiss();
		} else if (id == R.id.btn_confirm) {
			submitForgot();
		}
	}
	
	private void submitForgot(){
		// The progress dialog is left open by this method.
		loadingDialog.showProgress(R.string.tw_loading_confirm);
		
		AccountManager accountManager = activity.getAccountInterface();
		ForgotPasswordCallback resCallback = new ForgotPasswordCallback(EmailForgotPasswordFragment.this);
		// Sends the account field, filled from arguments or setAccount, together with TAG, which
		// onDestroyView also passes to logout.
		accountManager.forgotPassword(mContext, account, TAG, resCallback);
	}

	public static EditText getAccountInput(EmailForgotPasswordFragment fragment) {
		return fragment.accountInput;
	}

	public static void displayQaTips(EmailForgotPasswordFragment fragment, String message) {
		fragment.showQaTips(message);
	}
	
	private void showQaTips(String qaAccount) {
		// Stored before showing, so the message survives the view and initBundle can reshow it.
		this.qaAccount = qaAccount;
		loadingDialog.showTips(qaAccount, new EmailForgotPasswordClickListener(EmailForgotPasswordFragment.this));
	}
	
	
	public static void showMessage(EmailForgotPasswordFragment fragment, String message) {
		fragment.toastMessage(message);
	}
	
	private void toastMessage(String message) {
		ToastUtils.showShortToast(mContext, message);
	}

	
	/**
	 * Returns the stored value. Setting "" stops initBundle from reshowing the tip.
	 */
	public static String setQaAccount(EmailForgotPasswordFragment fragment, String value) {
		fragment.qaAccount = value;
		return fragment.qaAccount;
	}
	
	private boolean isAccountValid(){
		String account = accountInput.getText().toString().trim();
		if(TextUtils.isEmpty(account)){
			return false;
		}
		if(!EmailValidator.isValid(account)){
			return false;
		}
		return true;
	}
	
	public static String setAccount(EmailForgotPasswordFragment fragment, String value) {
		fragment.account = value;
		return fragment.account;
	}
	
	public static boolean checkAccountValid(EmailForgotPasswordFragment fragment) {
		return fragment.isAccountValid();
	}

	public static Button getConfirmButton(EmailForgotPasswordFragment fragment) {
		return fragment.confirmButton;
	}

	public static DialogHelper getLoadingDialog(EmailForgotPasswordFragment fragment) {
		return fragment.loadingDialog;
	}
}
