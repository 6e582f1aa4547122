/*
 * Gson model of a response with a result code, a message, and a token string read from the sdkme2
 * key.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class ApiResponse2 {

    /**
     * A code of 1 marks success, the same value the reply callbacks here treat as a successful
     * reply.
     */
    public static final int SUCCESS = 1;

    @SerializedName("code")
    public int code;

    @SerializedName("sdkme2")
    public String token;

    @SerializedName("msg")
    public String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
