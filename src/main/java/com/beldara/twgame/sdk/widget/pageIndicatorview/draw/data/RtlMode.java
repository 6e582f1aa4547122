package com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data;

/**
 * Right-to-left mode of the indicator.
 */
public enum RtlMode {
    On, Off, Auto;
}
