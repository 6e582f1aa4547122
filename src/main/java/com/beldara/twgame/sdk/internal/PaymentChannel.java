/*
 * Gson data model for one payment channel in the paymentdata list: its sub-name, order number,
 * URL, payment type and an optional list of extra entries. The SerializedName annotations map each
 * field to its JSON key.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentChannel {
    @SerializedName("PublicSubName")
    public String subName;
    @SerializedName("OrderNo")
    public String orderNo;
    @SerializedName("Url")
    public String url;
    /**
     * Stays 0 when the JSON has no PaymentType key.
     */
    @SerializedName("PaymentType")
    public int paymentType;
    /**
     * Null when the JSON lacks the extraData key.
     */
    @SerializedName("extraData")
    public List<PaymentExtraData> extraData;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSubName() {
        return subName;
    }

    public String getUrl() {
        return url;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPaymentType() {
        return paymentType;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this object.
     */
    public List<PaymentExtraData> getExtras() {
        return extraData;
    }

    public void setExtras(List<PaymentExtraData> extras) {
        this.extraData = extras;
    }

    /**
     * One extra entry. Its sub-name key is the lowercase "publicSubName", while the outer class
     * uses "PublicSubName", and Gson matches keys by exact case.
     */
    private static class PaymentExtraData {
        @SerializedName("publicSubName")
        public String subName;
        @SerializedName("Url")
        public String url;

        public PaymentExtraData() {}

        public String getSubName() {
            return subName;
        }

        public String getUrl() {
            return url;
        }

        public void setSubName(String subName) {
            this.subName = subName;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
