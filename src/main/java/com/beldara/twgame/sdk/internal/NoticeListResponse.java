/*
 * Holds a notice list reply as read by Gson: NewsList maps to a list of NoticeItem and eventsTime
 * to a raw string, both left null when their keys are absent.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public
class NoticeListResponse
{
    @SerializedName("NewsList")
    public List<NoticeItem> newsList;
    @SerializedName("eventsTime")
    public String eventsTime;


    public void
    setNewsList(List<NoticeItem> newsList)
    {
        this.newsList = newsList;
    }


    public List<NoticeItem>
    getNewsList()
    {
        return newsList;
    }


    public String
    getEventsTime()
    {
        return eventsTime;
    }


    public void
    setEventsTime(String eventsTime)
    {
        this.eventsTime = eventsTime;
    }
}
