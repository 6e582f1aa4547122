/*
 * Static pass-through layer over the ApiService singleton. Every method makes exactly one call on
 * the ApiService method of the same name and passes its arguments in the same order (initLogin
 * also inserts one literal), with the caller's callback receiving the result. It holds no state.
 * The callback type sets the result type: InitResult for initLogin, ApiResponse2 for getRequest,
 * and String for all others.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;

public class ApiFacade {

    public static void cancelRequests(String tag) {
        ApiService.getInstance().cancelRequests(tag);
    }

    /**
     * Inserts a fixed string literal as the barVer argument of initLogin, between channelId and
     * gameBarId. InitResultCallback matches this callback type.
     */
    public static void initLogin(Context context, String productId, String channelId, String gameBarId, String company, String tag, ICallback<InitResult> callback) {
        ApiService.getInstance().initLogin(context, productId, channelId, "3.2.2", gameBarId, company, tag, callback);
    }

    public static void sendSmsAuthCode(Context context, String phone, String authCode, String tag, ICallback<String> callback) {
        ApiService.getInstance().sendSmsAuthCode(context, phone, authCode, tag, callback);
    }

    public static void guestLogin(Context context, String tag, ICallback<String> callback) {
        ApiService.getInstance().guestLogin(context, tag, callback);
    }

    public static void reLogin(Context context, String session, String tag, ICallback<String> callback) {
        ApiService.getInstance().reLogin(context, session, tag, callback);
    }

    public static void sendEmailAuthCode(Context context, String mail, String tag, ICallback<String> callback) {
        ApiService.getInstance().sendEmailAuthCode(context, mail, tag, callback);
    }

    public static void forgetPassword(Context context, String account, String tag, ICallback<String> callback) {
        ApiService.getInstance().forgetPassword(context, account, tag, callback);
    }

    /**
     * The only method whose callback receives ApiResponse2 instead of a String.
     */
    public static void getRequest(Context context, String url, String tag, ICallback<ApiResponse2> callback) {
        ApiService.getInstance().getRequest(context, url, tag, callback);
    }

    public static void getPayLog(Context context, String tag, ICallback<String> callback) {
        ApiService.getInstance().getPayLog(context, tag, callback);
    }

    public static void getSdkMenu(Context context, String tag, ICallback<String> callback) {
        ApiService.getInstance().getSdkMenu(context, tag, callback);
    }

    public static void login(Context context, String account, String password, boolean autoLogin, String thridAccountKey, String tag, ICallback<String> callback) {
        ApiService.getInstance().login(context, account, password, autoLogin, thridAccountKey, tag, callback);
    }

    public static void reportType(Context context, String tag, ICallback<String> callback) {
        ApiService.getInstance().reportType(context, tag, callback);
    }

    /**
     * Arguments go to signUp by position. account, password and token are all Strings, so swapping
     * them still compiles but sends the wrong values.
     */
    public static void signUp(Context context, String account, String password, String token, boolean subscribe, String tag, ICallback<String> callback) {
        ApiService.getInstance().signUp(context, account, password, token, subscribe, tag, callback);
    }

    public static void getNewsDetail(Context context, int recordNo, String tag, ICallback<String> callback) {
        ApiService.getInstance().getNewsDetail(context, recordNo, tag, callback);
    }

    public static void resetPassword(Context context, String tempPassword, String newPassword, String newPasswordCheck, String tag, ICallback<String> callback) {
        ApiService.getInstance().resetPassword(context, tempPassword, newPassword, newPasswordCheck, tag, callback);
    }

    public static void getPaymentList(Context context, PaymentOrder paymentOrder, String tag, ICallback<String> callback) {
        ApiService.getInstance().getPaymentList(context, paymentOrder, tag, callback);
    }

    public static void rtnBillingResult(Context context, String session, String orderId, String tag, ICallback<String> callback) {
        ApiService.getInstance().rtnBillingResult(context, session, orderId, tag, callback);
    }

    public static void getReportList(Context context, int offset, int amount, String tag, ICallback<String> callback) {
        ApiService.getInstance().getReportList(context, offset, amount, tag, callback);
    }

    public static void getReportDetail(Context context, int problemId, String tag, ICallback<String> callback) {
        ApiService.getInstance().getReportDetail(context, problemId, tag, callback);
    }

    public static void getGameServer(Context context, String tag, ICallback<String> callback) {
        ApiService.getInstance().getGameServer(context, tag, callback);
    }

    public static void getGameRole(Context context, String account, String tag, ICallback<String> callback) {
        ApiService.getInstance().getGameRole(context, account, tag, callback);
    }

    /**
     * Ten values are forwarded in order to report. Nine of them are Strings, so reordering
     * parameters here compiles but mixes up the report's fields and the tag.
     */
    public static void report(Context context, int reportType, String inputName, String inputInfo, String fileName1, String fileName2, String fileName3, String fileData, String description, String tag, ICallback<String> callback) {
        ApiService.getInstance().report(context, reportType, inputName, inputInfo, fileName1, fileName2, fileName3, fileData, description, tag, callback);
    }

    public static void getNewsList(Context context, int newsType, int offset, int amount, String tag, ICallback<String> callback) {
        ApiService.getInstance().getNewsList(context, newsType, offset, amount, tag, callback);
    }

}
