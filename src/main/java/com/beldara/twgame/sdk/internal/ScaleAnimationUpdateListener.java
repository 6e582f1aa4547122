/*
 * Forwards each ValueAnimator frame to ScaleAnimation.updateFrame together with the owning
 * animation, so the per-frame work happens in ScaleAnimation.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;

public class ScaleAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ScaleAnimation owner;

    public ScaleAnimationUpdateListener(ScaleAnimation animation) {
        this.owner = animation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ScaleAnimation.updateFrame(owner, animation);
    }
}
