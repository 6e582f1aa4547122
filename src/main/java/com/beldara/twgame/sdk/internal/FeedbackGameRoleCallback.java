/*
 * Handles the game-role list response for FeedbackFragment. It first dismisses the loading dialog.
 * On code 0 with a list it stores and redraws the roles; otherwise it hides the role layout and
 * shows the message as a short toast.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackFragment;

import java.util.List;

/**
 * 回调实现 获取游戏角色列表
 */
public class FeedbackGameRoleCallback implements ICallback<List<FeedbackGameRole>> {

    public final FeedbackFragment fragment;

    public FeedbackGameRoleCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, List<FeedbackGameRole> data) {
        FeedbackFragment.getLoadingDialog(fragment).dismiss();
        if (code == 0 && data != null) {
            FeedbackFragment.setGameRoles(fragment, data);
            FeedbackFragment.refreshGameRoles(fragment);
        } else {
            FeedbackFragment.getGameRoleLayout(fragment).setVisibility(View.GONE);
            // The toast also appears when the code is 0 but data is null, showing that response's
            // message.
            ToastUtils.showShortToast(FeedbackFragment.getFragmentContext(fragment), message);
        }
    }
}
