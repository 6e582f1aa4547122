/*
 * Entry points for the feedback features. Each method first checks that a callback was given; a
 * null callback is logged and no request is sent. Otherwise the method starts the matching
 * ApiFacade request with a wrapper callback that converts the raw reply for the caller. Every
 * wrapper receives this instance, and all but the submit wrapper also receive the context.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;

import java.util.List;

public class FeedbackApi {
    public void loadGameServers(Context context, String tag, final ICallback<List<FeedbackGameServer>> callback) {
        if (callback == null) {
            Logger.info("loadFeedbackGameServer : callback is null");
            return;
        }
        // The raw reply is handled by GameServerListCallback, which delivers the list of game
        // servers to the caller.
        ApiFacade.getGameServer(context, tag, new GameServerListCallback(this, context, callback));
    }

    public void loadFeedbackTypes(Context context, String tag, final ICallback<List<FeedbackType>> callback) {
        if (callback == null) {
            Logger.info("loadFeedbackType : callback is null");
            return;
        }
        ApiFacade.reportType(context, tag, new FeedbackTypeCallback(this, context, callback));
    }

    public void loadGameRoles(Context context, String serverId, String tag, final ICallback<List<FeedbackGameRole>> callback) {
        if (callback == null) {
            Logger.info("loadFeedbackGameRole : callback is null");
            return;
        }
        // serverId is forwarded unchanged as the account for getGameRole; the roles come back through
        // GameRoleListCallback.
        ApiFacade.getGameRole(context, serverId, tag, new GameRoleListCallback(this, context, callback));
    }

    public void submitFeedback(Context context, int typeId, String phone, String email,
                               String content, String serverId, String roleId, String serverName,
                               String roleName, String tag, final ICallback<String> callback) {
        if (callback == null) {
            Logger.info("feedback : callback is null");
            return;
        }
        // All arguments are forwarded in the same order to report; the result reaches the
        // caller as a String through ResultCallback.
        ApiFacade.report(context, typeId, phone, email, content, serverId, roleId, serverName, roleName, tag, new ResultCallback(this, callback));
    }

    public void loadFeedbackHistory(Context context, int page, int pageSize, String tag, final ICallback<List<FeedbackHistoryItem>> callback) {
        if (callback == null) {
            Logger.info("loadFeedbackHistory : callback is null");
            return;
        }
        // page and pageSize go to getReportList unchanged, and the page of history items comes back
        // through FeedbackHistoryListCallback.
        ApiFacade.getReportList(context, page, pageSize, tag, new FeedbackHistoryListCallback(this, context, callback));
    }

    public void loadFeedbackDetail(Context context, int feedbackId, String tag, final ICallback<List<FeedbackReport>> callback) {
        if (callback == null) {
            Logger.info("loadFeedbackDetail : callback is null");
            return;
        }

        // The reply is parsed by FeedbackDetailCallback, which reports 0 with the reports or -1 on
        // failure.
        ApiFacade.getReportDetail(context, feedbackId, tag, new FeedbackDetailCallback(this, context, callback));
    }

    /**
     * Has no callback and no null check; the argument is handed straight to
     * ApiFacade.cancelRequests.
     */
    public void cancelFeedback(String tag) {
        ApiFacade.cancelRequests(tag);
    }
}
