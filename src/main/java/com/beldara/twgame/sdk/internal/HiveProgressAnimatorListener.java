/*
 * Calls HiveProgressView.finishAnimation when the progress animation ends normally, but not after
 * a cancel.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.beldara.twgame.sdk.widget.HiveProgressView;

public class HiveProgressAnimatorListener extends AnimatorListenerAdapter {
    /**
     * Animator calls onAnimationEnd after onAnimationCancel, so this flag is what tells the two
     * apart. Once set, it stays set for the life of this listener.
     */
    public boolean cancelled = false;
    public final HiveProgressView view;

    public HiveProgressAnimatorListener(HiveProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            HiveProgressView.finishAnimation(view);
        }
    }
}
