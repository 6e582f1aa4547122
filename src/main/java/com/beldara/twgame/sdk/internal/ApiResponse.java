/*
 * Gson model of the api host's reply: a result code and the data, which is either a message
 * string or a JSON object.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("Code")
    public int code;
    @SerializedName("Data")
    public Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
