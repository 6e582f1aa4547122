/*
 * Frame value of the thin worm animation: adds the rectangle's height, defaulting to 0, to the
 * start and end inherited from WormAnimationValue.
 */
package com.beldara.twgame.sdk.internal;

public class ThinWormAnimationValue extends WormAnimationValue implements AnimationValue {
    public int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
