/*
 * Gson request body carrying one notice id under the key NoticeID; an unset id serializes as 0.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class NoticeRequest {

    // 公告id
    @SerializedName("NoticeID")
    public int noticeId;

    public int getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(int noticeId) {
        this.noticeId = noticeId;
    }
}
