/*
 * Binds an email address and password to the current session in two steps. In the account step,
 * the confirm button calls checkAccount, which sends the stored account and the session token
 * through loginWithToken. In the password step, the bind button calls submitBind, which sends
 * account, password and token through loginWithBinding. passwordStep decides which step's layout
 * is visible, and the static accessors expose the views and fields to classes outside this one.
 * account, password, passwordStep and qaTipsVisible outlive the views, and initBundle writes them
 * back into fresh ones.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.AccountManager;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.EmailBindCallback;
import com.beldara.twgame.sdk.internal.EmailBindSuccessCallback;
import com.beldara.twgame.sdk.internal.EmailCodeWatcher;
import com.beldara.twgame.sdk.internal.EmailInputWatcher;
import com.beldara.twgame.sdk.internal.EmailValidator;
import com.beldara.twgame.sdk.internal.LoginAccount;
import com.beldara.twgame.sdk.internal.SdkRuntime;
import com.beldara.twgame.sdk.internal.ToastUtils;
import com.beldara.twgame.sdk.widget.HeaderView;

/**
 * 邮箱绑定
 */
public class EmailBindFragment extends BaseFragment implements OnClickListener {
	
	public static final String TAG = EmailBindFragment.class.getSimpleName();

	public HeaderView header;
	public LinearLayout accountLayout;
	public LinearLayout passwordLayout;
	public EditText accountInput;
	public EditText passwordInput;
	public Button confirmButton;
	public Button bindButton; 
	public ImageView qaIcon;
	/**
	 * Set when the help tip is opened and cleared by the dialog's confirm button, so initBundle
	 * can reopen the tip after the view is rebuilt.
	 */
	public boolean qaTipsVisible = false;
	public DialogHelper loadingDialog;
	
	public AccountActivity activity;
	
	public String account;	
	public String password;
	
	/**
	 * false shows the account layout and true shows the password layout when initBundle runs.
	 */
	public boolean passwordStep = false;
	
	/**
	 * The watchers are created once with the fragment and attached to each new EditText in
	 * initView.
	 */
	public TextWatcher accountWatcher = new EmailInputWatcher(EmailBindFragment.this);
	public TextWatcher passwordWatcher = new EmailCodeWatcher(EmailBindFragment.this);
	
	public String userKey;
	
	@Override
	public int initLayoutId() {
		activity = (AccountActivity) getActivity();
		return R.layout.tw_fragment_bind;
	}

	@Override
	public void initView(View view) {
		header = view.findViewById(R.id.header_bind);
		header.setup(R.string.tw_title_email_bind, this);
		accountLayout = view.findViewById(R.id.layout_bind_account);
		passwordLayout = view.findViewById(R.id.layout_bind_password);
		accountLayout.setVisibility(View.VISIBLE);
		passwordLayout.setVisibility(View.GONE);
		
		accountInput = view.findViewById(R.id.et_bind_account);
		accountInput.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		accountInput.setHint(R.string.tw_hint_email_login_account);
		passwordInput = view.findViewById(R.id.et_bind_password);
		passwordInput.setHint(R.string.tw_hint_password);
		
		passwordInput.addTextChangedListener(passwordWatcher);
		// Because the watchers are attached here, the setText calls in initBundle also run them.
		accountInput.addTextChangedListener(accountWatcher);
		qaIcon = view.findViewById(R.id.iv_bind_qa);
		qaIcon.setOnClickListener(this);
		confirmButton = view.findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(this);
		// Each button starts from the current text; an empty box leaves it disabled.
		confirmButton.setEnabled(isAccountValid());
		
		bindButton = view.findViewById(R.id.btn_bind);
		bindButton.setOnClickListener(this);
		bindButton.setEnabled(isPasswordValid());
		
		loadingDialog = new DialogHelper(mContext);
	}

	@Override
	public void initBundle() {
		LoginAccount cacheAccount = SdkRuntime.getInstance().getSession();
		if(cacheAccount == null){
			// With no session, userKey stays null and no saved field is restored.
			return;
		}
		userKey = cacheAccount.getAccessToken();
		if(qaTipsVisible){
			loadingDialog.showTips(R.string.tw_qa_tips_email_account, EmailBindFragment.this);
		}
		if(!TextUtils.isEmpty(account)){
			accountInput.setText(account);
		}
		if(!TextUtils.isEmpty(password)){
			passwordInput.setText(password);
		}
		if(passwordStep){
			accountLayout.setVisibility(View.GONE);
			passwordLayout.setVisibility(View.VISIBLE);
		}else{
			accountLayout.setVisibility(View.VISIBLE);
			passwordLayout.setVisibility(View.GONE);
		}
		// Only the confirm button is re-checked here, against the restored account text.
		confirmButton.setEnabled(isAccountValid());
	}

