/*
 * Gson model for an account form: account, password, agreement flag and binding token, each under
 * its SerializedName key.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class AccountForm {

    @SerializedName("Account")
    public String account;
    @SerializedName("Password")
    public String password;
    /**
     * chkAgree is a primitive, so it defaults to false and Gson always serializes it, unlike the
     * String fields, which stay null until set.
     */
    @SerializedName("ChkAgree")
    public boolean chkAgree;
    @SerializedName("BindingToken")
    public String bindingToken;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getBindingToken() {
        return bindingToken;
    }

    public void setBindingToken(String bindingToken) {
        this.bindingToken = bindingToken;
    }

    public boolean getChkAgree() {
        return chkAgree;
    }

    public void setChkAgree(boolean chkAgree) {
        this.chkAgree = chkAgree;
    }
}
