/*
 * Gson-mapped result record holding a bundle id, a message and an integer handle type, each tied
 * to the JSON key in its annotation.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class BundleHandleResult {
    @SerializedName("BundleID")
    public String bundleId;
    @SerializedName("Msg")
    public String msg;
    /**
     * Stays 0 when the HandleType key is missing from the JSON.
     */
    @SerializedName("HandleType")
    public int handleType;

    public BundleHandleResult() {

    }

    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getHandleType() {
        return handleType;
    }

    public void setHandleType(int handleType) {
        this.handleType = handleType;
    }
}
