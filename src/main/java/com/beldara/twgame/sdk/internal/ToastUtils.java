/*
 * Shows long or short toasts from either a string or a string resource id.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    public static void showLongToast(Context context, String message) {
        // Null or empty text shows nothing, so callers can pass server messages that may be
        // missing.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, "" + message, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, int resId) {
        // The id overloads do no check; Toast.makeText throws Resources.NotFoundException for an
        // id that does not exist.
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