	@Override
	public void onBackPressed() {
		getActivity().onBackPressed();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if(loadingDialog != null){
			loadingDialog.dismiss();
		}
		AccountManager accountManger = activity.getAccountInterface();
		// logout gets the same TAG this fragment passes to loginWithToken and loginWithBinding.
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
		} else if (id == R.id.iv_bind_qa) {
			qaTipsVisible = true;
			loadingDialog.showTips(R.string.tw_qa_tips_email_account, EmailBindFragment.this);	
		} else if (id == R.id.btn_dialog_confirm) {
			qaTipsVisible = false;
			loadingDialog.dismiss();
		} else if (id == R.id.btn_confirm) {
			checkAccount();
		} else if (id == R.id.btn_bind) {
			submitBind();
		}
	}
	
	private void submitBind(){
		loadingDialog.showProgress(R.string.tw_loading_bind);
		AccountManager accountManager = activity.getAccountInterface();	
		
		// Read from the box at submit time, trimmed, and kept so initBundle can restore it.
		password = passwordInput.getText().toString().trim();
		EmailBindSuccessCallback emailResCallback = new EmailBindSuccessCallback(EmailBindFragment.this);
		// account is the field, not the box text; within this class only setAccount assigns it, so
		// it must be set before this request.
		accountManager.loginWithBinding(mContext, account, password, userKey, TAG, emailResCallback);
	}
	
	private void checkAccount(){
		loadingDialog.showProgress(R.string.tw_loading_bind_check_account);	
		AccountManager accountManager = activity.getAccountInterface();
		EmailBindCallback checkCallback = new EmailBindCallback(EmailBindFragment.this);
		// Sends the account field and userKey; the result goes to EmailBindCallback, not to this
		// class.
		accountManager.loginWithToken(mContext, account, userKey, TAG, checkCallback);
	}
	
	public static String getAccount(EmailBindFragment fragment) {
		return fragment.account;
	}
	
	public static EditText getAccountInput(EmailBindFragment fragment) {
		return fragment.accountInput;
	}
	
	public static Context getFragmentContext(EmailBindFragment fragment) {
		return fragment.mContext;
	}
	
	public static LinearLayout getAccountLayout(EmailBindFragment fragment) {
		return fragment.accountLayout;
	}
	
	public static LinearLayout getPasswordLayout(EmailBindFragment fragment) {
		return fragment.passwordLayout;
	}
	
	public static String getUserKey(EmailBindFragment fragment) {
		return fragment.userKey;
	}
	
	public static String setAccount(EmailBindFragment fragment, String value) {
		fragment.account = value;
		return fragment.account;
	}

	public static DialogHelper getLoadingDialog(EmailBindFragment fragment) {
		return fragment.loadingDialog;
	}
	

	public static Button getConfirmButton(EmailBindFragment fragment) {
		return fragment.confirmButton;
	
	}

	public static Button getBindButton(EmailBindFragment fragment) {
		return fragment.bindButton;
	
	}
	
	public static boolean setPasswordStep(EmailBindFragment fragment, boolean value) {
		fragment.passwordStep = value;
		return fragment.passwordStep;
	
	}
	
	public static boolean checkAccountValid(EmailBindFragment fragment) {
		return fragment.isAccountValid();
	}
	
	public static boolean checkPasswordValid(EmailBindFragment fragment) {
		return fragment.isPasswordValid();
	}
	
	private boolean isAccountValid(){
		String account = accountInput.getText().toString().trim();
		if(!TextUtils.isEmpty(account) && EmailValidator.isValid(account)){
			return true;
		}
		return false;
	}
	
	/**
	 * Needs at least 6 characters after trimming: " abc12 " trims to 5 and fails, while "abc123"
	 * passes.
	 */
	private boolean isPasswordValid(){
		String email = passwordInput.getText().toString().trim();
		if(!TextUtils.isEmpty(email) && (email.length() >= 6)){
			return true;
		}
		return false;
	}
	
	public static String setPassword(EmailBindFragment fragment, String value) {
		fragment.password = value;
		return fragment.password;
	}
	
	public static String getPassword(EmailBindFragment fragment) {
		return fragment.password;
	}
	
	public static EditText getPasswordInput(EmailBindFragment fragment) {
		return fragment.passwordInput;
	}
	
	public static AccountActivity getAccountActivity(EmailBindFragment fragment) {
		return fragment.activity;
	}

	public void onBindSuccess(OMGGameUserInfo userInfo) {
		// Reset so a later visit starts at the account step. Result 0 and the user info go to the
		// activity.
		passwordStep = false;
		activity.setAccountResult(0, getString(R.string.tw_bind_success), userInfo);
		return;
	}

	public void onBindFailure(String message) {
		// Failure only shows a toast; the screen stays on its current step so the user can retry.
		ToastUtils.showShortToast(mContext, message);
	}
}
