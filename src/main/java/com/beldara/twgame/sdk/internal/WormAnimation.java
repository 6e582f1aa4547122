/*
 * Drives a page indicator animation made of two int animators that play one after the other and
 * share one WormAnimationValue. animateTo rebuilds the AnimatorSet only when center, radius or direction
 * change. Each child's frames go through WormAnimationUpdateListener into applyAnimatedValue, which
 * writes pageCount or pageIndex and notifies the listener. seekTo instead seeks the children
 * by hand.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.animation.AccelerateDecelerateInterpolator;

public class WormAnimation extends Animation<AnimatorSet> {
    /**
     * Set by animateTo to centerX - radius and centerX + radius, and stored as the starting values
     * of the shared range bean.
     */
    public int minValue;
    public int maxValue;
    public int radius;
    public int centerX;
    public int centerY;
    public boolean reverse;
    public WormAnimationValue range = new WormAnimationValue();

    public WormAnimation(@NonNull final AnimationFactory.OnAnimationUpdateListener listener) {
        super(listener);
    }

    public static void dispatchUpdate(final WormAnimation host, WormAnimationValue state,
                                      ValueAnimator animation, boolean reverse) {
        host.applyAnimatedValue(state, animation, reverse);
    }

    public WormAnimation animateTo(final int centerX, final int centerY, final int radius,
                                       final boolean reverse) {
        // Matching arguments keep the existing animator. The fields start at zero and false, so a
        // first call with all zeros and false builds nothing.
        if (this.hasChanged(centerX, centerY, radius, reverse)) {
            animator = createAnimator();
            this.centerX = centerX;
            this.centerY = centerY;
            this.radius  = radius;
            this.reverse = reverse;
            // Example: centerX 100, centerY 40, radius 10, not reversed, gives minValue 90 and
            // maxValue 110, and bounds left 90, top 30, right 110, bottom 50. The first animator
            // then runs from 90 to 30 and the second from 110 to 50.
            this.minValue = centerX - radius;
            this.maxValue = centerX + radius;
            range.setRectStart(this.minValue);
            range.setRectEnd(this.maxValue);
            Corners bounds = this.computeBounds(reverse);
            //两段动画各占一半时长，依次播放
            long halfDuration = duration / 2;
            // halfDuration uses integer division, so a 401 ms duration gives two 200 ms halves.
            ValueAnimator startAnimator = this.createAnimator(
               bounds.left, bounds.top, halfDuration, false, range);
            ValueAnimator endAnimator = this.createAnimator(
               bounds.right, bounds.bottom, halfDuration, true, range);
            animator.playSequentially(startAnimator, endAnimator);
        }
        return this;
    }

    @NonNull
    @Override
    public AnimatorSet createAnimator() {
        AnimatorSet s = new AnimatorSet();
        s.setInterpolator(new AccelerateDecelerateInterpolator());
        return s;
    }

    @Override
    public WormAnimation setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    @Override
    public WormAnimation seekTo(float value) {
        if (animator == null) {
            return this;
        }
        // Example: with a 400 ms duration and two 200 ms children, a value of 0.75 gives 300 ms;
        // the first child is set to 200 and the second to the remaining 100. A value of 1 or more
        // leaves both children at full length.
        long remaining = (long) (value * duration);
        for (Animator anim : animator.getChildAnimations()) {
            ValueAnimator v = (ValueAnimator) anim;
            final long duration = v.getDuration();
            long t = remaining > duration ? duration : remaining;
            v.setCurrentPlayTime(t);
            remaining -= t;
        }
        return this;
    }

    public ValueAnimator createAnimator(final int start, final int end, final long duration,
                                        boolean reverse, WormAnimationValue state) {
        ValueAnimator anim = ValueAnimator.ofInt(start, end);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(duration);
        // Each child gets its own handler carrying its reverse flag, which is how
        // applyAnimatedValue tells the two segments apart.
        anim.addUpdateListener(new WormAnimationUpdateListener(this, state, reverse));
        return anim;
    }

    private void applyAnimatedValue(@NonNull WormAnimationValue state,
                                    @NonNull ValueAnimator animation, boolean reverse) {
        int value = (int) animation.getAnimatedValue();
        // The instance direction and the segment flag together pick the target. When not reversed,
        // the first segment moves pageCount and the second moves pageIndex; when reversed, the
        // roles swap.
        if (this.reverse) {
            if (!reverse) {
                state.setRectEnd(value);
            } else {
                state.setRectStart(value);
            }
        } else {
            if (!reverse) {
                state.setRectStart(value);
            } else {
                state.setRectEnd(value);
            }
        }
        // The listener gets the same bean on every frame, so it sees both values: one just updated
        // and one kept from earlier frames.
        if (listener != null) {
            listener.onUpdate(state);
        }
    }

    public boolean hasChanged(final int centerX, final int centerY, final int radius,
                              final boolean reverse) {
        return this.centerX != centerX || this.centerY != centerY || this.radius != radius ||
               this.reverse != reverse;
    }

    @NonNull
    public Corners computeBounds(boolean reverse) {
        int left, right, top, bottom;
        if (reverse) {
            left = centerX + radius;
            top = centerY + radius;
            right = centerX - radius;
            bottom = centerY - radius;
        } else {
            left = centerX - radius;
            top = centerY - radius;
            right = centerX + radius;
            bottom = centerY + radius;
        }
        return new Corners(left, top, right, bottom);
    }

    class Corners {
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public Corners(final int left, final int top, final int right, final int bottom) {
            this.left   = left;
            this.top    = top;
            this.right  = right;
            this.bottom = bottom;
        }
    }

}
