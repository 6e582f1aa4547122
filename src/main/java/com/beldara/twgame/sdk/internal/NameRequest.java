/*
 * Gson request body: Name sent with a request.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class NameRequest {

    @SerializedName("Name")
    public String name;

    public void setName(String name) {
        this.name = name;
    }
}
