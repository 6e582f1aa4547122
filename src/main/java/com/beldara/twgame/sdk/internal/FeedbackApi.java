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
    public void loadGameServers(Context context, String token, final ICallback<List<FeedbackGameServer>> callback) {
        if (callback == null) {
            Logger.info("loadFeedbackGameServer : callback is null");
            return;
        }
        // The raw reply is handled by PayChannelListCallback, which delivers the list of game
        // servers to the caller.
        ApiFacade.fetchDetail(context, token, new PayChannelListCallback(this, context, callback));
    }

    public void loadFeedbackTypes(Context context, String token, final ICallback<List<FeedbackType>> callback) {
        if (callback == null) {
            Logger.info("loadFeedbackType : callback is null");
            return;
        }
        ApiFacade.loadConfig(context, token, new FeedbackTypeCallback(this, context, callback));
    }

    public void loadGameRoles(Context context, String token, String actor, final ICallback<List<FeedbackGameRole>> callback) {
        if (callback == null) {
            Logger.info("loadFeedbackGameRole : callback is null");
            return;
        }
        // actor is forwarded unchanged as the key for fetchByKey; the roles come back through
        // ItemListCallback.
        ApiFacade.fetchByKey(context, token, actor, new ItemListCallback(this, context, callback));
    }

    public void submitFeedback(Context context, int i, String token, String type,
                               String serverId, String roleId, String server, String nickname,
                               String desc, String msg, final ICallback<String> callback) {
        if (callback == null) {
            Logger.info("feedback : callback is null");
            return;
        }
        // All arguments are forwarded in the same order to submitOrder; the result reaches the
        // caller as a String through ResultCallback.
        ApiFacade.submitOrder(context, i, token, type, serverId, roleId, server, nickname, desc, msg, new ResultCallback(this, callback));
    }

    public void loadFeedbackHistory(Context context, int index, int i1, String token, final ICallback<List<FeedbackHistoryItem>> callback) {
        if (callback == null) {
            Logger.info("loadFeedbackHistory : callback is null");
            return;
        }
        // index and i1 go to fetchPage unchanged, and the page of history items comes back through
        // ListCallback.
        ApiFacade.fetchPage(context, index, i1, token, new ListCallback(this, context, callback));
    }

    public void loadFeedbackDetail(Context context, int index, String message, final ICallback<List<FeedbackReport>> callback) {
        if (callback == null) {
            Logger.info("loadFeedbackDetail : callback is null");
            return;
        }

        // The reply is parsed by FeedbackDetailCallback, which reports 0 with the reports or -1 on
        // failure.
        ApiFacade.fetchList(context, index, message, new FeedbackDetailCallback(this, context, callback));
    }

    /**
     * Has no callback and no null check; the argument is handed straight to
     * ApiFacade.setChannelId.
     */
    public void cancelFeedback(String message) {
        ApiFacade.setChannelId(message);
    }
}
