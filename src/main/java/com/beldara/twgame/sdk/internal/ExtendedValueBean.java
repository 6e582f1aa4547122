/*
 * Adds an int status, defaulting to 0, to the page count and page index inherited from
 * IntPairBean.
 */
package com.beldara.twgame.sdk.internal;

public class ExtendedValueBean extends IntPairBean implements AnimationListener {
    public int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
