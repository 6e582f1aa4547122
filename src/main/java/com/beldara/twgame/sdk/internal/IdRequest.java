/*
 * Gson request body: Id of the item a detail request asks for.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class IdRequest {

    @SerializedName("ID")
    public int id;

    public void setId(int id) {
        this.id = id;
    }
}
