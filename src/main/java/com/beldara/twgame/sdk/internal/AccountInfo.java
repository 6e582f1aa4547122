/*
 * Holds one account's login type, account name, token, password, phone, email and nickname behind
 * plain getters and setters. It passes them between Android components as a Parcelable.
 * writeToParcel here and AccountInfoCreator must use the same field order.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfo implements Parcelable {

    public int loginType;
    public String account;
    public String accessToken;
    public String password;
    public String phone;
    public String email;
    public String nickname;

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getPassword() {
        return password;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getAccount() {
        return account;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public int describeContents() {
        // None of the fields is a file descriptor, so no special contents flag is reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is shared with AccountInfoCreator.createFromParcel: the int login type, then
        // account, token, password, phone, email and nickname.
        dest.writeInt(loginType);
        dest.writeString(account);
        dest.writeString(accessToken);
        dest.writeString(password);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(nickname);
    }

    /**
     * Parcelable requires this static field; the framework looks it up by name to unparcel the
     * class.
     */
    public static final Parcelable.Creator<AccountInfo> CREATOR = new AccountInfoCreator();
}
