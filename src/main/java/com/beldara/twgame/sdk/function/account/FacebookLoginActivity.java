/*
 * Runs Facebook login or account binding through a web page. readIntentExtras loads the login URL
 * into a JavaScript-enabled BoleWebView. The web view client and the Facebook callback, both given
 * this activity, use the static dispatch methods to reach its private steps. dispatchFacebookLogin
 * starts the Facebook SDK login. dispatchToken loads a script carrying the Facebook token, plus
 * the game access token when binding. Success, failure and cancel each finish with a result
 * intent, and the static currentFunction picks bind or login result codes and messages.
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
import com.beldara.twgame.sdk.internal.FacebookLoginCallback;
import com.beldara.twgame.sdk.internal.FacebookWebViewClient;
import com.beldara.twgame.sdk.internal.JsScriptBuilder;
import com.beldara.twgame.sdk.internal.Logger;
import com.beldara.twgame.sdk.internal.LoginListener;
import com.beldara.twgame.sdk.widget.webview.BoleWebView;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

/*
 * Fb登录流程：调用FB SDK登录，然后使用登录拿到的accessToken货授权码换取服务端的userInfo
 */

 public class FacebookLoginActivity extends FragmentActivity
{



    /**
     * Created only in loginWithFacebook; onActivityResult passes every result to it.
     */
    public            CallbackManager       callbackManager;
    /**
     * Static, so every instance shares it and it keeps the last launch's value; it starts as the
     * LOGIN ordinal.
     */
    public static     int              currentFunction = FUNCTION.LOGIN.ordinal();
    public BoleWebView          mWebView;
    public LoginListener        mWebViewClient  = new FacebookWebViewClient(this);
    public FacebookCallback<LoginResult> mFacebookCallback = new FacebookLoginCallback(this);
    public LoginManager mLoginManager;
    /**
     * Replaced by the bundle value in readIntentExtras; Bundle.getString gives null there when the
     * key is absent.
     */
    public String               loginUrl        = "";
    public String               accessToken     = "";
    public DialogHelper         mLoadingHelper = null;

    public static final int REQUEST_CODE_FOR_FACEBOOK = 1838;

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
        setContentView(mWebView);
        mLoadingHelper = new DialogHelper(this);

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
        // Form data and passwords are not saved, and LOAD_NO_CACHE makes each load come from the
        // network, not the cache.
        settings.setSaveFormData(false);
        settings.setSavePassword(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        mWebView.setWebViewClient(mWebViewClient);
        mWebView.setWebChromeClient(new WebChromeClient());
    }

    private void readIntentExtras()
    {
        Bundle bundle = getIntent().getExtras();
        // Without extras there is no progress dialog and no page load, and the fields keep their
        // defaults.
        if (bundle == null)
        {
            return;
        }
        loginUrl = bundle.getString(AccountActivity.BUNDLE_KEY_LOGIN_URL);
        // getInt returns 0 for a missing key, which equals FUNCTION.LOGIN.ordinal(), so login is
        // the default.
        currentFunction = bundle.getInt(AccountActivity.BUNDLE_KEY_FUNCTION);

        if (currentFunction == FUNCTION.BIND.ordinal())
        {
            // Only binding reads the game access token; for login it stays "" and is never sent.
            accessToken = bundle.getString(AccountActivity.BUNDLE_KEY_ACCESS_TOKEN);
        }

        // The dialog stays up while the page loads; helpers reach it through getLoadingHelper.
        mLoadingHelper.showProgress(R.string.tw_loading_login);
        loadLoginPage();
    }

    private void loadLoginPage()
    {
        mWebView.loadUrl(loginUrl);
    }

    private void loginWithFacebook(String appID)
    {
        // The app ID and name are set before sdkInitialize, so the SDK starts with the ID passed
        // in at runtime.
        FacebookSdk.setApplicationId(appID);
        FacebookSdk.setApplicationName(String.valueOf(getPackageManager().getApplicationLabel(getApplicationInfo())));
        FacebookSdk.sdkInitialize(getApplicationContext());

        mLoginManager = LoginManager.getInstance();
        // Logging out first clears any current Facebook session, so the login below starts fresh.
        mLoginManager.logOut();
        callbackManager = CallbackManager.Factory.create();
        // The callback is registered before login so the result reaches mFacebookCallback once
        // onActivityResult hands it to callbackManager.
        mLoginManager.registerCallback(callbackManager, mFacebookCallback);

        // Set permissions
        mLoginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "user_friends", "email"));
    }

    private void loadUrlWithToken(String fbAccessToken)
    {
        // An empty token is only logged: no script loads, no result is set, and the activity stays
        // open.
        if (TextUtils.isEmpty(fbAccessToken))
        {
            Logger.warn("facebookAccessToken is null ");
            return;
        }

        // Binding sends both the Facebook token and the game access token; login sends "" as the
        // second argument.
        if (currentFunction == FUNCTION.BIND.ordinal())
        {
            mWebView.loadUrl(JsScriptBuilder.buildFbLoginScript(fbAccessToken, accessToken));
        }
        else
        {
            mWebView.loadUrl(JsScriptBuilder.buildFbLoginScript(fbAccessToken, ""));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Every request code goes to callbackManager, which is non-null only after
        // loginWithFacebook has run; before that the result is left to the activity.
        if (callbackManager != null)
        {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);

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
        // Uses the same extra keys as AccountActivity.setAccountResult and always RESULT_OK; the
        // outcome is in the code extra.
        Intent intent = new Intent();
        intent.putExtra("intent_key_callback_result_code", resultCode);
        intent.putExtra("intent_key_callback_result_desc", resultDesc);
        intent.putExtra("intent_key_callback_extradata", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    // Accessors used by the web view client and the Facebook callback
    public static DialogHelper getLoadingHelper(FacebookLoginActivity activity)
    {
        return activity.mLoadingHelper;
    }

    /**
     * Each wrapper forwards to the matching private method, so the helper classes can start these
     * steps on a given instance.
     */
    public static void dispatchLoginFailure(FacebookLoginActivity activity, String msg)
    {
        activity.onLoginFailure(msg);
    }

    public static void dispatchToken(FacebookLoginActivity activity, String fbAccessToken)
    {
        activity.loadUrlWithToken(fbAccessToken);
    }

    public static void dispatchFacebookLogin(FacebookLoginActivity activity, String appID)
    {
        activity.loginWithFacebook(appID);
    }

    public static LoginManager getLoginManager(FacebookLoginActivity activity)
    {
        return activity.mLoginManager;
    }

    public static void dispatchCancel(FacebookLoginActivity activity)
    {
        activity.onCancel();
    }

    public static void dispatchLoginSuccess(FacebookLoginActivity activity, OMGGameUserInfo data)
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
