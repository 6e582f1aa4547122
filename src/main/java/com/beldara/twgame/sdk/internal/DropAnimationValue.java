/*
 * Frame value of the drop animation: width, height and radius of the falling dot.
 */
package com.beldara.twgame.sdk.internal;

public class DropAnimationValue implements AnimationListener {
    public int width;
    public int height;
    public int radius;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
