/*
 * Wraps the OkHttpUtils request builders behind one shared instance. Each request method sets the
 * URL and tag, and adds headers and parameters only when those maps are non-empty. It then either
 * runs the request asynchronously with a library Callback or blocks and returns the Response. The
 * tag is what cancelTag2 later matches. configure and initClient replace the OkHttpClient inside
 * OkHttpUtils, which affects requests built after the call.
 */
package com.beldara.twgame.sdk.internal;

import android.text.TextUtils;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class HttpClient {
    public static HttpClient instance = null;
    /**
     * Ten seconds expressed in milliseconds (10 × 1000 = 10000).
     */
    public static final long timeoutMillis = 10 * 1000;

    /**
     * Same double-checked creation as ApiService, locking on this class.
     */
    public static HttpClient getInstance() {
        if (instance == null) {
            synchronized (HttpClient.class) {
                if (instance == null) {
                    instance = new HttpClient();
                }
            }
        }
        return instance;
    }

    public void initClient() {
        // Installs an OkHttpClient with library defaults: no interceptor, no cookie jar and
        // OkHttp's default timeouts.
        OkHttpUtils.initClient(new OkHttpClient());
    }

    /**
     * Blocks until the reply arrives, so on Android it must run off the main thread or it throws
     * NetworkOnMainThreadException. The caller owns the returned Response and has to close it.
     */
    public Response postFormSync(String url, String tag, Map<String, String> headers,
                                 Map<String, String> params) throws IOException {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(url).tag(tag);
        if (headers != null && headers.size() > 0) {
            postFormBuilder.headers(headers);
        }
        if (params != null && params.size() > 0) {
            postFormBuilder.params(params);
        }
        return postFormBuilder.build().execute();
    }

    public void configure(SdkLogConfig sdkLogConfig) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // One timeout value from the config serves connect, read and write, all read as
        // milliseconds.
        builder.connectTimeout(sdkLogConfig.getTimeout(), TimeUnit.MILLISECONDS);
        builder.readTimeout(sdkLogConfig.getTimeout(), TimeUnit.MILLISECONDS);
        builder.writeTimeout(sdkLogConfig.getTimeout(), TimeUnit.MILLISECONDS);
        // Every request from this client passes through a RequestInterceptor built from the
        // config's headers and user agent.
        builder.addInterceptor(new RequestInterceptor(sdkLogConfig.getHeaders(), sdkLogConfig.getUserAgent()));
        // Cookies are stored only when the config asks for them; otherwise OkHttp's default jar
        // keeps none.
        if (sdkLogConfig.isUseCookies()) {
            builder.cookieJar(sdkLogConfig.getCookieJar());
        }
        OkHttpUtils.initClient(builder.build());
    }

    public void postForm(String url, String tag, Map<String, String> headers, Map<String, String> params, Callback callback) throws IOException {
        PostFormBuilder postFormBuilder = OkHttpUtils.post();
        postFormBuilder.url(url).tag(tag);
        if (headers != null && headers.size() > 0) {
            postFormBuilder.headers(headers);
        }
        if (params != null && params.size() > 0) {
            postFormBuilder.params(params);
        }
        // Enqueues the form POST and returns at once; the library delivers the result to the
        // callback.
        postFormBuilder.build().execute(callback);
    }

    public void postString(String url, String tag, String contentType,
                    Map<String, String> headers, String content, Callback callback) throws IOException {
        PostStringBuilder postStringBuilder = OkHttpUtils.postString();
        postStringBuilder.url(url).tag(tag);
        if (headers != null && headers.size() > 0) {
            postStringBuilder.headers(headers);
        }
        // With an empty content type, no media type is set on the builder, and empty content is
        // not passed to it either.
        if (!TextUtils.isEmpty(contentType)) {
            postStringBuilder.mediaType(MediaType.parse(contentType));
        }
        if (!TextUtils.isEmpty(content)) {
            postStringBuilder.content(content);
        }
        postStringBuilder.build().execute(callback);
    }

    public Response getSync(String url, String tag,
                            Map<String, String> headers, Map<String, String> params) throws IOException {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(url).tag(tag);
        if (headers != null && headers.size() > 0) {
            getBuilder.headers(headers);
        }
        if (params != null && params.size() > 0) {
            getBuilder.params(params);
        }
        return getBuilder.build().execute();
    }

    /**
     * Asynchronous GET; a non-empty parameter map is added to the URL as query parameters by the
     * GetBuilder.
     */
    public void getAsync(String url, String tag,
                  Map<String, String> headers, Map<String, String> params, Callback callback) throws IOException {
        GetBuilder getBuilder = OkHttpUtils.get();
        getBuilder.url(url).tag(tag);
        if (headers != null && headers.size() > 0) {
            getBuilder.headers(headers);
        }
        if (params != null && params.size() > 0) {
            getBuilder.params(params);
        }
        getBuilder.build().execute(callback);
    }

    /**
     * Blocks and returns the Response, with the same main-thread and closing rules as getSync.
     */
    public Response postStringSync(String url, String tag, String contentType,
                                   Map<String, String> headers, String content, Callback callback) throws IOException {
        PostStringBuilder postStringBuilder = OkHttpUtils.postString();
        postStringBuilder.url(url).tag(tag);
        if (headers != null && headers.size() > 0) {
            postStringBuilder.headers(headers);
        }
        if (!TextUtils.isEmpty(contentType)) {
            postStringBuilder.mediaType(MediaType.parse(contentType));
        }
        if (!TextUtils.isEmpty(content)) {
            postStringBuilder.content(content);
        }
        return postStringBuilder.build().execute();
    }

    public void downloadFile(String url, String tag, FileCallBack fileCallBack) throws IOException {
        // Downloads through an asynchronous GET with no headers or parameters, handing the
        // response to the FileCallBack.
        getAsync(url, tag, null, null, fileCallBack);
    }

    public void cancelTag2(String tag) {
        // Cancels queued and running calls that carry this tag in the client held by OkHttpUtils.
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}
