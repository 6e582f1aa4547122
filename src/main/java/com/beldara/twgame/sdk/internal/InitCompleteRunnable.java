/*
 * Final init step: sets the tip to the success text at 100%, then finishes InitActivity with
 * result code 0 and the same success text.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.InitActivity;

public class InitCompleteRunnable implements Runnable {
    public final InitActivity activity;

    public InitCompleteRunnable(InitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The tip is updated before the activity finishes, so the last text shown is the 100% one.
        InitActivity.setTipsText(activity, activity.getString(R.string.tw_init_success) + " (100%)");
        InitActivity.getTipsView(activity).setText(InitActivity.getTipsText(activity));
        InitActivity.sendResult(activity, 0, InitActivity.getContext(activity).getString(R.string.tw_init_success));
    }
}
