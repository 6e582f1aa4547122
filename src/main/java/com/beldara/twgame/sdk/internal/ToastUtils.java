/*
 * Shows long or short toasts from either a string or a string resource id.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {
    public static void showLongToast(Context context, String str) {
        // Null or empty text shows nothing, so callers can pass server messages that may be
        // missing.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Toast.makeText(context, "" + str, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Toast.makeText(context, "" + str, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, int i) {
        // The id overloads do no check; Toast.makeText throws Resources.NotFoundException for an
        // id that does not exist.
        Toast.makeText(context, i, Toast.LENGTH_LONG).show();
    }

    public static void showShortToast(Context context, int i) {
        Toast.makeText(context, i, Toast.LENGTH_SHORT).show();
    }
}
