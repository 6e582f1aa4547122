/*
 * Activity that hosts a UnityPlayer as its whole content and forwards lifecycle, focus,
 * configuration and input events to it. onCreate initializes the OMG SDK, and public methods
 * expose login, bind, account change, payment, the personal screen and a player-created event. The
 * user callbacks store the access token and gid in SDKData. Pay keeps its order in a field that
 * the payment callback reads to report a purchase to AppsFlyer.
 */
package tw.com.soltadex.sgs.android.gamebar;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Toast;

import com.appsflyer.AppsFlyerLib;
import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.OMGGameOrderInfo;
import com.beldara.twgame.sdk.OMGGameResult;
import com.beldara.twgame.sdk.OMGGameSDK;
import com.beldara.twgame.sdk.OMGGameSDKSetting;
import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class UnityPlayerActivity extends Activity {
	protected UnityPlayer mUnityPlayer;
	/**
	 * Holds the latest order from Pay; a second Pay before the first callback replaces it, so that
	 * callback reports the newer order.
	 */
	OMGGameOrderInfo orderInfo;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		// Focus lets the player receive key input.
		mUnityPlayer.requestFocus();

		Init();

	}

	@Override protected void onNewIntent(Intent intent)
	{
		// Stores the intent so later getIntent calls return the newest one.
		setIntent(intent);
	}

	// Quit Unity
	@Override protected void onDestroy ()
	{
		// Unity quits before the activity's own teardown.
		mUnityPlayer.quit();
		super.onDestroy();
	}

	// Pause Unity
	@Override protected void onPause()
	{
		super.onPause();
		mUnityPlayer.pause();
	}

	// Resume Unity
	@Override protected void onResume()
	{
		super.onResume();
		mUnityPlayer.resume();
	}

	// Start & Stop Unity
	@Override protected void onStart()
	{
		super.onStart();
		mUnityPlayer.start();
	}

	@Override protected void onStop()
	{
		super.onStop();
		mUnityPlayer.stop();
	}

	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical running level is forwarded as low memory.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	// Pass any events not handled by (unfocused) views straight to UnityPlayer
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events go straight to Unity; all others take normal dispatch, which
		// reaches onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}
	/**
	 * Every key release, Back included, is injected into Unity.
	 */
	@Override public boolean onKeyUp(int keyCode, KeyEvent event)     { return mUnityPlayer.injectEvent(event); }
	/**
	 * Starts at 0, so the first Back press always shows the toast.
	 */
	private long exitTime=0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back pressed twice within two seconds exits the app
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Presses at 10000 ms and 11500 ms are 1500 ms apart, which is within 2000, so the app
			// exits. A second press at 12500 ms instead shows the toast again and resets the
			// timer.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(this,"再按一次退出程序",Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				// The SDK is destroyed before the activity finishes and the process ends.
				OMGGameSDK.destroy(this);
				finish();
				System.exit(0);
			}
			// Back presses are consumed here and never reach Unity.
			return true;
		}
		return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
	@Override public boolean onGenericMotionEvent(MotionEvent event)  { return mUnityPlayer.injectEvent(event); }

	public void Init(){

		OMGGameSDKSetting setting = new OMGGameSDKSetting();
		setting.setGameId("YOUR_GAME_ID");
		setting.setCompany("YOUR_COMPANY");
		setting.setGoogleServerClientId("YOUR_GOOGLE_SERVER_CLIENT_ID");
		setting.setFacebookAppId("YOUR_FACEBOOK_APP_ID");

		OMGGameSDK.init(this, setting, new ICallback<Void>() {
			@Override
			public void onCallback(int resultCode, String resultDesc, Void extraData) {

				// -1001 closes the activity, 0 only logs, and any other code is ignored; the
				// "Init" log below is printed right away, whatever the result.
				if (resultCode == OMGGameResult.INIT_RESULT_CODE_FAIL) {
					// 初始化失敗
					UnityManager.printLog("初始化失败");
					UnityPlayerActivity.this.finish();
				} else if (resultCode == OMGGameResult.INIT_RESULT_CODE_SUCCESS) {
					// 初始化成功
					UnityManager.printLog("初始化成功");
				}

			}
		});
		UnityManager.printLog("Init");
	}

	public void Login(){
		OMGGameSDK.login(this, new ICallback<OMGGameUserInfo>() {
			@Override
			public void onCallback(int resultCode, String resultDesc, OMGGameUserInfo extraData) {
				// setToken runs for every result code; only a null extraData is skipped there.
				setToken(extraData);
			}
		});
		UnityManager.printLog("Login");
	}

	public void Bind(){
		OMGGameSDK.bind(this, new ICallback<OMGGameUserInfo>() {
			@Override
			public void onCallback(int resultCode, String resultDesc, OMGGameUserInfo extraData) {
				setToken(extraData);
			}
		});
		UnityManager.printLog("Bind");
	}


	/**
	 * 切換帳號
	 */
	public void ChangeAccount() {
		OMGGameSDK.changeAccount(this, new ICallback<OMGGameUserInfo>() {
			@Override
			public void onCallback(int resultCode, String resultDesc, OMGGameUserInfo extraData) {
				setToken(extraData);
			}
		});
		UnityManager.printLog("ChangeAccount");
	}

	/**
	 * With null data the stored token and gid keep their old values.
	 */
	private void setToken(OMGGameUserInfo extraData){
		if (extraData!=null) {
			SDKData.Instance.setToken(extraData.getAccessToken());
			SDKData.Instance.setGid(extraData.getGid());
		}else{
			UnityManager.printLog("extraData 为空");
		}
	}

	private void Logout(){
		if (OMGGameSDK.logout(this)) {
			// 登出成功
			SDKData.Instance.setToken("");
			UnityManager.callUnityFunc("LogoutSuccess");
			UnityManager.printLog("登出成功");
		} else {
			// 登出失敗
			UnityManager.printLog("登出失败");
		}
		UnityManager.printLog("Logout");
	}

	public void Pay(String orderSerial,String productID,String productName,float productPrice,String currencyType,String extInfo){

		orderInfo = new OMGGameOrderInfo();
		orderInfo.setOrderSerial(orderSerial);
		orderInfo.setProductId(productID);
		orderInfo.setProductName(productName);
		// The float becomes a string by concatenation, e.g. 30.0f gives "30.0".
		orderInfo.setProductPrice(productPrice+"");
		orderInfo.setCurrencyType(currencyType);
		orderInfo.setExtInfo(extInfo);
		orderInfo.setPaymentType(1);

		OMGGameSDK.pay(this, orderInfo, new ICallback<OMGGameOrderInfo>() {
			@Override
			public void onCallback(int resultCode, String resultDesc, OMGGameOrderInfo extraData) {

				if (resultCode == OMGGameResult.PAY_RESULT_CODE_SUCCESS) {
					// 成功
					UnityManager.printLog("支付成功");
					Map<String, Object> eventValue = new HashMap<String, Object>();
					// Revenue comes from the stored order's price string, and the currency is
					// always TWD, whatever currencyType was passed.
					eventValue.put("af_revenue",orderInfo.getProductPrice());
					eventValue.put("af_content_type", orderInfo.getProductName());
					eventValue.put("af_content_id", orderInfo.getProductId());
					eventValue.put("af_currency","TWD");
					AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "af_purchase", eventValue);
				} else if (resultCode == OMGGameResult.PAY_RESULT_CODE_FAIL) {
					// 失敗
					UnityManager.printLog("支付失败");
				} else if (resultCode == OMGGameResult.PAY_RESULT_CODE_CANCEL) {
					// 取消
					UnityManager.printLog("支付取消");
				}

			}
		});
		UnityManager.printLog("Pay");
	}

	public void Personal() {
		OMGGameSDK.showPersonal(this);
		UnityManager.printLog("Personal");
	}

	public void GameCreatePlayer() {

		// The event is sent without any event values.
		AppsFlyerLib.getInstance().trackEvent(getApplicationContext(), "af_create_player", null);
		UnityManager.printLog("GameCreatePlayer");
	}
}
