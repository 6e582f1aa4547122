/*
 * Static logging entry points with a default tag. Each overload ends in an empty body, so calls
 * through this class write no output.
 */
package com.beldara.twgame.sdk.internal;

public class Logger {

    public static final String TAG = "OMGGameSDK";

    public static void debug(String msg) {
        // Concatenating with "" turns a null msg into the string "null".
        debug(TAG, "" + msg);
    }

    public static void debug(String tag, String msg) {
    }

    public static void info(String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void warn(String msg) {
    }

    public static void warn(String tag, String msg) {
    }

    public static void error(String msg) {
    }

    public static void error(String tag, String msg) {
    }

}
