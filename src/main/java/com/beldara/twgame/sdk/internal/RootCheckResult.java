/*
 * Gson-mapped response holding a root-check switch flag and a message, each bound to the JSON key
 * named in its SerializedName annotation.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class RootCheckResult {
    /**
     * Stays false when the RootSwitch key is missing.
     */
    @SerializedName("RootSwitch")
    public boolean rootSwitch;
    @SerializedName("Massage")
    public String message;

    public RootCheckResult() {

    }

    public void setRootSwitch(boolean rootSwitch) {
        this.rootSwitch = rootSwitch;
    }

    public boolean isRootSwitch() {
        return rootSwitch;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
