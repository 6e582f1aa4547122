/*
 * Runs Google login or account binding through a web page. readIntentExtras loads the login URL
 * into a JavaScript-enabled BoleWebView whose client is given this activity. dispatchGoogleLogin
 * builds and connects a GoogleApiClient that asks for an ID token, with connection callbacks that
 * reach the client through getApiClient. Sign-in results with REQUEST_CODE_FOR_GOOGLE are parsed
 * in onActivityResult. A non-empty ID token is sent to the page as a script, and cancel or failure
 * finishes with a result intent. The static currentFunction picks bind or login result codes, and
 * onDestroy releases the API client.
 */
package com.beldara.twgame.sdk.function.account;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.internal.DialogHelper;
import com.beldara.twgame.sdk.internal.GoogleLoginConnectionCallbacks;
import com.beldara.twgame.sdk.internal.GoogleLoginConnectionFailedListener;
import com.beldara.twgame.sdk.internal.GoogleLoginListener;
import com.beldara.twgame.sdk.internal.JsScriptBuilder;
import com.beldara.twgame.sdk.internal.Logger;
import com.beldara.twgame.sdk.internal.LoginListener;
import com.beldara.twgame.sdk.widget.webview.BoleWebView;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

/**
 * 登录流程:调用谷歌登录，拿到idToken后交给网页完成登录
 */
 public class GoogleLoginActivity extends FragmentActivity
{

    public BoleWebView mWebView;
    /**
     * Static, so it is shared by every instance and keeps the last launch's value; it starts as
     * the LOGIN ordinal.
     */
    public static int            currentFunction    = FUNCTION.LOGIN.ordinal();
    public LoginListener         webViewClient = new GoogleLoginListener(this);
    public String                loginUrl  = "";
    public String                accessToken  = "";
    public DialogHelper          loadingHelper = null;
    /**
     * Created by loginWithGoogle and set back to null in onDestroy, so getApiClient may return
     * null before login or after destruction.
     */
    public GoogleApiClient                      mApiClient;
    public GoogleApiClient.ConnectionCallbacks mConnectionCallbacks = new GoogleLoginConnectionCallbacks(this);
    public GoogleApiClient.OnConnectionFailedListener mOnConnectionFailedListener = new GoogleLoginConnectionFailedListener(this);

    /**
     * onActivityResult handles only this code, so the sign-in intent must be started with it for
     * its result to be read.
     */
    public static final int REQUEST_CODE_FOR_GOOGLE = 1837;

    @Override
    public void onCreate(@Nullable Bundle b)
    {
        super.onCreate(b);
        initViews();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }


    private void initViews()
    {
        mWebView = new BoleWebView(this);
        loadingHelper = new DialogHelper(this);

        configureWebView();

        readIntentExtras();
    }

    private void configureWebView()
    {
        WebSettings settings = mWebView.getSettings();
        String userAgent = mWebView.getSettings().getUserAgentString();
        // Removes the "; wv" token from the default user agent, so pages see the string without
        // it.
        settings.setUserAgentString(userAgent.replace("; wv", ""));
        // Form data and passwords are not saved, and LOAD_NO_CACHE fetches every page from the
        // network.
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);


        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        mWebView.setWebViewClient(webViewClient);
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    private void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing loads, no progress dialog appears, and the fields keep their
        // defaults.
        if (bundle == null)
        {
            return;
        }
        // A missing function key gives 0, the LOGIN ordinal, so login is the default.
        currentFunction = bundle.getInt(AccountActivity.BUNDLE_KEY_FUNCTION);
        loginUrl = bundle.getString(AccountActivity.BUNDLE_KEY_LOGIN_URL);

        if (currentFunction == FUNCTION.BIND.ordinal())
        {
            // Only binding reads the game access token; login leaves it "".
            accessToken = bundle.getString(AccountActivity.BUNDLE_KEY_ACCESS_TOKEN);
        }

