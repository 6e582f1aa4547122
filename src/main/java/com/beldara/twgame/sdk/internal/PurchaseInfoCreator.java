/*
 * Rebuilds a PurchaseInfo from a Parcel by reading price, gamebar id, SKU, payload and key in the
 * exact order PurchaseInfo.writeToParcel writes them; newArray supplies typed arrays for the
 * Parcelable framework.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

final public class PurchaseInfoCreator implements Parcelable.Creator<PurchaseInfo> {

    @Override
    public PurchaseInfo createFromParcel(Parcel in) {
        PurchaseInfo bean = new PurchaseInfo();
        bean.setPrice(in.readString());
        bean.setGamebarId(in.readString());
        bean.setProductSku(in.readString());
        bean.setPayload(in.readString());
        bean.setPubicKey(in.readString());

        return bean;
    }

    @Override
    public PurchaseInfo[] newArray(int size) {
        return new PurchaseInfo[size];
    }
}
