package com.beldara.twgame.sdk.internal;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.beldara.twgame.sdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 18;
    public static final String VERSION_NAME = "3.2.2";
}
