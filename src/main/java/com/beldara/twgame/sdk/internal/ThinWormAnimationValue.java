/*
 * Adds an int status, defaulting to 0, to the page count and page index inherited from
 * WormAnimationValue.
 */
package com.beldara.twgame.sdk.internal;

public class ThinWormAnimationValue extends WormAnimationValue implements AnimationValue {
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
