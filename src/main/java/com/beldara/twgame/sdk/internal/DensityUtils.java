/*
 * Turns density-independent pixels into pixels of this screen.
 */
package com.beldara.twgame.sdk.internal;

import android.content.res.Resources;

public class DensityUtils {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
