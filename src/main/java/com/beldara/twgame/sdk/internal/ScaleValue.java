/*
 * Frame value of the scale, scale-down and fill animations: color and radius of the item being
 * selected (start) and of the one left (end).
 */
package com.beldara.twgame.sdk.internal;

public class ScaleValue implements AnimationValue {
    public int startColor;
    public int endColor;
    public int startRadius;
    public int endRadius;

    public int getStartColor() {
        return startColor;
    }

    public int getEndColor() {
        return endColor;
    }

    public int getStartRadius() {
        return startRadius;
    }

    public int getEndRadius() {
        return endRadius;
    }
}
