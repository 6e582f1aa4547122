/*
 * Rebuilds an OMGGameOrderInfo from a Parcel by reading six strings, then an int payment type,
 * then an int flag. The read order must match the order the object was written to the parcel, or
 * fields take each other's values.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldara.twgame.sdk.OMGGameOrderInfo;

/**
 * Omg游戏订单信息Creator类
 */
public final class OrderInfoCreator implements Parcelable.Creator<OMGGameOrderInfo> {
    @Override
    public OMGGameOrderInfo createFromParcel(Parcel source) {
        OMGGameOrderInfo info = new OMGGameOrderInfo();
        info.setOrderSerial(source.readString());
        info.setProductId(source.readString());
        info.setProductName(source.readString());
        info.setProductPrice(source.readString());
        info.setCurrencyType(source.readString());
        info.setExtInfo(source.readString());
        info.setPaymentType(source.readInt());
        // The flag is true only when the stored int is 0; any other value gives false.
        info.setExamineUrl(source.readInt()==0);
        return info;
    }

    @Override
    public OMGGameOrderInfo[] newArray(int size) {
        return new OMGGameOrderInfo[size];
    }
}
