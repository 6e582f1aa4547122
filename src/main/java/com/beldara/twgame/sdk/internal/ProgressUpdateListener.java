/*
 * Animator update listener that pushes each animated frame value into the HiveProgressView and
 * requests a redraw.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;

import com.beldara.twgame.sdk.widget.HiveProgressView;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HiveProgressView view;

    public ProgressUpdateListener(HiveProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast requires Float values, such as those from ValueAnimator.ofFloat; any other
        // value type throws ClassCastException.
        HiveProgressView.setAnimatedValue(view, (float) valueAnimator.getAnimatedValue());
        view.invalidate();
    }
}
