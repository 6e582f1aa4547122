/*
 * Gson model of the Login/Init reply: the login and pay channels the server offers.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InitResult {
    @SerializedName("PayChannels")
    public List<PayChannelInfo> payChannels;

    public List<PayChannelInfo> getPayChannels() {
        return payChannels;
    }
}
