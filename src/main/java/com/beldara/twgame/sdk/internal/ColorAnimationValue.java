/*
 * Frame value of the color animation: the color of the item being selected and of the one left.
 */
package com.beldara.twgame.sdk.internal;

public class ColorAnimationValue implements AnimationValue {
    public int color;
    public int colorReverse;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColorReverse() {
        return colorReverse;
    }

    public void setColorReverse(int colorReverse) {
        this.colorReverse = colorReverse;
    }
}
