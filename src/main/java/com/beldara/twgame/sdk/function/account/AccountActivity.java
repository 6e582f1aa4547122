/*
 * Hosts the account screens as fragments driven by a LoginNavigator. On creation it reads the
 * switch-type extra and asks the navigator to show the bind, change-account, first-login or
 * relogin screen. The back key goes first to the visible fragment, then to a back stack that is
 * popped until one entry remains. Results go back to the caller through setAccountResult, and
 * results for request 1554 are passed straight through. The navigator and AccountManager are
 * created lazily by their getters and shared by the fragments through this activity.
 */
package com.beldara.twgame.sdk.function.account;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseActivity;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.internal.AccountManager;
import com.beldara.twgame.sdk.internal.LoginNavigator;

public class AccountActivity extends BaseActivity
{

    /**
     * Extra keys shared with FacebookLoginActivity and GoogleLoginActivity, which read the
     * function, login URL and access token keys from their own launch intents.
     */
    public static final String BUNDLE_KEY_ACCESS_TOKEN  = "accessToken";
    public static final String BUNDLE_KEY_FUNCTION      = "function";
    public static final String BUNDLE_KEY_ACCOUNT       = "account";
    public static final String BUNDLE_KEY_PASSWORD      = "password";
    public static final String BUNDLE_KEY_LOGIN_URL     = "loginUrl";
    public static final String BUNDLE_KEY_SWITCH_TYPE   = "switch_type";

    /**
     * Values for the BUNDLE_KEY_SWITCH_TYPE extra; handleSwitchType maps each one to one navigator
     * screen.
     */
    public static final int TYPE_FIRST_LOGIN    = 210;
    public static final int TYPE_RELOGIN        = 211;
    public static final int TYPE_BIND           = 212;
    public static final int TYPE_CHANGE_ACCOUNT = 213;

    /**
     * Both fields stay null until their getter first runs, so code reading them directly must
     * check for null, as onDestroy does.
     */
    public LoginNavigator accountFragmentHelper;
    public AccountManager accountInterface;

    @Override public void onCreate(Bundle b)
    {
        super.onCreate(b);
        setContentView(R.layout.tw_activity_account);
        handleSwitchType();
    }

    /**
     * 根据传入的intent判断应该跳转到哪一页
     */
    private void handleSwitchType()
    {
        // A missing extra yields -1, which matches no case, so no screen is requested.
        int switchType = getIntent().getIntExtra(BUNDLE_KEY_SWITCH_TYPE, -1);
        switch (switchType)
        {
            case TYPE_BIND:
                getAccountFragmentHelper().showBindChoice(null);
                break;
            case TYPE_CHANGE_ACCOUNT:
                getAccountFragmentHelper().showChangeAccount(null);
                break;
            case TYPE_FIRST_LOGIN:
                getAccountFragmentHelper().showLoginChoice(null, "", 1);
                break;
            case TYPE_RELOGIN:
                getAccountFragmentHelper().showReLogin(null);
                break;
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Goes through the getter, so a navigator is created here if none existed yet.
        getAccountFragmentHelper().refreshFragments();

    }

    public AccountManager getAccountInterface()
    {
        if (accountInterface == null)
            accountInterface = new AccountManager();

        return accountInterface;
    }

    @Override public void onDestroy()
    {
        super.onDestroy();
        // The field is read directly rather than through the getter, so destroy runs only on a
        // navigator that was actually created.
        if (accountFragmentHelper != null)
            accountFragmentHelper.clearFragments();
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key is routed to the visible fragment's own handler when one exists, otherwise
        // to onBackPressed below; both paths return false.
        if (keyCode == event.KEYCODE_BACK)
        {
            BaseFragment f = (BaseFragment) getVisibleFragment();
            if (f != null)
                f.onBackPressed();
            else
                onBackPressed();

            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override public void onBackPressed()
    {
        // Example: with 2 entries the top one is popped; with 1 left the activity finishes instead
        // of popping the first screen.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1)
            getSupportFragmentManager().popBackStack();
        else
            finish();
    }

    public LoginNavigator getAccountFragmentHelper()
    {
        if (accountFragmentHelper == null)
            accountFragmentHelper = new LoginNavigator(this);

        return accountFragmentHelper;
    }

    /**
     * Always sets RESULT_OK; the real outcome is in the result code extra, under the same keys the
     * login activities use.
     */
    public void setAccountResult(int resultCode, String resultDesc, OMGGameUserInfo data)
    {
        Intent intent = new Intent();
        intent.putExtra("intent_key_callback_result_code", resultCode);
        intent.putExtra("intent_key_callback_result_desc", resultDesc);
        intent.putExtra("intent_key_callback_extradata", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The incoming data is passed on unchanged as this activity's result, and super still runs
        // afterwards.
        if (requestCode == 1554)
        {
            setResult(Activity.RESULT_OK, data);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }
}
