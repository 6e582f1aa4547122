/*
 * Handles the response to a feedback request. It closes the fragment's loading dialog, then either
 * shows the result and refreshes, or toasts and logs the error.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackFragment;

/**
 * {@link FeedbackFragment}的请求回调。
 * <p>
 * 只能用于{@link FeedbackFragment}。
 */
public class FeedbackCallback implements ICallback<String> {
    public final FeedbackFragment fragment;

    public FeedbackCallback(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, String data) {
        FeedbackFragment.getLoadingDialog(fragment).dismiss();
        if (code == 0) {
            // The dismissed loading dialog is reused to show the returned data.
            FeedbackFragment.getLoadingDialog(fragment).showTips(data, fragment);
            //刷新数据
            if(FeedbackFragment.getRefreshListener(fragment) != null){
                FeedbackFragment.getRefreshListener(fragment).onRefresh();
            }
        } else {
            //显示Toast提示
            ToastUtils.showShortToast(FeedbackFragment.getFragmentContext(fragment), message);
            // The log line joins code and message with a colon, so code 3 with message "x" logs
            // "3:x".
            Logger.info(code+":"+message);
        }
    }
}
