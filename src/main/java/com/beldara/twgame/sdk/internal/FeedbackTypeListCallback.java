/*
 * Receives the result of the feedback type-list request and updates the given FeedbackFragment. On
 * code 0 with a non-null list it stores the types and redraws them; otherwise it hides the type
 * layout.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackFragment;

import java.util.List;

/**
 * 回调实现 获取问题类型列表
 */
public class FeedbackTypeListCallback implements ICallback<List<FeedbackType>> {

    public final FeedbackFragment fragment;

    public FeedbackTypeListCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, List<FeedbackType> data) {
        // A null list counts as failure even when the code is 0.
        if (code == 0 && data != null) {
            FeedbackFragment.setTypes(fragment, data);
            FeedbackFragment.refreshTypes(fragment);
        } else {
            FeedbackFragment.getTypeLayout(fragment).setVisibility(View.GONE);
        }
    }
}
