/*
 * Reports a failed Google API connection to GoogleLoginActivity as a login failure.
 */
package com.beldara.twgame.sdk.internal;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.beldara.twgame.sdk.function.account.GoogleLoginActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleLoginConnectionFailedListener implements GoogleApiClient.OnConnectionFailedListener
{
    public final GoogleLoginActivity activity;

    public GoogleLoginConnectionFailedListener(GoogleLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult)
    {
        String errorMsg = connectionResult.getErrorMessage();
        // When the result carries no message text, the result's toString text is reported instead,
        // so the failure still has a description.
        if (TextUtils.isEmpty(errorMsg))
        {
            errorMsg = connectionResult.toString();
        }
        GoogleLoginActivity.dispatchLoginFailure(activity, errorMsg);
    }
}
