/*
 * Animates a pair of integer coordinates for a listener: createAnimator builds a 350 ms eased
 * ValueAnimator, setCoordinate installs a forward and a reverse integer range on it, and on each
 * frame the update listener sends both current values through one shared SwapAnimationValue. seekTo
 * can drive the animator to a chosen fraction instead of letting it run.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.view.animation.AccelerateDecelerateInterpolator;

public
class SwapAnimation
extends Animation<ValueAnimator>
{
    public static final String KEY_COORDINATE = "ANIMATION_COORDINATE";
    public static final String KEY_COORDINATE_REVERSE = "ANIMATION_COORDINATE_REVERSE";
    public static final int DEFAULT_COORDINATE = -1;

    /**
     * Both start at -1, so setCoordinate(-1, -1) on a fresh instance counts as unchanged and
     * installs no values.
     */
    public int currentX = DEFAULT_COORDINATE;
    public int currentY = DEFAULT_COORDINATE;
    /**
     * One holder is reused for every frame, so listeners see the same object with new values each
     * time.
     */
    public SwapAnimationValue swapValue = new SwapAnimationValue();


    public
    SwapAnimation(@NonNull AnimationFactory.OnAnimationUpdateListener listener)
    {
        super(listener);
    }


    public static void
    dispatchUpdate(SwapAnimation animation, ValueAnimator valueAnimator)
    {
        animation.applyAnimatedValues(valueAnimator);
    }


    @NonNull
    @Override
    public ValueAnimator
    createAnimator()
    {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(DEFAULT_ANIMATION_TIME);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new SwapAnimationUpdateListener(this));
        return animator;
    }


    @Override
    public SwapAnimation
    seekTo(float offset)
    {
        if(this.animator != null)
        {
            // If the duration is 350, an offset of 0.5 gives a play time of 175 ms.
            long playTime = (long) (offset * this.duration);
            // Seeking is skipped until setCoordinate has installed values, since each frame reads
            // both keyed values.
            if(this.animator.getValues() != null && this.animator.getValues().length > 0)
            {
                this.animator.setCurrentPlayTime(playTime);
            }
        }
        return this;
    }


    @NonNull
    public SwapAnimation
    setCoordinate(int x, int y)
    {
        // The reverse holder runs the same range backwards, from y to x
        ValueAnimator animator = this.animator;
        // An unchanged pair leaves the running values alone; for setCoordinate(10, 50) the forward
        // key runs 10 to 50 and the reverse key 50 to 10.
        if(animator != null && isCoordinateChanged(x, y))
        {
            this.currentX = x;
            this.currentY = y;
            PropertyValuesHolder coordinateHolder = createHolder(KEY_COORDINATE, x, y);
            PropertyValuesHolder reverseHolder = createHolder(KEY_COORDINATE_REVERSE, y, x);

            animator.setValues(coordinateHolder, reverseHolder);
        }
        return this;
    }


    private PropertyValuesHolder
    createHolder(String coordinate, int x, int y)
    {
        PropertyValuesHolder coordinateHolder = PropertyValuesHolder.ofInt(coordinate, x, y);
        coordinateHolder.setEvaluator(new IntEvaluator());
        return coordinateHolder;
    }


    private boolean
    isCoordinateChanged(int x, int y)
    {
        return currentX != x || currentY != y;
    }


    private void
    applyAnimatedValues(@NonNull ValueAnimator animator)
    {
        int x = (int) animator.getAnimatedValue(KEY_COORDINATE);
        int y = (int) animator.getAnimatedValue(KEY_COORDINATE_REVERSE);

        this.swapValue.setCoordinateValue(x);
        this.swapValue.setReverseCoordinateValue(y);
        if(this.listener != null)
        {
            this.listener.onUpdate(this.swapValue);
        }
    }
}
