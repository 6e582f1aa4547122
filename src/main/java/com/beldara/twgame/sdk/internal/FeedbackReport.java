/*
 * Data holder for one feedback report and its reply, mapped by Gson to the JSON keys in each
 * SerializedName. It carries the user's title and text, up to three attached files with their
 * folder, and the matching reply text, files, folder and time, along with status, read state and
 * identifiers. The accessors only get and set fields and perform no checks.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class FeedbackReport {
    @SerializedName("Contents")
    public String contents;
    /**
     * Times are kept as the raw strings received; nothing here parses or validates them.
     */
    @SerializedName("CreateTime")
    public String createTime;
    /**
     * Attachments use three fixed slots rather than a list. Each slot matches one JSON key, and a
     * missing key leaves that slot null.
     */
    @SerializedName("File1")
    public String file1;
    @SerializedName("File2")
    public String file2;
    @SerializedName("File3")
    public String file3;
    /**
     * Folder goes with File1 to File3 in the same way that ReplyFolder goes with the reply files.
     */
    @SerializedName("Folder")
    public String folder;
    @SerializedName("GameName")
    public String gameName;
    /**
     * Numeric fields such as this one stay 0 when their key is absent from the JSON, so 0 cannot
     * be told apart from a missing value.
     */
    @SerializedName("ReadStatus")
    public int readStatus;
    @SerializedName("ReplyContent")
    public String replyContent;
    /**
     * The reply attachments mirror the user's: three fixed slots, each null when its key is
     * absent.
     */
    @SerializedName("ReplyFile1")
    public String replyFile1;
    @SerializedName("ReplyFile2")
    public String replyFile2;
    @SerializedName("ReplyFile3")
    public String replyFile3;
    @SerializedName("ReplyDatetime")
    public String replyDatetime;
    @SerializedName("ReplyFolder")
    public String replyFolder;
    @SerializedName("ReportID")
    public int reportId;
    /**
     * Status holds a numeric code and StatusName its display text; both are stored exactly as
     * received, with no link enforced between them.
     */
    @SerializedName("Status")
    public int status;
    @SerializedName("StatusName")
    public String statusName;
    @SerializedName("Title")
    public String title;
    /**
     * The user id is stored as an int, unlike the string identifiers elsewhere in the SDK.
     */
    @SerializedName("UID")
    public int uid;

    public String getContents() {
        return contents;
    }

    public void setReportId(int reportId) {
        this.reportId = reportId;
    }

    public String getFile1() {
        return file1;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getFile3() {
        return file3;
    }

    public String getFolder() {
        return folder;
    }

    public String getGameName() {
        return gameName;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyFile1(String replyFile1) {
        this.replyFile1 = replyFile1;
    }

    public String getReplyFile1() {
        return replyFile1;
    }

    public String getReplyFile2() {
        return replyFile2;
    }

    public String getReplyFile3() {
        return replyFile3;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public int getReportId() {
        return reportId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTitle() {
        return title;
    }

    public int getUid() {
        return uid;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFile1(String file1) {
        this.file1 = file1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFile2() {
        return file2;
    }

    public void setFile2(String file2) {
        this.file2 = file2;
    }

    public void setFile3(String file3) {
        this.file3 = file3;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public void setReplyDatetime(String replyDatetime) {
        this.replyDatetime = replyDatetime;
    }

    public String getReplyDatetime() {
        return replyDatetime;
    }

    public void setReplyFile2(String replyFile2) {
        this.replyFile2 = replyFile2;
    }

    public void setReplyFile3(String replyFile3) {
        this.replyFile3 = replyFile3;
    }

    public void setReplyFolder(String replyFolder) {
        this.replyFolder = replyFolder;
    }

    public String getReplyFolder() {
        return replyFolder;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
