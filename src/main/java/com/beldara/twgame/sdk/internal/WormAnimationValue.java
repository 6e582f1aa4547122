/*
 * Holds a page count and a page index as plain ints, both 0 until set. The class is declared an
 * AnimationValue and has no other behavior.
 */
package com.beldara.twgame.sdk.internal;

public class WormAnimationValue  implements AnimationValue {
    public int pageCount;
    public int pageIndex;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}
