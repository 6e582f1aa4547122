/*
 * Builds a drop effect from five child integer animators in one AnimatorSet. In the first half the
 * height runs from its start to its target and the radius shrinks; in the second half both return
 * to their start values. The width runs across the whole duration. Each child's updates are
 * written into the shared drawValues object, which is then passed to the listener. seekTo can
 * drive the set by hand instead of letting it run.
 */
package com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.beldara.twgame.sdk.internal.Animation;
import com.beldara.twgame.sdk.internal.AnimationFactory;
import com.beldara.twgame.sdk.internal.DropAnimationUpdateListener;
import com.beldara.twgame.sdk.internal.DropAnimationValue;

import java.util.ArrayList;

public class DropAnimation extends Animation<AnimatorSet> {

    /**
     * Nested enum that hides the package's AnimationType inside this class; it picks which
     * drawValues field an update writes.
     */
    public enum AnimationType {
        Width, Height, Radius
    }

    /**
     * The from/to and radius fields keep the last inputs given to drop; isValueChanged compares
     * new inputs against them.
     */
    public int fromWidth;
    public int toWidth;

    public int fromHeight;
    public int toHeight;

    public int radius;

    public DropAnimationValue drawValues = new DropAnimationValue();

    public DropAnimation(@NonNull AnimationFactory.OnAnimationUpdateListener listener) {
        super(listener);
    }

    /**
     * Forwards an update of one of the child animators to the given animation.
     */
    public static void dispatchUpdate(DropAnimation animation, ValueAnimator animator, AnimationType type) {
        // Static entry point that reaches the private applyValue from outside the class.
        animation.applyValue(animator, type);
    }

    @Override
    @NonNull
    public AnimatorSet createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    @Override
    public DropAnimation seekTo(float progress) {
        if (animator != null) {
            // Maps progress to milliseconds, e.g. duration 400 and progress 0.75 give 300.
            long progressLong = (long) (progress * duration);
            long playTime = 0;

            boolean toEnd = false;

            // The cast holds because drop adds only ValueAnimators to the set.
            for (ValueAnimator anim : (ArrayList<ValueAnimator>) (ArrayList) animator.getChildAnimations()) {
                playTime = progressLong;
                long d = anim.getDuration();

                // Children seen after the first full-length child are offset by their own
                // duration. With duration 400 and progress 0.75, a 200 ms child before that point
                // gets min(300, 200) = 200, and one after it gets 300 - 200 = 100. At progress
                // 0.25 the later child's time is 100 - 200, which is negative, so it is skipped.
                if (toEnd) {
                    playTime -= d;
                }

                if (playTime < 0) {
                    continue;
                } else {
                    playTime = playTime >= d ? d : playTime;
                }

                if (anim.getValues() != null && anim.getValues().length > 0) {
                    anim.setCurrentPlayTime(playTime);
                }

                if (!toEnd && d >= duration) {
                    toEnd = true;
                }
            }
        }
        return this;
    }

    @Override
    public DropAnimation setDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    public DropAnimation drop(int fromWidth, int toWidth, int fromHeight, int toHeight, int radius) {
        // The set is rebuilt only when an input differs. Because the fields start at zero, a first
        // call with all zeros changes nothing.
        if (isValueChanged(fromWidth, toWidth, fromHeight, toHeight, radius)) {
            animator = createAnimator();

            this.fromWidth = fromWidth;
            this.toWidth = toWidth;

            this.fromHeight = fromHeight;
            this.toHeight = toHeight;
            this.radius = radius;

            // The shrunk radius is truncated, e.g. radius 10 gives 6.67, which becomes 6;
            // halfDuration uses integer division, e.g. 401 gives 200.
            double newRadius = radius / 1.5;
            int newRadiusInt = (int) newRadius;
            long halfDuration = duration / 2;

            ValueAnimator widthAnim = createValueAnimator(fromWidth, toWidth, duration, AnimationType.Width);
            ValueAnimator heightAnim = createValueAnimator(fromHeight, toHeight, halfDuration, AnimationType.Height);
            ValueAnimator radiusAnim = createValueAnimator(radius, newRadiusInt, halfDuration, AnimationType.Radius);

            ValueAnimator heightAnimToZero = createValueAnimator(toHeight, fromHeight, halfDuration, AnimationType.Height);
            ValueAnimator radiusAnimToZero = createValueAnimator(newRadiusInt, radius, halfDuration, AnimationType.Radius);

            // Height, radius and width start together; both before calls start their animators
            // once heightAnim ends.
            animator.play(heightAnim)
                    .with(radiusAnim)
                    .with(widthAnim)
                    .before(heightAnimToZero)
                    .before(radiusAnimToZero);
        }
        return this;
    }

    private boolean isValueChanged(int fromWidth, int toWidth, int fromHeight, int toHeight, int radius) {
        if (this.fromWidth != fromWidth) {
            return true;
        } else if (this.toWidth != toWidth) {
            return true;
        } else if (this.fromHeight != fromHeight) {
            return true;
        } else if (this.toHeight != toHeight) {
            return true;
        } else if (this.radius != radius) {
            return true;
        }
        return false;
    }

    private ValueAnimator createValueAnimator(int from, int to, long duration, AnimationType type) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new DropAnimationUpdateListener(this, type));
        return animator;
    }

    private void applyValue(@NonNull ValueAnimator animation, @NonNull AnimationType type) {
        // ofInt animators yield Integer values, so the unboxing cast holds.
        int value = (Integer) animation.getAnimatedValue();
        switch (type) {
            case Width:
                drawValues.setWidth(value);
                break;

            case Height:
                drawValues.setHeight(value);
                break;

            case Radius:
                drawValues.setRadius(value);
                break;
        }

        // The listener gets the same drawValues instance each time, holding all three latest
        // values.
        if (listener != null) {
            listener.onUpdate(drawValues);
        }
    }
}
