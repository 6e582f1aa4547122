/*
 * Serves as the single entry point a game uses to drive the SDK. Each public call checks its
 * preconditions, raises a per-operation busy flag, stores a ResultActivityLauncher on
 * AssistActivity, and then starts AssistActivity in a new task. The launcher carries the target
 * activity class and a callback wrapper built around this facade and the caller's ICallback. Init
 * must come first, and a logged-in session is required before bind, change account, pay or the
 * personal center. Busy flags stay raised after a flow starts; the static setters let the wrappers
 * lower them, and the static post methods let them send result broadcasts.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.beldara.twgame.sdk.AccountBroadcast;
import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.OMGGameOrderInfo;
import com.beldara.twgame.sdk.OMGGameSDKSetting;
import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.AssistActivity;
import com.beldara.twgame.sdk.function.InitActivity;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.function.payment.PaymentActivity;
import com.beldara.twgame.sdk.function.personal.PersonalActivity;

public class GameSdkFacade {
    /**
     * Double-checked locking singleton. The volatile field makes the fully built object visible to
     * threads that read it outside the lock.
     */
    public static volatile GameSdkFacade instance;

    /**
     * One busy flag per flow. Each is raised before its flow is launched and blocks a repeat call
     * until something clears it. No method here touches another flow's flag.
     */
    public boolean initializing = false;
    public boolean loggingIn = false;
    public boolean binding = false;
    public boolean changingAccount = false;
    public boolean paying = false;
    public boolean showingPersonal = false;

    public static GameSdkFacade getInstance() {
        if (instance == null) {
            synchronized (GameSdkFacade.class) {
                if (instance == null) {
                    instance = new GameSdkFacade();
                }
            }
        }

        return instance;
    }

    /**
     * Fixed build number and display name handed to the game; they are constants, not read from
     * the package.
     */
    public int getSdkVersionCode() {
        return 18;
    }

    public String getSdkVersionName() {
        return "3.2.2";
    }

    /**
     * Builds a log configuration with output on, verbose off and a fixed tag, and passes it to the
     * shared HttpClient.
     */
    public void setupLogging(Context context) {
        SdkLogConfig config = new SdkLogConfig();
        config.setOutput(true, new LogOutput(context, false));
        config.setVerbose(false);
        config.setTag("OMGGameSDK");
        HttpClient.getInstance().configure(config);
    }

    /**
     * Validates, stores the setting globally and launches InitActivity through AssistActivity. The
     * setting is stored before the launch, so isInitialized() already returns true while the init
     * screen is still open.
     */
    public void init(Context context, OMGGameSDKSetting setting, final ICallback<Void> initCallback) {
        if (!checkInitParams(setting, initCallback)) {
            return;
        }

        // Stays raised until setInitializing lowers it, so checkInitParams refuses a second init
        // until then.
        initializing = true;
        SdkRuntime.getInstance().setSetting(setting);

        Intent intent = new Intent(context, AssistActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because context may be an application context rather
        // than an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ResultActivityLauncher launcher = new ResultActivityLauncher(
                new ClearSessionCallback(this, initCallback),
                InitActivity.class);
        // The launcher travels through a static slot on AssistActivity, not the intent. It must be
        // set before startActivity, and any later flow replaces it.
        AssistActivity.setLauncher(launcher);
        context.startActivity(intent);
    }

    /**
     * The null check comes before the flag is raised, so a null callback throws and leaves
     * loggingIn unchanged. With no stored session this takes the 210 path, otherwise the 211 path,
     * each with its own callback wrapper.
     */
    public void login(Context context, final ICallback<OMGGameUserInfo> loginCallback) {
        if (null == loginCallback) {
            throw new NullPointerException("callback is null");
        }

        if (!SdkRuntime.getInstance().isInitialized()) {
            Logger.info("please init first");
            return;
        }

        // A call made while a login is in flight is dropped without any callback. autoLogin shares
        // this same flag, so the two cannot overlap.
        if (loggingIn) {
            Logger.info("logining");
            return;
        } else {
            loggingIn = true;
        }

        // A session that exists but was logged out through logout() still counts as present here
        // and takes the 211 path.
        if (SdkRuntime.getInstance().isSessionMissing()) {
            startLoginFlow(context, loginCallback);
        } else {
            startAltLoginFlow(context, loginCallback);
        }
    }

    private void startLoginFlow(Context context, final ICallback<OMGGameUserInfo> loginCallback) {
        Intent intent = new Intent(context, AssistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The switch_type value tells the AccountActivity requests apart: 210 here, 211 for the
        // other login path, 212 for bind and 213 for change account.
        intent.putExtra(AccountActivity.BUNDLE_KEY_SWITCH_TYPE, AccountActivity.TYPE_FIRST_LOGIN);

        ResultActivityLauncher launcher = new ResultActivityLauncher(
                new LoginUserInfoCallback(this, context, loginCallback),
                AccountActivity.class);
        AssistActivity.setLauncher(launcher);
        context.startActivity(intent);
    }

    private void startAltLoginFlow(Context context, final ICallback<OMGGameUserInfo> loginCallback) {
        Intent intent = new Intent(context, AssistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AccountActivity.BUNDLE_KEY_SWITCH_TYPE, AccountActivity.TYPE_RELOGIN);

        ResultActivityLauncher launcher = new ResultActivityLauncher(
                new LoginUserInfoCallback(this, context, loginCallback),
                AccountActivity.class);
        AssistActivity.setLauncher(launcher);
        context.startActivity(intent);
    }

    /**
     * Uses the same guards as login, but opens no screen. It sends phone as the session to
     * ApiFacade.reLogin with the "AUTO_LOGIN" tag and leaves the rest of the flow to
     * AutoLoginCallback.
     */
    public void autoLogin(Context context, String phone, final ICallback<OMGGameUserInfo> loginCallback) {
        if (null == loginCallback) {
            throw new NullPointerException("callback is null");
        }

        if (!SdkRuntime.getInstance().isInitialized()) {
            Logger.info("please init first");
            return;
        }

        if (loggingIn) {
            Logger.info("logining");
            return;
        } else {
            loggingIn = true;
        }

        ApiFacade.reLogin(context, phone, "AUTO_LOGIN", new AutoLoginCallback(this, context, loginCallback));
    }

    /**
     * Only flags the stored session as logged out; the session object and the setting remain. For
     * example, after logout isSessionMissing() is still false, so the next login takes the 211
     * path. Returns false when nobody is logged in.
     */
    public boolean logout(Context context) {
        if (!SdkRuntime.getInstance().isLoggedIn()) {
            Logger.info("not login");
            return false;
        }

        LoginAccount session = SdkRuntime.getInstance().getSession();
        if (session == null) {
            return false;
        }

        session.setLoggedIn(false);
        return true;
    }

    /**
     * Unlike login, this raises the flag first. Every early exit below, including the
     * null-callback throw, must therefore lower it again, or all later bind calls would be
     * ignored.
     */
    public void bindAccount(Context context, final ICallback<OMGGameUserInfo> bindCallback) {
        if (binding) {
            Logger.info("binding");
            return;
        } else {
            binding = true;
        }

        if (null == bindCallback) {
            binding = false;
            throw new NullPointerException("callback is null");
        }

        if (!SdkRuntime.getInstance().isInitialized()) {
            Logger.info("please init first");
            binding = false;
            return;
        }

        // A user who is not logged in gets a short toast from the tw_login_first string and no
        // callback.
        if (!SdkRuntime.getInstance().isLoggedIn()) {
            String message = context.getString(R.string.tw_login_first);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            binding = false;
            return;
        }

        Intent intent = new Intent(context, AssistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AccountActivity.BUNDLE_KEY_SWITCH_TYPE, AccountActivity.TYPE_BIND);

        ResultActivityLauncher launcher = new ResultActivityLauncher(
                new BindUserInfoCallback(this, context, bindCallback),
                AccountActivity.class);
        AssistActivity.setLauncher(launcher);
        context.startActivity(intent);
    }

    /**
     * Follows the same order as bindAccount, using the changingAccount flag, switch_type 213 and a
     * ChangeAccountCallback wrapper.
     */
    public void changeAccount(Context context, final ICallback<OMGGameUserInfo> changeAccountCallback) {
        if (changingAccount) {
            Logger.info("changging");
            return;
        } else {
            changingAccount = true;
        }

        if (null == changeAccountCallback) {
            changingAccount = false;
            throw new NullPointerException("callback is null");
        }

        if (!SdkRuntime.getInstance().isInitialized()) {
            Logger.info("please init first");
            changingAccount = false;
            return;
        }

        if (!SdkRuntime.getInstance().isLoggedIn()) {
            String message = context.getString(R.string.tw_login_first);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            changingAccount = false;
            return;
        }

        Intent intent = new Intent(context, AssistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(AccountActivity.BUNDLE_KEY_SWITCH_TYPE, AccountActivity.TYPE_CHANGE_ACCOUNT);

        ResultActivityLauncher launcher = new ResultActivityLauncher(
                new ChangeAccountCallback(this, context, changeAccountCallback),
                AccountActivity.class);
        AssistActivity.setLauncher(launcher);
        context.startActivity(intent);
    }

    /**
     * Launches PaymentActivity with the order attached as an extra. OrderResultCallback receives
     * the caller's callback typed on the order info.
     */
    public void pay(Context context, OMGGameOrderInfo orderInfo, final ICallback<OMGGameOrderInfo> payCallback) {
        if (paying) {
            Logger.info("paying");
            return;
        } else {
            paying = true;
        }

        if (null == payCallback) {
            paying = false;
            throw new NullPointerException("callback is null");
        }

        // Both null checks run after paying is raised, so each one lowers it before throwing.
        if (null == orderInfo) {
            paying = false;
            throw new NullPointerException("OMGGameOrderInfo is null");
        }

        if (!SdkRuntime.getInstance().isInitialized()) {
            Logger.info("please init first");
            paying = false;
            return;
        }

        if (!SdkRuntime.getInstance().isLoggedIn()) {
            String message = context.getString(R.string.tw_login_first);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            paying = false;
            return;
        }

        Intent intent = new Intent(context, AssistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(PaymentActivity.BUNDLE_KEY_SWITCH_TYPE, PaymentActivity.TYPE_PAY);
        // putExtra with an object of this type only compiles if OMGGameOrderInfo is Serializable
        // or Parcelable.
        intent.putExtra(PaymentActivity.BUNDLE_KEY_ORDER_INFO, orderInfo);

        ResultActivityLauncher launcher = new ResultActivityLauncher(
                new OrderResultCallback(this, payCallback),
                PaymentActivity.class);
        AssistActivity.setLauncher(launcher);
        context.startActivity(intent);
    }

    /**
     * Opens PersonalActivity with no extras and no caller callback; LoadingResetCallback receives
     * only this facade.
     */
    public void showPersonalCenter(Context context) {
        if (showingPersonal) {
            Logger.info("showingPersonal");
            return;
        } else {
            showingPersonal = true;
        }

        if (!SdkRuntime.getInstance().isInitialized()) {
            Logger.info("please init first");
            showingPersonal = false;
            return;
        }

        if (!SdkRuntime.getInstance().isLoggedIn()) {
            String message = context.getString(R.string.tw_login_first);
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            showingPersonal = false;
            return;
        }

        Intent intent = new Intent(context, AssistActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        ResultActivityLauncher launcher = new ResultActivityLauncher(
                new LoadingResetCallback(this),
                PersonalActivity.class);
        AssistActivity.setLauncher(launcher);
        context.startActivity(intent);
    }

    /**
     * Drops both the session and the setting, so isInitialized() turns false and init can run
     * again once initializing is lowered. Busy flags are not touched.
     */
    public void release(Context context) {
        SdkRuntime.getInstance().clear();
    }

    /**
     * Returns false, with no callback, when an init is already running, init has already happened,
     * or setting.checkParams() fails; only a null callback throws. The initializing test runs
     * first, so a repeat call during init is dropped even when its callback is null.
     */
    private boolean checkInitParams(OMGGameSDKSetting setting, ICallback<Void> initCallback) {
        if (initializing) {
            Logger.info("initializing");
            return false;
        }

        if (null == initCallback) {
            throw new NullPointerException("callback is null");
        }
        if (SdkRuntime.getInstance().isInitialized()) {
            Logger.info("OMGGameSDKSetting : isInit");
            return false;
        }
        if (!setting.checkParams()) {
            Logger.info("OMGGameSDKSetting : params is err");
            return false;
        }

        return true;
    }

    /**
     * The three senders differ only in the action string they pass to broadcastResult.
     */
    private void sendLoginBroadcast(Context context, int resultCode, String resultMsg, String resultJson) {
        broadcastResult(context, AccountBroadcast.ACTION_LOGIN, resultCode, resultMsg, resultJson);
    }

    private void sendChangeAccountBroadcast(Context context, int resultCode, String resultMsg, String resultJson) {
        broadcastResult(context, AccountBroadcast.ACTION_CHANGE_ACCOUNT, resultCode, resultMsg, resultJson);
    }

    private void sendBindBroadcast(Context context, int resultCode, String resultMsg, String resultJson) {
        broadcastResult(context, AccountBroadcast.ACTION_BIND, resultCode, resultMsg, resultJson);
    }

    /**
     * setPackage limits delivery to receivers in the host app's own package. The extras are
     * result_code, result_desc carrying the message, and result_data carrying the JSON text.
     */
    private void broadcastResult(Context context, String action, int resultCode, String resultMsg, String resultData) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(AccountBroadcast.EXTRA_RESULT_CODE, resultCode);
        intent.putExtra(AccountBroadcast.EXTRA_RESULT_DESC, resultMsg);
        intent.putExtra(AccountBroadcast.EXTRA_RESULT_DATA, resultData);
        context.sendBroadcast(intent);
    }

    // Accessors used by the flow callbacks to reset the busy flags.
    public static boolean setInitializing(GameSdkFacade sdk, boolean initializing) {
        // Returns the value it stored, so a caller can assign and test the flag in one expression.
        sdk.initializing = initializing;
        return initializing;
    }

    public static boolean setLoggingIn(GameSdkFacade sdk, boolean loggingIn) {
        sdk.loggingIn = loggingIn;
        return loggingIn;
    }

    public static boolean setChangingAccount(GameSdkFacade sdk, boolean changingAccount) {
        sdk.changingAccount = changingAccount;
        return changingAccount;
    }

    public static boolean setBinding(GameSdkFacade sdk, boolean binding) {
        sdk.binding = binding;
        return binding;
    }

    public static boolean setPaying(GameSdkFacade sdk, boolean paying) {
        sdk.paying = paying;
        return paying;
    }

    public static boolean setShowingPersonal(GameSdkFacade sdk, boolean showingPersonal) {
        sdk.showingPersonal = showingPersonal;
        return showingPersonal;
    }

    // Accessors used by the flow callbacks to broadcast their results.
    public static void postLoginBroadcast(GameSdkFacade sdk, Context context, int resultCode, String resultMsg, String resultJson) {
        sdk.sendLoginBroadcast(context, resultCode, resultMsg, resultJson);
    }

    public static void postChangeAccountBroadcast(GameSdkFacade sdk, Context context, int resultCode, String resultMsg, String resultJson) {
        sdk.sendChangeAccountBroadcast(context, resultCode, resultMsg, resultJson);
    }

    public static void postBindBroadcast(GameSdkFacade sdk, Context context, int resultCode, String resultMsg, String resultJson) {
        sdk.sendBindBroadcast(context, resultCode, resultMsg, resultJson);
    }
}
