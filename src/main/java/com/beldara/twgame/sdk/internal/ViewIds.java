/*
 * Hands out unique view ids: below API level 17 it uses its own counter, and from 17 on it defers
 * to the platform's View.generateViewId.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIds {
    public static final AtomicInteger sNextId = new AtomicInteger(1);

    public static int nextGeneratedId() {
        // Compare-and-set loop: if another thread moves the counter between the get and the set,
        // the set fails and the loop retries, so each caller gets a distinct id; ids run from 1 to
        // 0x00FFFFFF and then wrap back to 1.
        for (;;) {
            final int result = sNextId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public static int generateViewId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return nextGeneratedId();
        } else {
            return View.generateViewId();
        }
    }
}
