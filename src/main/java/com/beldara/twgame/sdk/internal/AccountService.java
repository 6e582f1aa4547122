/*
 * Requests of the notice and personal screens. Each one goes through ApiFacade with a wrapper that
 * parses the raw reply for the caller; the tag lets cancelRequests drop what is still running.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;

import java.util.List;

public class AccountService {
    public void loadNoticeList(Context context, int noticeType, int page, int pageSize, String tag,
                               ICallback<NoticeListResponse> callback) {
        ApiFacade.getNewsList(context, noticeType, page, pageSize, tag, new NoticeListResponseCallback(this, context, callback));
    }

    public void loadNoticeDetail(Context context, int noticeId, String tag, ICallback<List<NoticeItem>> callback) {
        ApiFacade.getNewsDetail(context, noticeId, tag, new NoticeItemListCallback(this, context, callback));
    }

    public void loadMenu(Context context, String tag, ICallback<List<MenuItem>> callback) {
        ApiFacade.getSdkMenu(context, tag, new MenuListCallback(this, context, callback));
    }

    public void cancelRequests(String tag) {
        ApiService.getInstance().cancelRequests(tag);
    }
}
