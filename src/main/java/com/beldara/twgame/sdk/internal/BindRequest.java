/*
 * Gson request body: Account, password and device sent to bind a guest account.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class BindRequest {

    /**
     * The JSON keys come from the SerializedName values, so renaming a Java field does not change
     * what is sent.
     */
    @SerializedName("Account")
    public String account;

    @SerializedName("Password")
    public String password;

    @SerializedName("DeviceId")
    public String deviceId;

    /**
     * Sent as a JSON boolean; it stays false unless setAgree(true) is called.
     */
    @SerializedName("Agree")
    public boolean agree;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setAgree(boolean agree) {
        this.agree = agree;
    }
}
