/*
 * Holds the global SDK state: the setting stored at init and the current login session. Both live
 * in static fields, so every reference sees the same values. "Initialized" means a setting is
 * present; "logged in" means a session exists and is flagged as logged in.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.OMGGameSDKSetting;

public class SdkRuntime {
    public static volatile SdkRuntime instance;

    public static OMGGameSDKSetting setting;
    public static LoginAccount session;

    public OMGGameSDKSetting getSetting() {
        return setting;
    }

    public LoginAccount getSession() {
        return session;
    }

    public boolean isSessionMissing() {
        return getSession() == null;
    }

    public boolean isInitialized() {
        return getSetting() != null;
    }

    public boolean isLoggedIn() {
        return getSession() != null && getSession().isLoggedIn();
    }

    public void setSetting(OMGGameSDKSetting setting) {
        SdkRuntime.setting = setting;
    }

    public void setSession(LoginAccount account) {
        SdkRuntime.session = account;
    }

    /**
     * After this call, isInitialized(), isLoggedIn() and a non-missing session all read false.
     */
    public void clear() {
        session = null;
        setting = null;
    }

    public static SdkRuntime getInstance() {
        if (instance == null) {
            synchronized (SdkRuntime.class) {
                if (instance == null) {
                    instance = new SdkRuntime();
                }
            }
        }

        return instance;
    }
}
