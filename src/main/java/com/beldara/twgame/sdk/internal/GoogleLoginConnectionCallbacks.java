/*
 * Once the activity's Google API client connects, signs out of Google sign-in and launches the
 * sign-in screen for a result.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.beldara.twgame.sdk.function.account.GoogleLoginActivity;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApiClient;

public class GoogleLoginConnectionCallbacks implements GoogleApiClient.ConnectionCallbacks
{
    public final GoogleLoginActivity activity;

    public GoogleLoginConnectionCallbacks(GoogleLoginActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle)
    {
        // Skipped when either the client or the sign-in API is null; then no screen appears and no
        // failure is reported.
        if (GoogleLoginActivity.getApiClient(activity) != null && Auth.GoogleSignInApi != null)
        {
            // Signing out first clears the cached account, so the user picks an account again
            // instead of reusing the last one.
            Auth.GoogleSignInApi.signOut(GoogleLoginActivity.getApiClient(activity));
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(GoogleLoginActivity.getApiClient(activity));
            // The result returns to the activity's onActivityResult with request code 1837.
            activity.startActivityForResult(signInIntent, 1837);
        }
    }

    /**
     * A suspended connection is ignored.
     */
    @Override
    public void onConnectionSuspended(int i)
    {

    }
}
