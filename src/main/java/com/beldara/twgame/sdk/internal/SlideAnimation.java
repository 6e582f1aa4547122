/*
 * Slides the selected dot from one item's coordinate to another's, handing the current coordinate
 * to the listener in a SlideAnimationValue on each frame.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.animation.AccelerateDecelerateInterpolator;

public class SlideAnimation extends Animation<ValueAnimator> {

    /**
     * One value object is reused for every frame and only its coordinate changes.
     */
    public SlideAnimationValue value = new SlideAnimationValue();

    public SlideAnimation(@Nullable AnimationFactory.OnAnimationUpdateListener listener) {
        super(listener);
    }

    @NonNull
    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(DEFAULT_ANIMATION_TIME);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animated value is an int because withOffsets sets int values; it is the
                // dot's current position between the two offsets.
                value.setCoordinate((int) animation.getAnimatedValue());
                // The listener may be null, as the constructor allows; frames then only update
                // value.
                if (listener != null) {
                    listener.onUpdate(value);
                }
            }
        });
        return animator;
    }

    public SlideAnimation withOffsets(int from, int to) {
        // Replaces both ends on each call; from 40 to 100 the dot eases in and out and is at 70 at
        // half the duration.
        animator.setIntValues(from, to);
        return this;
    }

    @Override
    public SlideAnimation seekTo(float progress) {
        // Seeking is skipped until withOffsets has given the animator values.
        if (animator.getValues() != null && animator.getValues().length > 0) {
            animator.setCurrentPlayTime((long) (progress * duration));
        }
        return this;
    }
}
