/*
 * Login session record holding account, ids, access token, partner type and a logged-in flag, with
 * converters to OMGGameUserInfo and to and from JSON. fromJson and toJson use the same eight keys,
 * so a round trip restores each non-null field, while loggedIn is always reset to false.
 * toUserInfo and toAccountJson carry only account, GID and token.
 */
package com.beldara.twgame.sdk.internal;

import android.text.TextUtils;

import com.beldara.twgame.sdk.OMGGameUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginAccount {
    public String account;
    public String gid;
    public String accessToken;
    public String loginButton;
    public String mid;
    public int partnerTypeId;
    public String partnerTypeName;
    public String uid;

    /**
     * toJson does not write this flag and fromJson sets it to false, so a restored account must be
     * marked logged in again explicitly.
     */
    public boolean loggedIn = false;

    public LoginAccount() {
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getLoginButton() {
        return loginButton;
    }

    public void setLoginButton(String loginButton) {
        this.loginButton = loginButton;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public int getPartnerTypeId() {
        return partnerTypeId;
    }

    public void setPartnerTypeId(int partnerTypeId) {
        this.partnerTypeId = partnerTypeId;
    }

    public String getPartnerTypeName() {
        return partnerTypeName;
    }

    public void setPartnerTypeName(String partnerTypeName) {
        this.partnerTypeName = partnerTypeName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    /**
     * Reads from the account passed in, not from this instance.
     */
    public OMGGameUserInfo toUserInfo(LoginAccount account) {
        OMGGameUserInfo userInfo = new OMGGameUserInfo();
        userInfo.setAccount(account.getAccount());
        userInfo.setGid(account.getGid());
        userInfo.setAccessToken(account.getAccessToken());

        return userInfo;
    }

    /**
     * Writes the same three fields as toUserInfo under the keys Account, GID and AuthToken, and
     * returns an empty string if building the JSON fails.
     */
    public String toAccountJson(LoginAccount account) {
        JSONObject object = new JSONObject();
        try {
            object.put("Account", account.getAccount());
            object.put("GID", account.getGid());
            object.put("AuthToken", account.getAccessToken());
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static LoginAccount fromJson(String json) {
        LoginAccount account = null;

        // Null or empty input returns null without any parsing.
        if (TextUtils.isEmpty(json)) return account;

        try {
            account = new LoginAccount();


            // Malformed JSON throws here and makes the method return null, so callers get null for
            // both empty and invalid input.
            JSONObject object = new JSONObject(json);

            // optString and optInt do not throw for missing keys: a missing string becomes an
            // empty string and a missing PartnerTypeID becomes 0.
            account.setAccount(object.optString("Account"));
            account.setGid(object.optString("GID"));
            account.setAccessToken(object.optString("AuthToken"));
            account.setLoginButton(object.optString("LoginButton"));
            account.setMid(object.optString("MID"));
            account.setPartnerTypeId(object.optInt("PartnerTypeID"));
            account.setPartnerTypeName(object.optString("PartnerTypeName"));
            account.setUid(object.optString("UID"));
            account.setLoggedIn(false);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return account;
    }

    /**
     * Writes every field except loggedIn. JSONObject.put removes the key when the value is null,
     * so a null string is left out and later comes back as an empty string.
     */
    public static String toJson(LoginAccount account) {
        JSONObject object = new JSONObject();
        try {
            object.put("Account", account.getAccount());
            object.put("GID", account.getGid());
            object.put("AuthToken", account.getAccessToken());
            object.put("LoginButton", account.getLoginButton());
            object.put("MID", account.getMid());
            object.put("PartnerTypeID", account.getPartnerTypeId());
            object.put("PartnerTypeName", account.getPartnerTypeName());
            object.put("UID", account.getUid());
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return "";
    }
}
