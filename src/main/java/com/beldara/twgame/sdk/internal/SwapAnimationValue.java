/*
 * Frame value of the swap animation: the coordinate of the item moving forward and of the one
 * moving back.
 */
package com.beldara.twgame.sdk.internal;

public class SwapAnimationValue implements AnimationValue {
    public int start;
    public int end;

    public void setCoordinateValue(int start) {
        this.start = start;
    }

    public void setReverseCoordinateValue(int end) {
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
