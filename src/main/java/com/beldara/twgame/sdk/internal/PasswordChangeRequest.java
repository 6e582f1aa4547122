/*
 * Request body for a password change; Gson maps the fields to the keys TempPassword, NewPassword
 * and NewPasswordCheck. It only holds values through getters and setters.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class PasswordChangeRequest
{

    /**
     * Gson uses these annotated names, not the field names, when reading or writing JSON.
     */
    @SerializedName("TempPassword")
    public String tempPassword;
    @SerializedName("NewPassword")
    public String newPassword;
    @SerializedName("NewPasswordCheck")
    public String newPasswordCheck;

    public String getNewPasswordCheck()
    {
        return newPasswordCheck;
    }

    public String getNewPassword()
    {
        return newPassword;
    }

    public String getTempPassword()
    {
        return tempPassword;
    }

    public void setNewPasswordCheck(String newPasswordCheck)
    {
        this.newPasswordCheck = newPasswordCheck;
    }

    public void setNewPassword(String newPassword)
    {
        this.newPassword = newPassword;
    }

    public void setTempPassword(String tempPassword)
    {
        this.tempPassword = tempPassword;
    }
}
