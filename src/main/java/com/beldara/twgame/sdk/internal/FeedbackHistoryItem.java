/*
 * One sent feedback report as listed by /api/SDK/ReportList, read by Gson through the
 * SerializedName keys; status 0, 1 and 2 are unreported, reported and read.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class FeedbackHistoryItem {
    @SerializedName("ReportID")
    public int id;
    @SerializedName("Status")
    public int status;
    @SerializedName("CreateTime")
    public String createTime;
    @SerializedName("TypeName")
    public String typeLabel;
    @SerializedName("Contents")
    public String content;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public String getContent() {
        return content;
    }
}
