/*
 * Builds an expand indicator animation as a set of value animators sharing one ThinWormAnimationValue:
 * animateTo rebuilds the set when a target changes and fills the bean's start, end and size, the
 * two integer animators write the current size into it on each frame, and the listener receives
 * the bean. seekTo drives every child to one overall time, shifted by each child's start delay.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.animation.AccelerateDecelerateInterpolator;

public
class ThinWormAnimation
extends WormAnimation
{
    public ThinWormAnimationValue sizeHolder;

    public
    ThinWormAnimation(@NonNull AnimationFactory.OnAnimationUpdateListener listener)
    {
        super(listener);
        this.sizeHolder = new ThinWormAnimationValue();
    }


    public static void
    dispatchUpdate(ThinWormAnimation animation, ValueAnimator valueAnimator)
    {
        animation.applyAnimatedValue(valueAnimator);
    }


    @Override
    public ThinWormAnimation
    setDuration(long duration)
    {
        super.setDuration(duration);
        return this;
    }


    @Override
    public WormAnimation
    animateTo(int centerX, int centerY, int radius, boolean reverse)
    {
        // When hasChanged reports false the existing set is kept and no new animators are made.
        if(hasChanged(centerX, centerY, radius, reverse))
        {
            this.animator = createAnimator();
            Corners corners;
            int minSize;
            int maxSize;
            long halfDuration;
            long mainDuration;
            double duration;

            this.centerX = centerX;
            this.centerY = centerY;
            this.radius = radius;
            this.reverse = reverse;
            // For centerX 100 and radius 20: minValue 80, maxValue 120, maxSize 40, minSize 20.
            maxSize = radius * 2;
            this.minValue = centerX - radius;
            this.maxValue = centerX + radius;
            this.sizeHolder.setRectStart(this.minValue);
            this.sizeHolder.setRectEnd(this.maxValue);
            this.sizeHolder.setHeight(maxSize);

            corners = computeBounds(reverse);
            duration = this.duration;
            // With a duration of 1000 the two corner animators run 800 ms each, the bottom one
            // starting at 200 ms, and each size animator runs 500 ms.
            mainDuration = (long) (0.8 * duration);
            halfDuration = (long) (0.5 * duration);
            minSize = radius;

            final int left = corners.left;
            final int top = corners.top;
            final int right = corners.right;
            final int bottom = corners.bottom;

            ValueAnimator leafTopToCenter = createAnimator(left, top, mainDuration, false, this.sizeHolder);
            ValueAnimator leafBottomToCenter = createAnimator(right, bottom, mainDuration, true, this.sizeHolder);
            leafBottomToCenter.setStartDelay((long) (0.2 * duration));
            // The first size animator runs from maxSize down to minSize over the first half, and
            // the second, delayed by half the duration, runs back up, so with radius 20 the size
            // goes 40, 20, 40.
            ValueAnimator minToMax = createIntAnimator(maxSize, minSize, halfDuration);
            ValueAnimator maxToMin = createIntAnimator(minSize, maxSize, halfDuration);
            maxToMin.setStartDelay(halfDuration);
            this.animator.playTogether(leafTopToCenter, leafBottomToCenter, minToMax, maxToMin);
        }
        return this;
    }


    private ValueAnimator
    createIntAnimator(int from, int to, long duration)
    {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ThinWormAnimationUpdateListener(this));
        return animator;
    }


    private void
    applyAnimatedValue(@NonNull ValueAnimator animator)
    {
        // Stores the size from whichever integer animator fired as the value's height before
        // notifying.
        int size = (int) animator.getAnimatedValue();
        this.sizeHolder.setHeight(size);
        if(this.listener != null)
        {
            this.listener.onUpdate(this.sizeHolder);
        }
    }


    @Override
    public ThinWormAnimation
    seekTo(float offset)
    {
        if(this.animator != null)
        {
            long playTime = (long)(offset * this.duration);
            // Relies on the animator being the AnimatorSet built by animateTo, with every child a
            // ValueAnimator.
            int leafCount = ((AnimatorSet)this.animator).getChildAnimations().size();
            for(int i = 0; i < leafCount; i++)
            {
                ValueAnimator leaf = (ValueAnimator) ((AnimatorSet) this.animator).getChildAnimations().get(i);
                long delay = leaf.getStartDelay();
                long leavePlayTime = playTime - delay;
                long duration = leaf.getDuration();

                // Each child's time is the overall time minus its delay, clamped to 0..duration:
                // at 300 of 1000 the bottom corner gets 100 and the delayed size animator 0.
                if(leavePlayTime > duration)
                {
                    leavePlayTime = duration;
                }
                else if(leavePlayTime < 0)
                {
                    leavePlayTime = 0;
                }
                // The last child, the delayed size animator in animateTo's order, is skipped until
                // its time is positive, so its start value does not overwrite the size set by the
                // first size animator.
                if(i == leafCount - 1 && leavePlayTime <= 0)
                {
                    continue;
                }
                if(leaf.getValues() != null && leaf.getValues().length > 0)
                {
                    leaf.setCurrentPlayTime(leavePlayTime);
                }
            }
        }
        return this;
    }
}