        // The progress dialog appears before the page load, and helpers reach it through
        // getLoadingHelper.
        loadingHelper.showProgress(R.string.tw_loading_login);
        loadLoginPage();
    }

    private void loadLoginPage()
    {
        mWebView.loadUrl(loginUrl);
    }

    private void loginWithGoogle(String clientId)
    {
        // requestIdToken with the given client ID is what makes a successful result carry the ID
        // token that handleIdToken needs; email and ID are requested too.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken(clientId)
                .build();

        // Build a GoogleApiClient with access to GoogleSignIn.API and the options above.
        mApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(mConnectionCallbacks)
                .addOnConnectionFailedListener(mOnConnectionFailedListener)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
        // connect returns at once, and the outcome arrives later through mConnectionCallbacks or
        // mOnConnectionFailedListener.
        mApiClient.connect();

    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        // Both listeners are unregistered before disconnect, so neither is called on this
        // destroyed activity, and the field is nulled for getApiClient.
        if (mApiClient != null)
        {
            mApiClient.unregisterConnectionCallbacks(mConnectionCallbacks);
            mApiClient.unregisterConnectionFailedListener(mOnConnectionFailedListener);
            mApiClient.disconnect();
            mApiClient = null;
        }
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Other request codes and null data are ignored with no result set, so the activity stays
        // open.
        if (requestCode == REQUEST_CODE_FOR_GOOGLE)
        {
            if (data != null)
            {
                GoogleSignInResult signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
                if (signInResult != null)
                {
                    // Success also needs a non-null account, since the ID token is read from it.
                    if (signInResult.isSuccess() && signInResult.getSignInAccount() != null)
                    {
                        handleIdToken(signInResult.getSignInAccount().getIdToken());
                    }
                    else
                    { //登录失败
                        Status status = signInResult.getStatus();
                        // Either the canceled flag or the SIGN_IN_CANCELLED status code counts as
                        // a user cancel; every other status is a failure.
                        if (status.isCanceled() || status.getStatusCode() == GoogleSignInStatusCodes.SIGN_IN_CANCELLED)
                        {
                            onCancel();
                        }
                        else
                        {
                            String msg = status.getStatusMessage();
                            // When the status has no message, its toString text becomes the
                            // failure message instead.
                            onLoginFailure(TextUtils.isEmpty(msg) ? status.toString() : msg);
                        }
                    }
                }
                else
                {
                    // A null parse result is treated as a failure with a fixed message.
                    onLoginFailure("Google Service is stopped!");
                }
            }
        }
    }

    private void handleIdToken(String idToken)
    {
        // An empty ID token is only logged: no script loads, no result is set, and the activity
        // stays open.
        if (TextUtils.isEmpty(idToken))
        {
            Logger.warn("googleAccessToken is null ");
            return;
        }

        // Binding sends the ID token and the game access token; login sends "" as the second
        // argument.
        if (currentFunction == FUNCTION.BIND.ordinal())
        {
            mWebView.loadUrl(JsScriptBuilder.buildGLoginScript(idToken, accessToken));
        }
        else
        {
            mWebView.loadUrl(JsScriptBuilder.buildGLoginScript(idToken, ""));
        }
    }

    /**
     * Result codes are -3001 for a bind failure and -2001 for a login failure; cancel uses -3002
     * and -2002, and success uses 0 for both.
     */
    private void onLoginFailure(String msg)
    {
        if (currentFunction == FUNCTION.BIND.ordinal())
        {
            finishWithResult(-3001, msg, null);
        }
        else

        {
            finishWithResult(-2001, msg, null);
        }
    }

    private void onCancel()
    {
        if (currentFunction == FUNCTION.BIND.ordinal())
        {
            finishWithResult(-3002, getString(R.string.tw_bind_cancel), null);
        }
        else
        {
            finishWithResult(-2002, getString(R.string.tw_login_cancel), null);
        }
    }

    private void onLoginSuccess(OMGGameUserInfo data)
    {
        if (currentFunction == FUNCTION.BIND.ordinal())
        {
            finishWithResult(0, getString(R.string.tw_bind_success), data);
        }
        else
        {
            finishWithResult(0, getString(R.string.tw_login_success), data);
        }
    }

    private void finishWithResult(int resultCode, String resultDesc, OMGGameUserInfo data)
    {
        // Uses the same keys as AccountActivity.setAccountResult and always RESULT_OK; callers
        // read the outcome from the code extra.
        Intent intent = new Intent();
        intent.putExtra("intent_key_callback_result_code", resultCode);
        intent.putExtra("intent_key_callback_result_desc", resultDesc);
        intent.putExtra("intent_key_callback_extradata", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // Accessors used by the web view client and the Google API callbacks
    public static DialogHelper getLoadingHelper(GoogleLoginActivity activity)
    {
        return activity.loadingHelper;
    }

    /**
     * Each wrapper calls the private method of the same purpose on the given instance, so helper
     * classes can drive the flow.
     */
    public static void dispatchLoginFailure(GoogleLoginActivity activity, String msg)
    {
        activity.onLoginFailure(msg);
    }

    public static void dispatchGoogleLogin(GoogleLoginActivity activity, String clientId)
    {
        activity.loginWithGoogle(clientId);
    }

    public static GoogleApiClient getApiClient(GoogleLoginActivity activity)
    {
        return activity.mApiClient;
    }

    public static void dispatchLoginSuccess(GoogleLoginActivity activity, OMGGameUserInfo data)
    {
        activity.onLoginSuccess(data);
    }

    /**
     * Ordinals travel as ints in BUNDLE_KEY_FUNCTION, with LOGIN 0 and BIND 1; reordering the
     * constants changes the values callers must send.
     */
    public enum FUNCTION
    {
        LOGIN,
        BIND
    }
}
