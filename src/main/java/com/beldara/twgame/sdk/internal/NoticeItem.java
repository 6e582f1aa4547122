/*
 * Holds one notice entry as read by Gson from a notice list reply, each field bound to a JSON key
 * by its annotation; NoticeListResponse carries a list of these. The getters and setters only read
 * and write the fields and parse nothing, so dates stay as the strings sent.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public
class NoticeItem
{
    /**
     * Keys are matched exactly as written, including the capital F in GamePlatFormID; a key
     * spelled differently in the reply leaves its field at the default.
     */
    @SerializedName("GameName")
    public String gameName;
    /**
     * Gson leaves the three int fields at 0 when their keys are missing, so a 0 cannot be told
     * apart from an absent id.
     */
    @SerializedName("GamePlatFormID")
    public int gamePlatformId;
    @SerializedName("NewsListUrl")
    public String newsListUrl;
    @SerializedName("NoticeCategoryID")
    public int noticeCategoryId;
    /**
     * NoticeDate and IssueDate are separate keys, and both are kept as raw text with no format
     * check.
     */
    @SerializedName("NoticeDate")
    public String noticeDate;
    @SerializedName("NoticeID")
    public int noticeId;
    @SerializedName("IssueDate")
    public String issueDate;
    @SerializedName("SecondarySubject")
    public String secondarySubject;
    @SerializedName("Subject")
    public String subject;
    /**
     * The two image fields and NewsListUrl hold whatever strings the reply carries; nothing here
     * checks them.
     */
    @SerializedName("SubjectBigImg")
    public String subjectBigImg;
    @SerializedName("SubjectSmallImg")
    public String subjectSmallImg;
    /**
     * Content is stored as received, with no length limit or decoding applied here.
     */
    @SerializedName("Content")
    public String content;
    /**
     * Folder is a plain string with no default, so it stays null when its key is absent.
     */
    @SerializedName("Folder")
    public String folder;


    public void
    setGamePlatformId(int gamePlatformId)
    {
        this.gamePlatformId = gamePlatformId;
    }


    public void
    setNoticeCategoryId(int noticeCategoryId)
    {
        this.noticeCategoryId = noticeCategoryId;
    }


    public void
    setNoticeId(int noticeId)
    {
        this.noticeId = noticeId;
    }


    public int
    getGamePlatformId()
    {
        return gamePlatformId;
    }


    public void
    setNewsListUrl(String newsListUrl)
    {
        this.newsListUrl = newsListUrl;
    }


    public String
    getNewsListUrl()
    {
        return newsListUrl;
    }


    public int
    getNoticeCategoryId()
    {
        return noticeCategoryId;
    }


    public String
    getNoticeDate()
    {
        return noticeDate;
    }


    public int
    getNoticeId()
    {
        return noticeId;
    }


    public String
    getSecondarySubject()
    {
        return secondarySubject;
    }


    public String
    getSubject()
    {
        return subject;
    }


    public String
    getSubjectBigImg()
    {
        return subjectBigImg;
    }


    public String
    getSubjectSmallImg()
    {
        return subjectSmallImg;
    }


    public String
    getContent()
    {
        return content;
    }


    public String
    getFolder()
    {
        return folder;
    }


    public String
    getGameName()
    {
        return gameName;
    }


    public void
    setIssueDate(String issueDate)
    {
        this.issueDate = issueDate;
    }


    public String
    getIssueDate()
    {
        return issueDate;
    }


    public void
    setNoticeDate(String noticeDate)
    {
        this.noticeDate = noticeDate;
    }


    public void
    setSecondarySubject(String secondarySubject)
    {
        this.secondarySubject = secondarySubject;
    }


    public void
    setSubject(String subject)
    {
        this.subject = subject;
    }


    public void
    setSubjectBigImg(String subjectBigImg)
    {
        this.subjectBigImg = subjectBigImg;
    }


    public void
    setSubjectSmallImg(String subjectSmallImg)
    {
        this.subjectSmallImg = subjectSmallImg;
    }


    public void
    setContent(String content)
    {
        this.content = content;
    }


    public void
    setFolder(String folder)
    {
        this.folder = folder;
    }


    public void
    setGameName(String gameName)
    {
        this.gameName = gameName;
    }
}
