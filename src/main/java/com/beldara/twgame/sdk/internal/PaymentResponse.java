/*
 * Gson model for the payment channel reply: a status code, a message and the list of channels,
 * each mapped to its JSON key.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentResponse {
    /**
     * PayChannelItemClickListener compares the stored Code value with these constants: 1 opens the
     * Google Pay path and 2 the web payment path.
     */
    public static final int CHANNEL_TYPE_FIRST = 1;
    public static final int CHANNEL_TYPE_SECOND = 2;
    @SerializedName("Code")
    public int code;
    @SerializedName("Msg")
    public String message;
    @SerializedName("paymentdata")
    public List<PaymentChannel> paymentData;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<PaymentChannel> getPaymentData() {
        return paymentData;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaymentData(List<PaymentChannel> paymentData) {
        this.paymentData = paymentData;
    }
}
