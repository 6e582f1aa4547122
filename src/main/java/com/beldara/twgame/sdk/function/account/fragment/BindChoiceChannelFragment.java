/*
 * Lists the channels the signed-in account can bind and opens the bind screen for the tapped row.
 * initBundle reads the access token and a JSON channel array from the session. requestData turns
 * that array into PayChannelInfo rows once, and refreshData hands them to the adapter and attaches
 * the item click listener. dispatchChannel picks the bind flow by partner type id, and the static
 * getChannels and selectChannel methods expose the list and that dispatch to outside code. Results
 * of the started flows come back through onActivityResult and go to the activity.
 */
package com.beldara.twgame.sdk.function.account.fragment;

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
import com.beldara.twgame.sdk.internal.BindChannelItemClickListener;
import com.beldara.twgame.sdk.internal.BindChoiceAdapter;
import com.beldara.twgame.sdk.internal.LoginAccount;
import com.beldara.twgame.sdk.internal.PayChannelInfo;
import com.beldara.twgame.sdk.internal.SdkRuntime;
import com.beldara.twgame.sdk.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定选择渠道
 */
public class BindChoiceChannelFragment extends BaseFragment implements OnClickListener {
	
	public static final String TAG = BindChoiceChannelFragment.class.getSimpleName();

	public HeaderView header;
	public ListView listView;
	
	public String userKey;
	public String channelsJson;
	
	public AdapterView.OnItemClickListener itemClickListener = new BindChannelItemClickListener(BindChoiceChannelFragment.this);
	public List<PayChannelInfo> channels;
	public BindChoiceAdapter adapter;
	public AccountActivity activity;
	
	@Override
	public int initLayoutId() {
		// The activity is cached here; back, destroy, result and dispatch handling all dereference
		// it.
		activity = (AccountActivity) getActivity();
		return R.layout.tw_fragment_bind_choice_channel;
	}

	@Override
	public void initView(View view) {
		header = view.findViewById(R.id.header_bind_choice_channel);
		header.setup(R.string.tw_title_bind_choice_channel, this);
		listView = view.findViewById(R.id.lv_bind_choice_channel);
		adapter = new BindChoiceAdapter(mContext);
		listView.setAdapter(adapter);

	}

	@Override
	public void initBundle() {
		// With no session, userKey and channels stay null and no rows are loaded.
		LoginAccount cacheAccount = SdkRuntime.getInstance().getSession();
		if(cacheAccount == null){
			return;
		}
		userKey = cacheAccount.getAccessToken();
		channelsJson = cacheAccount.getLoginButton();
		// The list lives on the fragment, so a list already filled by an earlier view is reused
		// rather than rebuilt.
		if(channels == null){
			channels = new ArrayList<PayChannelInfo>();
		}
		// requestData ends in refreshData, which uses the adapter and listView built in initView.
		requestData();
	}

	@Override
	public void onBackPressed() {
		// -3002 is this screen's cancel code; onActivityResult drops the same code, so a cancel
		// from a child flow does not close this screen.
		activity.setAccountResult(-3002, getString(R.string.tw_bind_cancel), null);
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		AccountManager accountManger = activity.getAccountInterface();
		// Called on every view teardown, with the same TAG this fragment passes to its requests.
		accountManger.logout(TAG);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		// Only these two request codes are handled. The status falls back to -1 when the extra is
		// missing. Any code other than -3002 (for example 0) is forwarded with its message and
		// user info.
		if (requestCode == 1837
				|| requestCode == 1838) {
			int statusCode = data.getIntExtra("intent_key_callback_result_code", -1);

			if (-3002 == statusCode) {
				return;
			}
			String message = data.getStringExtra("intent_key_callback_result_desc");
			OMGGameUserInfo extra = data.getParcelableExtra("intent_key_callback_extradata");
			activity.setAccountResult(statusCode, message, extra);
		}
	}

	@Override
	public void requestData() {
		// Parsing runs only on an empty list, so calling requestData again does not duplicate
		// rows.
		if(channels.isEmpty()){
			try {
				JSONArray types = new JSONArray(channelsJson);
				for(int i = 0; i < types.length() ; i++){
					// Each element becomes one row. For example
					// {"PartnerTypeName":"Email","PartnerTypeID":1000,"SDKLoginUrl":""} gives a
					// row labelled Email whose id 1000 later opens showEmailBind. Missing keys
					// fall back to "" and 0 through optString and optInt.
					JSONObject jo = types.getJSONObject(i);
					PayChannelInfo info = new PayChannelInfo();
					info.setText(jo.optString("PartnerTypeName"));
					info.setPartnerTypeId(jo.optInt("PartnerTypeID"));
					info.setLoginUrl(jo.optString("SDKLoginUrl"));
					info.setDisplay(true);
					channels.add(info);
				}
			} catch (JSONException e) {
				// On a malformed array, the rows parsed before the bad element are kept and are
				// still shown by refreshData.
				e.printStackTrace();
			}
		}
		refreshData();
	}

	@Override
	public void refreshData() {
		adapter.setItems(channels);
		// The listener is attached here rather than in initView, so rows become clickable only
		// after the first refresh.
		listView.setOnItemClickListener(itemClickListener);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.header_left) {
			onBackPressed();
		}
	}

	/**
	 * Returns the field itself, not a copy.
	 */
	public static List getChannels(BindChoiceChannelFragment fragment) {
		return fragment.channels;
	}

	/**
	 * 按渠道类型跳转绑定页面
	 * @param fragment
	 * @param channels
	 * @param position
     */
	public static void selectChannel(BindChoiceChannelFragment fragment, List channels, int position) {
		fragment.dispatchChannel(channels, position);
	}
	
	/**
	 * position indexes the list passed in. The 1003 and 1004 flows also get the row's login URL
	 * and userKey. Ids other than 1000, 1001, 1003 and 1004 do nothing.
	 */
	private void dispatchChannel(List<PayChannelInfo> channels, int position){
		PayChannelInfo channel = channels.get(position);
		switch (channel.getPartnerTypeId()) {
		case 1000:
			activity.getAccountFragmentHelper().showEmailBind(BindChoiceChannelFragment.this);
			break;
		case 1001:
			activity.getAccountFragmentHelper().showPhoneBind(BindChoiceChannelFragment.this);
			break;
		case 1003:
			activity.getAccountFragmentHelper().bindGoogle(BindChoiceChannelFragment.this, channel.getLoginUrl(), userKey);
			break;
		case 1004:
			activity.getAccountFragmentHelper().bindFacebook(BindChoiceChannelFragment.this, channel.getLoginUrl(), userKey);
			break;
		default:
			break;
		}
	}
}
