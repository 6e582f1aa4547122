/*
 * Gson request body: Envelope of an encrypted trade order.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class EncryptedRequest {

    @SerializedName("Data")
    public String data;

    public void setData(String data) {
        this.data = data;
    }
}
