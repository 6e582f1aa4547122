/*
 * Holds one payment order's details as public fields with matching getters and setters, and turns
 * them into an Android Parcel so the order can be passed between components. writeToParcel writes
 * six strings and then two ints in a fixed order. The shared CREATOR hands rebuilding to
 * OrderInfoCreator, which must read the values back in that same order.
 */
package com.beldara.twgame.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldara.twgame.sdk.internal.OrderInfoCreator;

/*
 * title：OMGGameOrderInfo
 * description：支付信息
 */

public class OMGGameOrderInfo implements Parcelable {
    /** 订单流水 **/
    public String orderSerial;
    /** 商品ID  **/
    public String productId;
    /** 商品名称 **/
    public String productName;
    /** 商品价格 **/
    public String productPrice;
    /** 货币类型 **/
    public String currencyType;
    /** 游戏回调透传参数 **/
    public String extInfo;
    /** 支付类型 默认为OMGGamePaymentType.OTHER_CHANNEL **/
    public int paymentType = OMGGamePaymentType.OTHER_CHANNEL;
    /** 是否需要验证URL **/
    public boolean isExamineUrl = false;

    public OMGGameOrderInfo() {
        super();
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public String getOrderSerial() {
        return orderSerial;
    }

    public int getPaymentType() {
        return paymentType;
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

    public boolean isExamineUrl(){return isExamineUrl;}

    public void setCurrencyType(String payCurrencyType) {
        this.currencyType = payCurrencyType;
    }

    public void setExamineUrl(boolean examineUrl) {
        isExamineUrl = examineUrl;
    }

    public void setExtInfo(String payExtend) {
        this.extInfo = payExtend;
    }

    public void setOrderSerial(String paySerNo) {
        this.orderSerial = paySerNo;
    }

    public void setPaymentType(int payChannel) {
        this.paymentType = payChannel;
    }

    public void setProductId(String goodsId) {
        this.productId = goodsId;
    }

    public void setProductName(String goodsInfo) {
        this.productName = goodsInfo;
    }

    public void setProductPrice(String amount) {
        this.productPrice = amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order matters: a reader must take orderSerial, productId, productName, productPrice,
        // currencyType and extInfo in exactly this sequence, or every later field is read into the
        // wrong place.
        dest.writeString(orderSerial);
        dest.writeString(productId);
        dest.writeString(productName);
        dest.writeString(productPrice);
        dest.writeString(currencyType);
        dest.writeString(extInfo);
        dest.writeInt(paymentType);
        // The flag goes out as an int, 1 for true and 0 for false, so a reader must use readInt
        // and compare the value with zero.
        dest.writeInt((byte)(isExamineUrl ? 1 : 0));
    }
    public static final Creator<OMGGameOrderInfo> CREATOR = new OrderInfoCreator();
}
