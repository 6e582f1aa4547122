/*
 * Gson request body: Order sent to get a pay address.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

/**
 * Gson sends each field under its SerializedName key; String fields left unset stay null and are
 * left out of the JSON under Gson's default settings, while ClientID, an int, is always sent and
 * goes out as 0 if never set.
 */
public class PaymentRequest {

    @SerializedName("ClientID")
    public int clientId;

    @SerializedName("TradeNo")
    public String tradeNo;

    @SerializedName("CashType")
    public String cashType;

    @SerializedName("PayType")
    public String payType;

    @SerializedName("ItemID")
    public String itemId;

    @SerializedName("ItemName")
    public String itemName;

    /**
     * The price is kept as text, so it is sent in exactly the form the caller passes, with no
     * number formatting applied here.
     */
    @SerializedName("ItemPrice")
    public String itemPrice;

    /**
     * Extra order text, sent unchanged as the caller sets it.
     */
    @SerializedName("ExtInfo")
    public String extInfo;

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setCashType(String cashType) {
        this.cashType = cashType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }
}
