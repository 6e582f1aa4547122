/*
 * Static pass-through layer over the ApiService singleton. Every method makes exactly one call on
 * ApiService.getInstance() and passes its arguments in the same order (registerAccount also
 * inserts one literal), with the caller's callback receiving the result. It holds no state. The
 * facade names differ from the ApiService method names, so the ApiService call, not the facade
 * name, defines each request. The callback type sets the result type: InitResult for
 * registerAccount, ApiResponse2 for queryBindState, and String for all others.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;

public class ApiFacade {

    /**
     * Stores nothing here; it only forwards id to ApiService.cancelRequests.
     */
    public static void setChannelId(String id) {
        ApiService.getInstance().cancelRequests(id);
    }

    /**
     * Inserts a fixed string literal as the fourth initLogin argument, between password and
     * channelId. InitResultCallback matches this callback type.
     */
    public static void registerAccount(Context context, String account, String password, String channelId, String gameId, String loginNo, ICallback<InitResult> callback) {
        ApiService.getInstance().initLogin(context, account, password, "3.2.2", channelId, gameId, loginNo, callback);
    }

    /**
     * Maps to sendSmsAuthCode, with deviceId as the last string before the callback.
     */
    public static void loginByPassword(Context context, String account, String password, String deviceId, ICallback<String> callback) {
        ApiService.getInstance().sendSmsAuthCode(context, account, password, deviceId, callback);
    }

    public static void queryUserInfo(Context context, String accountId, ICallback<String> callback) {
        ApiService.getInstance().guestLogin(context, accountId, callback);
    }

    public static void requestSmsCode(Context context, String account, String password, ICallback<String> callback) {
        ApiService.getInstance().reLogin(context, account, password, callback);
    }

    public static void checkSmsCode(Context context, String account, String authCode, ICallback<String> callback) {
        ApiService.getInstance().sendEmailAuthCode(context, account, authCode, callback);
    }

    public static void bindAccount(Context context, String account, String payload, ICallback<String> callback) {
        ApiService.getInstance().forgetPassword(context, account, payload, callback);
    }

    /**
     * The only method whose callback receives ApiResponse2 instead of a String.
     */
    public static void queryBindState(Context context, String account, String payload, ICallback<ApiResponse2> callback) {
        ApiService.getInstance().getRequest(context, account, payload, callback);
    }

    public static void unbindAccount(Context context, String account, ICallback<String> callback) {
        ApiService.getInstance().getPayLog(context, account, callback);
    }

    public static void logout(Context context, String payload, ICallback<String> callback) {
        ApiService.getInstance().getSdkMenu(context, payload, callback);
    }

    /**
     * The boolean flag is passed unchanged to login in the fourth position.
     */
    public static void loginWithToken(Context context, String account, String phone, boolean flag, String gameId, String loginNo, ICallback<String> callback) {
        ApiService.getInstance().login(context, account, phone, flag, gameId, loginNo, callback);
    }

    public static void loadConfig(Context context, String path, ICallback<String> callback) {
        ApiService.getInstance().reportType(context, path, callback);
    }

    /**
     * Arguments go to signUp by position. amount, type and orderId are all Strings, so swapping
     * them still compiles but sends the wrong values.
     */
    public static void submitPayment(Context context, String amount, String type, String orderId, boolean isFreeze, String frequency, ICallback<String> callback) {
        ApiService.getInstance().signUp(context, amount, type, orderId, isFreeze, frequency, callback);
    }

    public static void reportEvent(Context context, int eventId, String key, ICallback<String> callback) {
        ApiService.getInstance().getNewsDetail(context, eventId, key, callback);
    }

    public static void updateProfile(Context context, String account, String password, String payload, String gameId, ICallback<String> callback) {
        ApiService.getInstance().resetPassword(context, account, password, payload, gameId, callback);
    }

    public static void authorizeWithType(Context context, PaymentOrder order, String payload, ICallback<String> callback) {
        ApiService.getInstance().getPaymentList(context, order, payload, callback);
    }

    public static void sendFeedback(Context context, String content, String image, String phone, ICallback<String> callback) {
        ApiService.getInstance().rtnBillingResult(context, content, image, phone, callback);
    }

    /**
     * Both ints are forwarded to getReportList by position: pageCount first, pageNumber second.
     */
    public static void fetchPage(Context context, int pageCount, int pageNumber, String info, ICallback<String> callback) {
        ApiService.getInstance().getReportList(context, pageCount, pageNumber, info, callback);
    }

    public static void fetchList(Context context, int dataType, String payload, ICallback<String> callback) {
        ApiService.getInstance().getReportDetail(context, dataType, payload, callback);
    }

    public static void fetchDetail(Context context, String contentId, ICallback<String> callback) {
        ApiService.getInstance().getGameServer(context, contentId, callback);
    }

    public static void fetchByKey(Context context, String key, String value, ICallback<String> callback) {
        ApiService.getInstance().getGameRole(context, key, value, callback);
    }

    /**
     * Ten values are forwarded in order to report. Eight of them are Strings, so reordering
     * parameters here compiles but mixes up the token, ids, content, channelId and url.
     */
    public static void submitOrder(Context context, int type, String token, String playerId, String roleId, String serverId, String content, String channelId, String url, String tag, ICallback<String> callback) {
        ApiService.getInstance().report(context, type, token, playerId, roleId, serverId, content, channelId, url, tag, callback);
    }

    /**
     * startTime and endTime are plain ints passed unchanged to getNewsList.
     */
    public static void fetchRange(Context context, int startTime, int endTime, int type, String loginNo, ICallback<String> callback) {
        ApiService.getInstance().getNewsList(context, startTime, endTime, type, loginNo, callback);
    }

}
