/*
 * Wraps another ICallback and relays each code, message and data string to it unchanged, keeping a
 * reference to an ApiService.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;

public class LoginCallbackForwarder implements ICallback<String> {
 public final ICallback callback;
 public final ApiService owner;

 public LoginCallbackForwarder(ApiService owner, ICallback callback) {
    this.owner = owner;
    this.callback = callback;
 }

 @Override
 public void onCallback(int code, String msg, String data) {
    // The wrapped callback is raw-typed, so the data string reaches it without generic type
    // checks.
    this.callback.onCallback(code, msg, data);
 }
}
