/*
 * Sends each SDK server call. A public method builds the URL from ServerConfig, turns its
 * arguments into JSON with RequestJsonBuilder, wraps the caller's callback in a forwarder made for
 * that request, and hands both to the shared HttpClient, whose response object later calls the
 * forwarder. Most calls go through postJson or getWithParams with a ResponseCallback; guest login,
 * re-login and login use ApiResponseCallback, and getRequest uses ApiResponse2Callback. Every request
 * method does nothing when its callback is null. If sending throws IOException, the callback is
 * called at once with Integer.MIN_VALUE, the localized network error text and null data.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;

import java.io.IOException;
import java.util.Map;

/**
 * HTTP接口仓库
 */
public class ApiService {
    /**
     * Shared instance, created by getInstance on first use.
     */
    public static ApiService instance = null;

    /**
     * Log tag for the request lines written before each POST and GET.
     */
    public static final String logTag = "HTTP";

    /**
     * Content type for every JSON POST sent here, including the three calls that go to HttpClient
     * directly instead of through postJson.
     */
    public final String contentType = "application/json; charset=utf-8";

    public ApiService() {
    }

    /**
     * Double-checked creation: the outer check skips locking once the instance exists, and the
     * inner check stops two threads that both saw null from each building one. It locks on
     * HttpClient.class, the same monitor HttpClient.getInstance uses.
     */
    public static ApiService getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new ApiService();
                }
            }
        }
        return instance;
    }

    /**
     * 请求短信验证码
     *
     * @param context  上下文
     * @param phone    手机号码
     * @param authCode 验证码
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void sendSmsAuthCode(
            Context context, String phone, String authCode, String tag, ICallback<String> callback) {
        // A null callback means no request is sent and no error is reported; the same guard opens
        // every request method in this class.
        if (callback == null) {
            return;
        }
        // Each request path is appended to the API base URL, which ServerConfig chooses between
        // production and staging hosts.
        String url = ServerConfig.getApiBaseUrl() + "/api/Register/SMSAuth";
        String params = RequestJsonBuilder.buildLoginJson(phone, authCode);
        // Each endpoint here gets its own forwarder class around the caller's callback, and
        // postJson wraps that forwarder in a ResponseCallback.
        postJson(context, url, tag, params, new SmsAuthCallbackForwarder(this, callback));
    }

    /**
     * 游客登录
     *
     * @param context  上下文
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void guestLogin(Context context, String tag, ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/Login/GuestLogin";
        try {
            // Guest login is a GET with no headers or parameters, and its relay is wrapped in
            // ApiResponseCallback rather than the ResponseCallback that getWithParams uses.
            HttpClient.getInstance().getAsync(url, tag, null, null, new ApiResponseCallback(context, new StringCallbackRelay(this, callback)));
        } catch (IOException e) {
            // This path runs only when building or enqueueing the request throws, so the caller
            // receives the failure synchronously on the calling thread instead of later from the
            // HTTP client.
            callback.onCallback(Integer.MIN_VALUE,
                    context.getResources().getString(R.string.tw_net_error), null);
            e.printStackTrace();
        }
    }

    /**
     * 重登录（SESSION失效时调用）
     *
     * @param context  上下文
     * @param session  用户会话
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void reLogin(Context context, String session, String tag, ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/Login/ReLogin";
        // The session string becomes the JSON body, posted straight through HttpClient with the
        // shared content type and no extra headers.
        String params = RequestJsonBuilder.buildTokenJson(session);
        try {
            Logger.warn(logTag, "http_req = " + url);
            HttpClient.getInstance().postString(url, tag, contentType, null,
                    params, new ApiResponseCallback(context, new StringCallbackProxy(this, callback)));
        } catch (IOException e) {
            callback.onCallback(Integer.MIN_VALUE,
                    context.getResources().getString(R.string.tw_net_error), null);
            e.printStackTrace();
        }
    }

    /**
     * 请求邮件验证码
     *
     * @param context  上下文
     * @param mail     邮箱地址
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void sendEmailAuthCode(
            Context context, String mail, String tag, ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/Register/EmailAuth";
        String params = RequestJsonBuilder.buildEmailJson(mail);
        postJson(context, url, tag, params, new EmailAuthCallbackForwarder(this, callback));
    }

    /**
     * 忘记密码
     *
     * @param context  上下文
     * @param account  邮箱或手机号
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void forgetPassword(
            Context context, String account, String tag, ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/Register/Forget";
        // The account, either an email or a phone number, goes into the body through
        // buildAccountJson.
        String params = RequestJsonBuilder.buildAccountJson(account);
        postJson(context, url, tag, params, new ForgetPasswordCallbackForwarder(this, callback));
    }

    /**
     * 取得SDK菜单
     *
     * @param context  上下文
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void getSdkMenu(Context context, String tag, ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/SDK/SDKMenu";
        // A GET with a null parameter map, so nothing is added to the URL.
        getWithParams(context, url, tag, null, new SdkMenuCallbackForwarder(this, callback));
    }

    /**
     * 初始化登录
     *
     * @param context      上下文
     * @param productId    产品编号
     * @param channelId    渠道编号
     * @param barVer       SDK版本
     * @param gameBarId    游戏编号
     * @param company      公司
     * @param tag          用于标识请求,可以通过cancelRequests取消请求
     * @param initCallback 回调接口
     */
    public void initLogin(Context context,
                          String productId, String channelId, String barVer, String gameBarId,
                          String company, String tag, ICallback<InitResult> initCallback) {
        if (initCallback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/Login/Init";
        String params = RequestJsonBuilder.buildDeviceInfoJson(context, productId, channelId, barVer, gameBarId, company);
        // productId and channelId go into the request body and are also handed to
        // PaymentInfoCallback, so the init result handler receives them together with the server
        // reply.
        postJson(context, url, tag, params, new PaymentInfoCallback(this, productId,channelId,initCallback));
    }

    /**
     * 通用GET请求
     *
     * @param context  上下文
     * @param url      请求地址
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void getRequest(Context context, String url, String tag, final ICallback<ApiResponse2> callback) {
        if (callback == null) {
            return;
        }
        // Unlike the other calls, url is used exactly as given and is not appended to the API base
        // URL. The caller's callback receives an ApiResponse2 rather than a String, through
        // SdkResponseForwarder inside ApiResponse2Callback.
        try {
            HttpClient.getInstance().getAsync(url, tag, null, null,
                    new ApiResponse2Callback(context,
                            new SdkResponseForwarder(this, callback)));
        } catch (IOException e) {
            callback.onCallback(Integer.MIN_VALUE,
                    context.getResources().getString(R.string.tw_net_error), null);
            e.printStackTrace();
        }
    }

    /**
     * 取得问题单项目分类
     *
     * @param context  上下文
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void reportType(Context context, String tag, final ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/SDK/ReportType";
        getWithParams(context, url, tag, null, new ReportTypeCallbackForwarder(this, callback));
    }

    /**
     * 请求支付记录
     *
     * @param context  上下文
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void getPayLog(Context context, String tag, ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/SDK/PayLog";
        getWithParams(context, url, tag, null, new PayLogCallbackForwarder(this, callback));
    }

    /**
     * 普通登录
     *
     * @param context         上下文
     * @param account         帐号( 邮箱或手机号码 )
     * @param password        登陆密码
     * @param autoLogin       是否自动登录
     * @param thridAccountKey 第三方登陆渠道标识
     * @param tag             用于标识请求,可以通过cancelRequests取消请求
     * @param callback        回调接口
     */
    public void login(
            Context context, String account, String password, boolean autoLogin,
            String thridAccountKey, String tag, final ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/Login/Login";
        // Posts the account, password, auto-login flag and third-party key as JSON. Like reLogin,
        // it skips postJson so the reply passes through ApiResponseCallback.
        String params = RequestJsonBuilder.buildAccountFormJson(
                account, password, autoLogin, thridAccountKey);
        try {
            Logger.warn(logTag, "http_req = " + url);
            HttpClient.getInstance().postString(url, tag, contentType, null,
                    params, new ApiResponseCallback(context, new LoginCallbackForwarder(this, callback)));
        } catch (IOException e) {
            callback.onCallback(Integer.MIN_VALUE,
                    context.getResources().getString(R.string.tw_net_error), null);
            e.printStackTrace();
        }
    }

    /**
     * 绑定邮箱/手机
     *
     * @param context  上下文
     * @param account  帐号( 邮箱或手机号码 )
     * @param password 密码
     * @param token    用户令牌
     * @param subscribe 是否接收推送
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void signUp(Context context, String account, String password,
                       String token, boolean subscribe, String tag, ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/Register/SignUp";
        final String params = RequestJsonBuilder.buildBindJson(account, password, token, subscribe);
        postJson(context, url, tag, params, new SignUpCallbackForwarder(this, callback));
    }

    public void resetPassword(Context context, String tempPassword, String newPassword,
                              String newPasswordCheck, final String tag, final ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/Register/Reset";
        // The temporary password, the new password and its confirmation are sent as given; this
        // method does not compare the two new passwords.
        String params = RequestJsonBuilder.buildPasswordChangeJson(tempPassword, newPassword, newPasswordCheck);
        postJson(context, url, tag, params, new StringCallbackForwarder(this, callback));
    }

    public void getPaymentList(Context context, PaymentOrder paymentOrder,
                               String tag, ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/SDK/GetPaymentList";
        // The whole PaymentOrder is turned into the JSON body by buildTradeOrderJson.
        String params = RequestJsonBuilder.buildTradeOrderJson(paymentOrder);
        postJson(context, url, tag, params, new StringCallbackForwarder(this, callback));
    }

    public void rtnBillingResult(Context context, String session, String orderId,
                                 String tag, ICallback<String> consumeCallback) {
        if (consumeCallback == null) {
            return;
        }
        // Billing results go to the billing base URL rather than the API base URL, under a path of
        // their own.
        String url = ServerConfig.getBillingBaseUrl()
                + "/SDK/purchase/GooglePlay/RtnBillingResult.ashx";
        // The session and order id form the body through buildGamebarInfoJson.
        String params = RequestJsonBuilder.buildGamebarInfoJson(session, orderId);
        postJson(context, url, tag, params, new StringCallbackForwarder(this, consumeCallback));
    }

    public void getReportList(Context context, int offset, int amount,
                              String tag, ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/SDK/ReportList";
        // offset and amount are placed in the body unchecked; negative or zero values are not
        // rejected here.
        String params = RequestJsonBuilder.buildPageJson(offset, amount);
        postJson(context, url, tag, params, new PassThroughCallback(this, callback));
    }

    public void getReportDetail(Context context, int problemId, String tag,
                                ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/SDK/ReportDetail";
        // The problem id alone forms the body through buildIdJson.
        String params = RequestJsonBuilder.buildIdJson(problemId);
        postJson(context, url, tag, params, new RelayCallback(this, callback));
    }

    public void getGameServer(Context context, String tag, final ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/SDK/GameServer";
        // A GET with no parameters.
        getWithParams(context, url, tag, null, new ForwardCallback(this, callback));
    }

    public void getGameRole(Context context, String account, String tag, final ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/SDK/GameRole";
        // The account name is sent as the body through buildNameJson.
        String params = RequestJsonBuilder.buildNameJson(account);
        postJson(context, url, tag, params, new DelegateCallback(this, callback));
    }

    /**
     * 意见反馈
     *
     * @param context    上下文
     * @param reportType 反馈类型
     */
    public void report(
            Context context,
            int reportType,
            String inputName,
            String inputInfo,
            String fileName1,
            String fileName2,
            String fileName3,
            String fileData,
            String description,
            String tag,
            final ICallback<String> cb) {
        if (cb == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/SDK/Report";
        // All eight report fields, including the three attachment file names and fileData, are
        // packed into one JSON body, so any attachment content travels inside the same POST
        // string.
        String params = RequestJsonBuilder.buildPaymentJson(reportType, inputName, inputInfo,
                fileName1, fileName2, fileName3, fileData, description);
        postJson(context, url, tag, params, new ForwardingCallback(this, cb));
    }

    /**
     * 公告列表
     *
     * @param context  上下文
     * @param offset   起始index
     * @param amount   取得数量
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void getNewsList(
            Context context, int newsType, int offset, int amount, String tag, ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/SDK/GetNewsList";
        // newsType is sent along with the offset and amount paging values.
        String params = RequestJsonBuilder.buildRangeJson(newsType, offset, amount);
        postJson(context, url, tag, params, new NewsListCallbackForwarder(this, callback));
    }

    /**
     * 公告详情
     *
     * @param context  上下文
     * @param recordNo 公告编号
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    public void getNewsDetail(Context context, int recordNo, String tag, ICallback<String> callback) {
        if (callback == null) {
            return;
        }
        String url = ServerConfig.getApiBaseUrl() + "/api/SDK/GetNewsDetail";
        // The record number is sent through buildNoticeJson.
        String params = RequestJsonBuilder.buildNoticeJson(recordNo);
        postJson(context, url, tag, params, new StringCallbackForwarder(this, callback));
    }

    /**
     * 通用GET请求
     */
    private void getWithParams(Context context, String url, String tag, Map<String, String> params, ICallback<String> callback) {
        // Logs the parameter map rather than the URL; every caller passes null, so the line reads
        // "http_req = null".
        try {
            Logger.warn(logTag, "http_req = " + params);
            // The context given to ResponseCallback is the same one the error path below uses to
            // load the network error string.
            HttpClient.getInstance().getAsync(url, tag, null,
                    params, new ResponseCallback(context, callback));
        } catch (IOException e) {
            callback.onCallback(Integer.MIN_VALUE,
                    context.getResources().getString(R.string.tw_net_error), null);
            e.printStackTrace();
        }
    }

    /**
     * 通用POST请求
     *
     * @param context  上下文
     * @param url      接口地址
     * @param params   请求参数json
     * @param tag      用于标识请求,可以通过cancelRequests取消请求
     * @param callback 回调接口
     */
    private void postJson(Context context,
                          String url, String tag, String params, ICallback<String> callback) {
        try {
            // Logs the target URL at warn level before every JSON POST.
            Logger.warn(logTag, "http_req = " + url);
            // The shared content type marks the body as UTF-8 JSON; no extra headers are sent.
            HttpClient.getInstance().postString(url, tag, contentType, null,
                    params, new ResponseCallback(context, callback));
        } catch (IOException e) {
            callback.onCallback(Integer.MIN_VALUE,
                    context.getResources().getString(R.string.tw_net_error), null);
            e.printStackTrace();
        }
    }

    /**
     * 取消某一标签的请求
     *
     * @param tag 标签
     */
    public void cancelRequests(String tag) {
        // Cancels pending requests sent with this tag through OkHttpUtils; requests sent with
        // other tags keep running.
        HttpClient.getInstance().cancelTag2(tag);
    }
}
