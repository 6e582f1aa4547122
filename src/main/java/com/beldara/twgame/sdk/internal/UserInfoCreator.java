/*
 * Rebuilds OMGGameUserInfo objects from a Parcel for Android's Parcelable mechanism.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldara.twgame.sdk.OMGGameUserInfo;

/**
 * {@link OMGGameUserInfo}的构造器
 */
public final class UserInfoCreator implements Parcelable.Creator<OMGGameUserInfo> {
    @Override
    public OMGGameUserInfo createFromParcel(Parcel source) {
        OMGGameUserInfo userInfo = new OMGGameUserInfo();
        // The fields are read in a fixed order: account, gid, then access token. Whatever writes
        // the parcel must use the same order, or the values shift into the wrong fields.
        userInfo.setAccount(source.readString());
        userInfo.setGid(source.readString());
        userInfo.setAccessToken(source.readString());
        return userInfo;
    }

    @Override
    public OMGGameUserInfo[] newArray(int size) {
        return new OMGGameUserInfo[size];
    }
}
