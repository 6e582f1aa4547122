/*
 * Holds one payment channel entry as read by Gson, each field bound to a capitalised JSON key by
 * its annotation; the getters and setters only read and write those fields.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public
class PayChannelInfo
{
    /**
     * When a key is absent Gson leaves partnerTypeId at 0, display false and the strings null.
     */
    @SerializedName("PartnerTypeID")
    public int partnerTypeId;
    @SerializedName("Text")
    public String text;
    @SerializedName("Display")
    public boolean display;
    @SerializedName("LoginUrl")
    public String loginUrl;


    public int
    getPartnerTypeId()
    {
        return partnerTypeId;
    }


    public String
    getText()
    {
        return text;
    }


    public String
    getLoginUrl()
    {
        return loginUrl;
    }


    public boolean
    isDisplay()
    {
        return display;
    }


    public void
    setPartnerTypeId(int partnerTypeId)
    {
        this.partnerTypeId = partnerTypeId;
    }


    public void
    setLoginUrl(String loginUrl)
    {
        this.loginUrl = loginUrl;
    }


    public void
    setText(String text)
    {
        this.text = text;
    }


    public void
    setDisplay(boolean display)
    {
        this.display = display;
    }
}
