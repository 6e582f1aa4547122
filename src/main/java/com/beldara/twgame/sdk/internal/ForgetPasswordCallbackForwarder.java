/*
 * Passes each string response, with its code and message, unchanged to the wrapped callback.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

/**
 * 本类直接将响应转发给外部回调。
 */
public class ForgetPasswordCallbackForwarder implements ICallback<String> {
    /**
     * 拥有本对象的{@link ApiService}对象。
     */
    public final ApiService owner;
    /**
     * The raw ICallback type lets any callback receive the string data.
     */
    public final ICallback callback;

    /**
     * 构造函数。
     *
     * @param callback 需要转发响应的回调。
     */
    public ForgetPasswordCallbackForwarder(ApiService owner, ICallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String message, String data) {
        this.callback.onCallback(code, message, data);
    }

}
