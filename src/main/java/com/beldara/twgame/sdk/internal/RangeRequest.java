/*
 * Gson request body: Type and range of a list request.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

/**
 * Gson writes Type, Start and Count; an int that is never set still goes out as 0, so a request
 * built without setCount sends a Count of 0.
 */
public class RangeRequest {

    @SerializedName("Type")
    public int type;

    @SerializedName("Start")
    public int start;

    @SerializedName("Count")
    public int count;

    public void setType(int type) {
        this.type = type;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
