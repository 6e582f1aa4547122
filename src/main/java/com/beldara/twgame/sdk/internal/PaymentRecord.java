/*
 * Gson model of one payment history entry. Each field is filled from the JSON key named in its
 * SerializedName annotation, so a Java field can be renamed without changing the keys read, while
 * editing an annotation does change them.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class PaymentRecord {

    /**
     * Held as an int, so Gson needs a whole number here; a fractional value such as 9.99 fails to
     * parse.
     */
    @SerializedName("PayCash")
    public int payCash;
    @SerializedName("ItemName")
    public String itemName;
    @SerializedName("PayCashType")
    public String payCashType;
    @SerializedName("PaymentTypeName")
    public String paymentTypeName;
    @SerializedName("PaymentDate")
    public String paymentDate;
    /**
     * The JSON key is PurchaseID with a capital ID, while the field is purchaseId. Gson matches on
     * the annotation, with exact case.
     */
    @SerializedName("PurchaseID")
    public String purchaseId;
    @SerializedName("GameIcon")
    public String gameIcon;

    public void setPayCash(int payCash) {
        this.payCash = payCash;
    }

    public String getItemName() {
        return itemName;
    }

    public int getPayCash() {
        return payCash;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPaymentTypeName(String paymentTypeName) {
        this.paymentTypeName = paymentTypeName;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getGameIcon() {
        return gameIcon;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setPayCashType(String payCashType) {
        this.payCashType = payCashType;
    }

    public String getPayCashType() {
        return payCashType;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public void setGameIcon(String gameIcon) {
        this.gameIcon = gameIcon;
    }

}
