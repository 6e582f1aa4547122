/*
 * Entry point for account operations: several login variants, SMS and email verification,
 * registration, password recovery and reset, and payment channel lists. Each method that takes a
 * callback first checks that one was given, then hands its arguments to a single ApiFacade call
 * along with a wrapper callback that receives the raw result and relays it to the caller. The
 * manager holds no state between calls, and each wrapper gets this manager as its owner. Three of
 * the login variants funnel into loginAndBind, and the three channel loaders share loadChannel.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.OMGGameSDKSetting;

import java.util.List;

/**
 * 帐号管理
 */
public class AccountManager {

	public static final String LOGIN_URL_PREFIX = "sdkme2://login?";

	/**
	 * 结果码
	 *
	 */
	public static class ResultCode {
		public static final int CODE_1000 = 1000;
		public static final int CODE_1001 = 1001;
		public static final int CODE_1003 = 1003;
		public static final int CODE_1004 = 1004;
		public static final int CODE_1005 = 1005;
		public static final int CODE_1010 = 1010;
		public static final int CODE_1011 = 1011;
	}

	/**
	 * 点卡类型
	 *
	 */
	public static class ChannelType {
		public static final String TYPE_0 = "0";
		public static final String TYPE_1 = "1";
		public static final String TYPE_2 = "2";
	}

	/**
	 * 游客登录
	 *
	 * @param context 活动上下文
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 登录结果回调
	 */
	public void guestLogin(Context context, String tag, ICallback<LoginAccount> callback) {
		// A missing callback only logs and returns, so no request is sent and the caller gets no
		// signal. Every method here that takes a callback guards the same way.
		if (callback == null) {
			Logger.info("guestLogin : callback is null");
			return;
		}
		// GuestLoginResponseCallback receives this manager and the context along with the caller's callback.
		ApiFacade.guestLogin(context, tag, new GuestLoginResponseCallback(this, context, callback));
	}

	/**
	 * 重新登录
	 *
	 * @param context 活动上下文
	 * @param session 用户会话
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 登录结果回调
	 */
	public void reLogin(Context context, String session, String tag,
			ICallback<LoginAccount> callback) {
		if (callback == null) {
			Logger.info("reLogin : callback is null");
			return;
		}
		// The session and tag go to ApiFacade.reLogin, and LoginResultCallback relays the result.
		ApiFacade.reLogin(context, session, tag, new LoginResultCallback(this, context, callback));
	}

	/**
	 * 帐号密码登录
	 *
	 * @param context 活动上下文
	 * @param account 帐号
	 * @param password 密码
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 登录结果回调
	 */
	public void loginWithAccount(Context context, String account, String password,
			String tag, ICallback<LoginAccount> callback) {
		// keepLive is fixed to true and bindAccount to an empty string. The null-callback check
		// happens in loginAndBind.
		loginAndBind(context, account, password, true, "", tag, callback);
	}

	/**
	 * 通行证登录
	 *
	 * @param context 活动上下文
	 * @param account 帐号
	 * @param token 登录的token
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 登录结果回调
	 */
	public void loginWithToken(Context context, String account, String token, String tag,
			ICallback<LoginAccount> callback) {
		// No password is sent, and keepLive is fixed to true.
		loginAndBind(context, account, "", true, token, tag, callback);
	}

	/**
	 * 登录并与已有帐号绑定
	 *
	 * @param context 活动上下文
	 * @param account 原帐号
	 * @param password 密码
	 * @param bindAccount 待绑定的帐号
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 登录结果回调
	 */
	public void loginWithBinding(Context context, String account, String password,
			String bindAccount, String tag,
			ICallback<LoginAccount> callback) {
		loginAndBind(context, account, password, true, bindAccount, tag, callback);
	}

	/**
	 * 帐号登录
	 *
	 * @param context 活动上下文
	 * @param account 帐号
	 * @param password 密码
	 * @param keepLive 是否保持登录
	 * @param bindAccount 待绑定帐号
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 登录结果回调
	 */
	public void loginAndBind(Context context, String account, String password, boolean keepLive, String bindAccount,
			String tag, ICallback<LoginAccount> callback) {
		if (callback == null) {
			Logger.info("loginAndBind : callback is null");
			return;
		}
		// keepLive is forwarded as given, and LoginResultCallback relays the outcome.
		ApiFacade.login(context, account, password, keepLive,
				bindAccount, tag, new LoginResultCallback(this, context, callback));
	}

	/**
	 * Sends phone, authCode and tag to ApiFacade.sendSmsAuthCode. ResetPasswordCallback relays a
	 * result that carries no data.
	 */
	public void verifySms(Context context, String phone, String authCode, String tag, ICallback<Void> callback) {
		if (callback == null) {
			Logger.info("verifySms : callback is null");
			return;
		}
		ApiFacade.sendSmsAuthCode(context, phone, authCode, tag,
				new ResetPasswordCallback(this, callback));
	}

