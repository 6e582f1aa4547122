/*
 * Settings for the SDK's HTTP client and its logging: log output, verbosity and tag, plus the
 * timeout, extra headers, user agent and cookie jar that HttpClient.configure applies.
 */
package com.beldara.twgame.sdk.internal;

import java.util.HashMap;
import java.util.Map;

import okhttp3.CookieJar;

public class SdkLogConfig {
    public boolean output;
    public LogOutput logOutput;
    public boolean verbose;
    public String tag = Logger.TAG;
    public long timeout = HttpClient.timeoutMillis;
    public Map<String, String> headers = new HashMap<>();
    public String userAgent;
    public boolean useCookies;
    public CookieJar cookieJar = CookieJar.NO_COOKIES;

    public void setOutput(boolean output, LogOutput logOutput) {
        this.output = output;
        this.logOutput = logOutput;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public long getTimeout() {
        return timeout;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public boolean isUseCookies() {
        return useCookies;
    }

    public CookieJar getCookieJar() {
        return cookieJar;
    }
}
