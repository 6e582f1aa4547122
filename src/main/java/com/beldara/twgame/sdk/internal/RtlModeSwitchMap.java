package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.RtlMode;

public class RtlModeSwitchMap {

    // Switch indices for the RtlMode constants
    public static final int[] $SwitchMap$com$bole$twgame$sdk$widget$pageIndicatorview$draw$data$RtlMode = new int[RtlMode.values().length];

    static {
        try {
            $SwitchMap$com$bole$twgame$sdk$widget$pageIndicatorview$draw$data$RtlMode[RtlMode.On.ordinal()] = 1;
        } catch (NoSuchFieldError e) {

        }
        try {
            $SwitchMap$com$bole$twgame$sdk$widget$pageIndicatorview$draw$data$RtlMode[RtlMode.Off.ordinal()] = 2;
        } catch (NoSuchFieldError e) {

        }
        try {
            $SwitchMap$com$bole$twgame$sdk$widget$pageIndicatorview$draw$data$RtlMode[RtlMode.Auto.ordinal()] = 3;
        } catch (NoSuchFieldError e) {

        }
    }
}
