/*
 * Describes the logged-in user as three strings. Gson reads them from JSON using the keys in the
 * SerializedName annotations, and they are passed between components as a Parcel that
 * UserInfoCreator reads back.
 */
package com.beldara.twgame.sdk;

import android.os.Parcel;
import android.os.Parcelable;

import com.beldara.twgame.sdk.internal.UserInfoCreator;
import com.google.gson.annotations.SerializedName;

/*
 * title：OMGGameUserInfo
 * description：用户信息
 */

public class OMGGameUserInfo implements Parcelable {
    @SerializedName("accessToken")
    public String accessToken; // accessToken
    @SerializedName("account")
    public String account; // 帐号的用户名
    @SerializedName("gid")
    public String gid; // 唯一帐号标识

    public String getAccessToken() {
        return accessToken;
    }

    public String getAccount() {
        return account;
    }

    public String getGid() {
        return gid;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as account, gid, accessToken, which differs from the declaration order; a reader
        // must follow this write order.
        dest.writeString(account);
        dest.writeString(gid);
        dest.writeString(accessToken);
    }
    public static final Creator<OMGGameUserInfo> CREATOR = new UserInfoCreator();
}
