/*
 * Holds one payment order and moves it between three forms: a JSON string, an OMGGameOrderInfo
 * object, and a Parcel for passing between Android components. writeToParcel and
 * PaymentOrderCreator must keep the same field order. The JSON and order-info conversions copy all
 * eight fields by name.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.beldara.twgame.sdk.OMGGameOrderInfo;
import com.beldara.twgame.sdk.OMGGamePaymentType;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentOrder implements Parcelable {

    public String orderSerial;
    public String productId;
    public String productName;
    public String productPrice;
    public String currencyType;
    public String extInfo;
    /**
     * Defaults to ALL_CHANNEL, which parseJson also uses when the JSON has no payment type.
     */
    public int paymentType = OMGGamePaymentType.ALL_CHANNEL;
    /**
     * Written to the Parcel as the int 1 or 0, and read back as true for any non-zero value.
     */
    public boolean examineUrl = false;

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public void setOrderSerial(String orderSerial) {
        this.orderSerial = orderSerial;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public boolean isExamineUrl(){
        return examineUrl;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public void setExamineUrl(boolean examineUrl) {
        this.examineUrl = examineUrl;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the contents flag is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order of writes is the contract that PaymentOrderCreator reads in. Adding, removing
        // or reordering a field here without the same change there misaligns every later value.
        dest.writeString(orderSerial);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(productPrice);
        dest.writeString(currencyType);
        dest.writeString(extInfo);
        dest.writeInt(paymentType);
        // The byte literal widens to an int, so the flag takes a full int slot, like the payment
        // type.
        dest.writeInt(examineUrl ? (byte)1 : (byte) 0);
    }

    public static final Parcelable.Creator<PaymentOrder> CREATOR = new PaymentOrderCreator();

    public static PaymentOrder parseJson(String json) {
        // Null or empty input returns null without any attempt to parse.
        if(TextUtils.isEmpty(json)) {
            return null;
        }
        Logger.warn(json);
        try {
            // Missing string keys become empty strings through optString, the payment type falls
            // back to ALL_CHANNEL, and the examine flag falls back to false. For example,
            // {"ProductId":"p1"} gives productId p1 and every other string empty.
            PaymentOrder order = new PaymentOrder();
            JSONObject jObj = new JSONObject(json);
            order.setOrderSerial(jObj.optString("OrderSerial"));
            order.setProductId(jObj.optString("ProductId"));
            order.setProductName(jObj.optString("ProductName"));
            order.setProductPrice(jObj.optString("ProductPrice"));
            order.setCurrencyType(jObj.optString("CurrencyType"));
            order.setExtInfo(jObj.optString("ExtInfo"));
            order.setPaymentType(jObj.optInt("OMGGamePaymentType", OMGGamePaymentType.ALL_CHANNEL));
            order.setExamineUrl(jObj.optBoolean("IsExamineUrl", false));
            return order;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Copies all eight fields from the order passed in, not from this instance, into a fresh
     * OMGGameOrderInfo.
     */
    public OMGGameOrderInfo toOrderInfo(PaymentOrder order) {
        OMGGameOrderInfo orderInfo = new OMGGameOrderInfo();
        orderInfo.setOrderSerial(order.getOrderSerial());
        orderInfo.setProductId(order.getProductId());
        orderInfo.setProductName(order.getProductName());
        orderInfo.setProductPrice(order.getProductPrice());
        orderInfo.setCurrencyType(order.getCurrencyType());
        orderInfo.setExtInfo(order.getExtInfo());
        orderInfo.setPaymentType(order.getPaymentType());
        orderInfo.setExamineUrl(order.isExamineUrl());
        return orderInfo;
    }

    public static PaymentOrder fromOrderInfo(OMGGameOrderInfo orderInfo) {
        // A null order info yields null rather than an empty order.
        if(orderInfo == null) {
            return null;
        }
        PaymentOrder order = new PaymentOrder();
        order.setProductId(orderInfo.getProductId());
        order.setProductName(orderInfo.getProductName());
        order.setProductPrice(orderInfo.getProductPrice());
        order.setOrderSerial(orderInfo.getOrderSerial());
        order.setPaymentType(orderInfo.getPaymentType());
        order.setCurrencyType(orderInfo.getCurrencyType());
        order.setExamineUrl(orderInfo.isExamineUrl());
        order.setExtInfo(orderInfo.getExtInfo());
        return order;
    }
}
