/*
 * Rebuilds an AccountInfo from a parcel for Android's Parcelable mechanism, and allocates typed
 * arrays of it.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class AccountInfoCreator implements Parcelable.Creator<AccountInfo> {

    @Override
    public AccountInfo createFromParcel(Parcel source) {
        // Reads the fields in exactly the order writeToParcel writes them, with the int login type
        // first; changing the order on either side shifts every value.
        AccountInfo info = new AccountInfo();
        info.setLoginType(source.readInt());
        info.setAccount(source.readString());
        info.setAccessToken(source.readString());
        info.setPassword(source.readString());
        info.setPhone(source.readString());
        info.setEmail(source.readString());
        info.setNickname(source.readString());
        return info;
    }

    @Override
    public AccountInfo[] newArray(int size) {
        return new AccountInfo[size];
    }
}
