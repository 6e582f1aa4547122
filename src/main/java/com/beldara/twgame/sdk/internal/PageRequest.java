/*
 * Gson request body: Page of a list request.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes the two fields under PageIndex and PageSize; an int that was never set is still
 * sent, as 0, rather than left out.
 */
public class PageRequest {

    @SerializedName("PageIndex")
    public int pageIndex;

    @SerializedName("PageSize")
    public int pageSize;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
