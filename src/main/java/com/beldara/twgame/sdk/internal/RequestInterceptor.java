/*
 * Adds the configured headers and user agent to every request the SDK's HTTP client sends.
 */
package com.beldara.twgame.sdk.internal;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    public final Map<String, String> headers;
    public final String userAgent;

    public RequestInterceptor(Map<String, String> headers, String userAgent) {
        this.headers = headers;
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // A null map is skipped, so only the user agent can then be added.
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // header() replaces any value of the same name already on the request instead of
                // adding a second one, so configured headers override the caller's.
                builder.header(header.getKey(), header.getValue());
            }
        }
        // A null or empty user agent leaves the request's own User-Agent alone; set after the map,
        // this one wins over a User-Agent entry in headers.
        if (!TextUtils.isEmpty(userAgent)) {
            builder.header("User-Agent", userAgent);
        }
        return chain.proceed(builder.build());
    }
}
