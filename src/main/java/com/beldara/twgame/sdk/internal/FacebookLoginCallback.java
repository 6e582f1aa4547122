/*
 * Result of the Facebook sign-in: the access token goes to the sign-in page, a cancel or an error
 * ends FacebookLoginActivity with that result.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.function.account.FacebookLoginActivity;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final FacebookLoginActivity activity;

    public FacebookLoginCallback(FacebookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(LoginResult result) {
        FacebookLoginActivity.dispatchToken(activity, result.getAccessToken().getToken());
    }

    @Override
    public void onCancel() {
        FacebookLoginActivity.dispatchCancel(activity);
    }

    @Override
    public void onError(FacebookException error) {
        FacebookLoginActivity.dispatchLoginFailure(activity, error.getMessage());
    }
}
