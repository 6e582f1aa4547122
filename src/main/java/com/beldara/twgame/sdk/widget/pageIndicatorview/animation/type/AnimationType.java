/*
 * Enum listing the animation styles an indicator can use.
 */
package com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type;

/**
 * 动画类型
 */
public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN;
}
