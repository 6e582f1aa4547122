/*
 * Frame value of the worm animation: where the worm's rectangle starts and ends on the layout
 * axis, both 0 until set.
 */
package com.beldara.twgame.sdk.internal;

public class WormAnimationValue  implements AnimationValue {
    public int rectStart;
    public int rectEnd;

    public int getRectEnd() {
        return rectEnd;
    }

    public int getRectStart() {
        return rectStart;
    }

    public void setRectEnd(int rectEnd) {
        this.rectEnd = rectEnd;
    }

    public void setRectStart(int rectStart) {
        this.rectStart = rectStart;
    }

}
