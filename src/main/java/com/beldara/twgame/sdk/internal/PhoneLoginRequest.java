/*
 * Request body that pairs a phone number with its verification code; Gson writes the two fields
 * under the Phone and AuthCode keys.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class PhoneLoginRequest {
    @SerializedName("Phone")
    public String phone;

    @SerializedName("AuthCode")
    public String authCode;

    public String getAuthCode() {
        return authCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
