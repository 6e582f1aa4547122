/*
 * Receives the init request result in InitActivity. It loads the stored account and moves the
 * progress tip to 70%. On failure it keeps the message and shows it in a custom tips view; on
 * success it schedules the activity's timeout task one second later.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.InitActivity;

public class InitResultCallback implements ICallback<InitResult> {
    public final InitActivity activity;

    public InitResultCallback(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int resultCode, String message, InitResult result) {
        // Runs before the result check, so the stored account is loaded even when init failed.
        AccountStorage.getInstance().loadAccount(InitActivity.getContext(activity));
        InitActivity.setTipsText(activity, activity.getString(R.string.tw_loading_init) + " (70%)");
        InitActivity.getTipsView(activity).setText(InitActivity.getTipsText(activity));
        // Success is ResultCodes.CODE_SUCCESS, which has the value 1.
        if (resultCode != ResultCodes.CODE_SUCCESS) {
            InitActivity.setResultDesc(activity, message);
            InitActivity.getInitHelper(activity).showCustomView(InitActivity.getContext(activity), InitActivity.createTipsView(activity, InitActivity.getResultDesc(activity)));
        } else {
            InitActivity.getHandler(activity).postDelayed(InitActivity.getTimeoutTask(activity), 1000);
        }
    }
}
