/*
 * Gson body carrying a single email address under the JSON key Email.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class EmailRequest
{

    @SerializedName("Email")
    public String email;

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }
}
