/*
 * Rebuilds a PaymentOrder from a Parcel for Android's Parcelable mechanism.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

//支付订单实例生成器
public final class PaymentOrderCreator implements Parcelable.Creator<PaymentOrder> {
    @Override
    public PaymentOrder createFromParcel(Parcel in) {
        // Reads must follow the exact order that PaymentOrder.writeToParcel writes: six strings,
        // then the payment type, then the examine flag stored as an int, where any non-zero value
        // means true.
        PaymentOrder order = new PaymentOrder();
        order.setOrderSerial(in.readString());
        order.setProductId(in.readString());
        order.setProductName(in.readString());
        order.setProductPrice(in.readString());
        order.setCurrencyType(in.readString());
        order.setExtInfo(in.readString());
        order.setPaymentType(in.readInt());
        order.setExamineUrl(in.readInt() != 0);
        return order;
    }

    @Override
    public PaymentOrder[] newArray(int size) {
        return new PaymentOrder[size];
    }
}
