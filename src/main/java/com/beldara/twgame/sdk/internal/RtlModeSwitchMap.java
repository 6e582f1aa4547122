/*
 * Lookup table from RtlMode ordinal to switch case number: On maps to 1, Off to 2 and Auto to 3,
 * and any other ordinal stays 0. Each assignment catches NoSuchFieldError, so the table still
 * builds when a constant is missing at run time.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.RtlMode;

public class RtlModeSwitchMap {

    // Switch indices for the RtlMode constants
    public static final int[] RTL_MODE_SWITCH_INDEX = new int[RtlMode.values().length];

    static {
        try {
            RTL_MODE_SWITCH_INDEX[RtlMode.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }
        try {
            RTL_MODE_SWITCH_INDEX[RtlMode.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {

        }
        try {
            RTL_MODE_SWITCH_INDEX[RtlMode.Auto.ordinal()] = 3;
        } catch (NoSuchFieldError e) {

        }
    }
}