	/**
	 * 快速申请帐号
	 *
	 * @param context 活动上下文
	 * @param account 帐号
	 * @param password 密码
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 结果回调
	 */
	public void register(Context context, String account, String password,
			String confirmPassword, boolean agree, String tag, ICallback<Void> callback) {
		if (callback == null) {
			Logger.info("register : callback is null");
			return;
		}
		// confirmPassword and agree are forwarded unchanged to ApiFacade.signUp, and
		// ResetPasswordCallback relays the result.
		ApiFacade.signUp(context, account, password, confirmPassword, agree, tag,
				new ResetPasswordCallback(this, callback));
	}

	/**
	 * 忘记密码
	 *
	 * @param context 活动上下文
	 * @param account 帐号
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 结果回调
	 */
	public void forgotPassword(Context context, String account, String tag,
			ICallback<String> callback) {
		if (callback == null) {
			Logger.info("forgotPassword : callback is null");
			return;
		}
		// The account and tag go to ApiFacade.forgetPassword, and ForgotResultCallback relays a
		// String-typed result.
		ApiFacade.forgetPassword(context, account, tag, new ForgotResultCallback(this, callback));
	}

	/**
	 * 重设帐号密码
	 *
	 * @param context 活动上下文
	 * @param account 未使用
	 * @param tempPassword 临时密码
	 * @param newPassword 新密码
	 * @param newPasswordCheck 确认新密码
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 结果回调
	 */
	public void resetPassword(Context context, String account, String tempPassword, String newPassword, String newPasswordCheck,
			String tag, ICallback<Void> callback) {
		if (callback == null) {
			Logger.info("resetPassword : callback is null");
			return;
		}
		// The account parameter is not forwarded; only the three passwords are sent, under the tag.
		// ResetPasswordCallback reports a server result of 1 as 0.
		ApiFacade.resetPassword(context, tempPassword, newPassword, newPasswordCheck, tag,
				new ResetPasswordCallback(this, callback));
	}

	/**
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 */
	public void logout(String tag) {
		// Only forwards tag to ApiFacade.cancelRequests. No callback is involved, and no session
		// is touched here.
		ApiFacade.cancelRequests(tag);
	}

	/**
	 * 获取点卡支付商列表
	 *
	 * @param context 活动上下文
	 * @param authToken 授权码
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 点卡列表结果回调
	 */
	private void loadChannel(Context context, String channelType, String authToken, String tag,
			ICallback<List<PayChannelInfo>> callback) {
		if (callback == null) {
			Logger.info("loadChannel : callback is null");
			return;
		}
		// The runtime setting is read on every call and dereferenced without a check, so it must
		// be set before any channel list is requested. The caller's authToken and the setting's
		// game id are sent, together with its company.
		OMGGameSDKSetting setting = SdkRuntime.getInstance().getSetting();
		ApiFacade.initLogin(context, channelType, authToken, setting.getGameId(), setting.getCompany(),
				tag, new PayChannelListCallback(this, context, callback));
	}

	/**
	 * 获取类型1的支付商列表
	 *
	 * @param context 活动上下文
	 * @param authToken 授权码
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 列表结果回调
	 */
	public void loadChannelsType1(Context context, String authToken, String tag,
			ICallback<List<PayChannelInfo>> callback) {
		// The three public loaders differ only in the channel type string: "1" here, and "0" and
		// "2" below.
		loadChannel(context, ChannelType.TYPE_1, authToken, tag, callback);
	}

	/**
	 * 获取类型0的支付商列表
	 *
	 * @param context 活动上下文
	 * @param authToken 授权码
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 列表结果回调
	 */
	public void loadChannelsType0(Context context, String authToken, String tag,
			ICallback<List<PayChannelInfo>> callback) {
		loadChannel(context, ChannelType.TYPE_0, authToken, tag, callback);
	}

	/**
	 * 获取类型2的支付商列表
	 *
	 * @param context 活动上下文
	 * @param authToken 授权码
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 列表结果回调
	 */
	public void loadChannelsType2(Context context, String authToken, String tag,
			ICallback<List<PayChannelInfo>> callback) {
		loadChannel(context, ChannelType.TYPE_2, authToken, tag, callback);
	}

	/**
	 * 验证Email
	 *
	 * @param context 活动上下文
	 * @param mail 邮箱地址
	 * @param tag 用于标识请求,可以通过cancelRequests取消请求
	 * @param callback 结果回调
	 */
	public void verifyEmail(Context context, String mail, String tag,
			ICallback<Void> callback) {
		if (callback == null) {
			Logger.info("verifyEmail : callback is null");
			return;
		}
		// mail and tag go to ApiFacade.sendEmailAuthCode, and ResetPasswordCallback relays the
		// outcome.
		ApiFacade.sendEmailAuthCode(context, mail, tag, new ResetPasswordCallback(this, callback));
	}
}
