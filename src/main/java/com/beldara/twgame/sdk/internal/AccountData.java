/*
 * Gson model holding one account name, read and written under the JSON key Account.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class AccountData {
    @SerializedName("Account")
    public String account;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
