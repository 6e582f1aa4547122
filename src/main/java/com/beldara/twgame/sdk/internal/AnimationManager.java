/*
 * Wraps a PageIndicatorAnimator built from a config and an update listener, and forwards restart,
 * stop and progress requests to it; each request is skipped if the animator field is null.
 */
package com.beldara.twgame.sdk.internal;

import android.support.annotation.NonNull;

public class AnimationManager {

    public PageIndicatorAnimator animator;

    public AnimationManager(@NonNull PageIndicatorConfig config,
                            @NonNull AnimationFactory.OnAnimationUpdateListener listener) {
        animator = new PageIndicatorAnimator(config, listener);
    }

    /**
     * 作用:中断动画,重新开始动画
     */
    public void restart() {
        if (animator != null) {
            // Ends the current run and then plays it again from the start, while stop below only ends it.
            animator.endAnimation();
            animator.playAnimation();
        }
    }

    /**
     * 作用:中断动画
     */
    public void stop() {
        if (animator != null) {
            animator.endAnimation();
        }
    }

    /**
     * 作用:设置动画进度
     */
    public void setProgress(float progress) {
        if (animator != null) {
            animator.seekAnimation(progress);
        }
    }
}
