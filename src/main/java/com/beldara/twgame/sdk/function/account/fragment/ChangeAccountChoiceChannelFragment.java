/*
 * Shows the login channels available for switching to another account and opens the login flow for
 * the chosen one. initBundle needs a session for the access token. If the channels field is still
 * null, it calls requestData, which shows a progress dialog and asks loadChannelsType1 for the
 * list with a ChannelListCallback; otherwise refreshData reuses the stored list. The static
 * setChannels, getAdapter, getLoadingDialog and getFragmentContext methods expose these fields to code
 * outside the class. Results of the started login flows come back through onActivityResult and go
 * to the activity.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ListView;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.internal.AccountManager;
import com.beldara.twgame.sdk.internal.BindChannelAdapter;
import com.beldara.twgame.sdk.internal.ChangeAccountItemClickListener;
import com.beldara.twgame.sdk.internal.ChannelListCallback;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.LoginAccount;
import com.beldara.twgame.sdk.internal.PayChannelInfo;
import com.beldara.twgame.sdk.internal.SdkRuntime;
import com.beldara.twgame.sdk.widget.HeaderView;

import java.util.List;

/**
 * 切换账号选择渠道
 */
public class ChangeAccountChoiceChannelFragment extends BaseFragment implements OnClickListener {
	
	public static final String TAG = ChangeAccountChoiceChannelFragment.class.getSimpleName();

	public AdapterView.OnItemClickListener itemClickListener = new ChangeAccountItemClickListener(ChangeAccountChoiceChannelFragment.this);
	public HeaderView header;
	public AccountActivity activity;
	
	public ListView listView;
	public DialogHelper loadingDialog;
	public BindChannelAdapter adapter;
	public List<PayChannelInfo> channels;
	public String userKey;
	
	@Override
	public int initLayoutId() {
		activity = (AccountActivity) getActivity();
		return R.layout.tw_fragment_change_account_choice_channel;
	}

	@Override
	public void initView(View view) {
		header = view.findViewById(R.id.header_change_account_choice_channel);
		header.setup(R.string.tw_title_change_account_choice_channel, this);
		listView = view.findViewById(R.id.lv_change_account_choice_channel);
		adapter = new BindChannelAdapter(mContext);
		listView.setAdapter(adapter);
		// The listener is attached up front, before any rows exist; clicks simply have nothing to
		// hit until the adapter is filled.
		listView.setOnItemClickListener(itemClickListener);
		loadingDialog = new DialogHelper(mContext);
	}

	@Override
	public void initBundle() {
		LoginAccount cacheAccount = SdkRuntime.getInstance().getSession();
		if(cacheAccount == null){
			return;
		}
		userKey = cacheAccount.getAccessToken();
		// null means the list was never stored, so a request is made. A list kept from an earlier
		// view, even an empty one, goes straight to refreshData without a new request.
		if(channels == null){
			requestData();
		}else{
			refreshData();
		}
	}

	@Override
	public void onBackPressed() {
		// -2002 is this screen's cancel code; onActivityResult filters out the same value.
		activity.setAccountResult(-2002, getString(R.string.tw_change_account_cancel), null);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		AccountManager accountManger = activity.getAccountInterface();
		// logout gets the same TAG that requestData passes to loadChannelsType1.
		accountManger.logout(TAG);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		// Only these two request codes are handled. The status defaults to -1 when absent. -2002
		// is ignored so the user stays on the list, and any other status goes to the activity.
		if (requestCode == 1837
				|| requestCode == 1838) {
			int statusCode = data.getIntExtra("intent_key_callback_result_code", -1);

			if (-2002 == statusCode) {
				return;
			}
			String message = data.getStringExtra("intent_key_callback_result_desc");
			OMGGameUserInfo extra = data.getParcelableExtra("intent_key_callback_extradata");
			activity.setAccountResult(statusCode, message, extra);
		}
	}
	
	@Override
	public void requestData() {
		// The progress dialog is not closed in this method.
		loadingDialog.showProgress(R.string.tw_loading);
		AccountManager accountManager = activity.getAccountInterface();
		ChannelListCallback listCallback = new ChannelListCallback(ChangeAccountChoiceChannelFragment.this);
		// userKey is the access token stored by initBundle.
		accountManager.loadChannelsType1(mContext, userKey, TAG, listCallback);
	}

	@Override
	public void refreshData() {
		// A null or empty list leaves the adapter's current rows in place instead of clearing
		// them.
		if(channels != null && !channels.isEmpty()){
			adapter.setItems(channels);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.header_left) {
			onBackPressed();
		}
	}

	/**
	 * 处理跳转
	 * @param fragment
	 * @param channel
	 */
	public static void handleChannel(ChangeAccountChoiceChannelFragment fragment, PayChannelInfo channel) {
		fragment.dispatchChannel(channel);
	}
	
	/**
	 * Returns the value just stored so callers can use it inline.
	 */
	public static List setChannels(ChangeAccountChoiceChannelFragment fragment, List value){
		fragment.channels = value;
		return fragment.channels;
	}
	
	public static Context getFragmentContext(ChangeAccountChoiceChannelFragment fragment) {
		return fragment.mContext;
	}

	public static DialogHelper getLoadingDialog(ChangeAccountChoiceChannelFragment fragment) {
		return fragment.loadingDialog;
	}
	
	public static BindChannelAdapter getAdapter(ChangeAccountChoiceChannelFragment fragment) {
		return fragment.adapter;
	}

	/**
	 * Mapping: 1000 opens email login, 1001 opens mobile login, 1003 and 1004 start with the row's
	 * login URL (no userKey, unlike binding), and 1005 starts guest login. Other ids are ignored.
	 */
	private void dispatchChannel(PayChannelInfo channel){
		switch (channel.getPartnerTypeId()) {
		case 1000:
			activity.getAccountFragmentHelper().showEmailLogin(ChangeAccountChoiceChannelFragment.this);
			break;
		case 1001:
			activity.getAccountFragmentHelper().showPhoneLogin(ChangeAccountChoiceChannelFragment.this);
			break;
		case 1003:
			activity.getAccountFragmentHelper().startGoogleLogin(ChangeAccountChoiceChannelFragment.this, channel.getLoginUrl());
			break;
		case 1004:
			activity.getAccountFragmentHelper().startFacebookLogin(ChangeAccountChoiceChannelFragment.this, channel.getLoginUrl());
			break;
		case 1005:
			activity.getAccountFragmentHelper().showGuestLogin(ChangeAccountChoiceChannelFragment.this);
			break;
		default:
			break;
		}
	}
}
