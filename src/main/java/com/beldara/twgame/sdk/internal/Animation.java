/*
 * Base of the page indicator animations: holds the animator that createAnimator builds, the
 * duration and the listener that gets each frame's value.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class Animation<T extends Animator> {

    /**
     * Milliseconds. It is used both as the starting duration and, in subclasses such as
     * ColorAnimation, as the duration of the animator that createAnimator builds.
     */
    public static final int DEFAULT_ANIMATION_TIME = 350;

    public long duration = DEFAULT_ANIMATION_TIME;
    public AnimationFactory.OnAnimationUpdateListener listener;
    public T animator;

    /**
     * createAnimator runs inside this constructor, before any subclass field initializers. An
     * override must not rely on its own subclass fields being set.
     */
    public Animation(@Nullable AnimationFactory.OnAnimationUpdateListener listener) {
        this.listener = listener;
        this.animator = createAnimator();
    }

    @NonNull
    public abstract T createAnimator();

    public abstract Animation seekTo(float progress);

    /**
     * Only a ValueAnimator takes the new duration. For other animators only the field changes, and
     * seekTo still uses that field to turn progress into play time.
     */
    public Animation setDuration(long duration) {
        this.duration = duration;
        if (animator instanceof ValueAnimator) {
            animator.setDuration(duration);
        }
        return this;
    }

    /**
     * A running animator is left alone, so repeated calls do not restart it.
     */
    public void start() {
        if (animator != null && !animator.isRunning()) {
            animator.start();
        }
    }

    /**
     * Only a started animator is ended, which jumps it to its final values.
     */
    public void end() {
        if (animator != null && animator.isStarted()) {
            animator.end();
        }
    }
}
