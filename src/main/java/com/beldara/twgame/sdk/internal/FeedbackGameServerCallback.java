/*
 * Handles the game-server list response for a FeedbackFragment. On code 0 with a non-null list it
 * stores the servers and redraws them; otherwise it hides the game-server layout.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackFragment;

import java.util.List;

/**
 * 回调实现 获取游戏服务器列表
 */
public class FeedbackGameServerCallback implements ICallback<List<FeedbackGameServer>> {

    public final FeedbackFragment fragment;

    public FeedbackGameServerCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, List<FeedbackGameServer> data) {
        // A null list is treated as failure even when the code is 0.
        if (code == 0 && data != null) {
            FeedbackFragment.setGameServices(fragment, data);
            FeedbackFragment.refreshGameServices(fragment);
        } else {
            FeedbackFragment.getGameServiceLayout(fragment).setVisibility(View.GONE);
        }
    }
}
