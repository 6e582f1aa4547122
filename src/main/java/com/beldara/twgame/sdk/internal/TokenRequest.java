/*
 * Gson request body: Token sent to reset a password.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class TokenRequest {

    @SerializedName("Token")
    public String token;

    public void setToken(String token) {
        this.token = token;
    }
}
