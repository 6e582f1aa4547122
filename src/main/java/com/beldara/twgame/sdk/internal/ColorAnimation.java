/*
 * Fades the item being selected from the unselected to the selected color and the one left the
 * other way, handing a ColorAnimationValue to the listener on each frame.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ColorAnimation extends Animation<ValueAnimator> {

    /**
     * These are the names of the two PropertyValuesHolders that withColors sets; applyValueFrom
     * reads each frame's colors back by them.
     */
    public static final String KEY_COLOR = "ANIMATION_COLOR";
    public static final String KEY_COLOR_REVERSE = "ANIMATION_COLOR_REVERSE";

    /**
     * One value object is reused for every frame, so a listener that keeps a reference sees it
     * change on later frames.
     */
    public ColorAnimationValue value = new ColorAnimationValue();

    public ColorAnimation(@Nullable AnimationFactory.OnAnimationUpdateListener listener) {
        super(listener);
    }

    /**
     * Needs withColors to have run first. Without the two holders, getAnimatedValue gives null and
     * the int cast throws. The listener is called only when one was given.
     */
    public static void applyValueFrom(ColorAnimation animation, ValueAnimator animator) {
        animation.value.setColor((int) animator.getAnimatedValue(KEY_COLOR));
        animation.value.setColorReverse((int) animator.getAnimatedValue(KEY_COLOR_REVERSE));
        if (animation.listener != null) {
            animation.listener.onUpdate(animation.value);
        }
    }

    @NonNull
    @Override
    public ValueAnimator createAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(DEFAULT_ANIMATION_TIME);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ColorAnimationUpdateListener(this));
        return animator;
    }

    public ColorAnimation withColors(int unselectedColor, int selectedColor) {
        // ArgbEvaluator blends each color channel separately. A plain ofInt would step through the
        // packed integers and show unrelated colors on the way.
        PropertyValuesHolder color = PropertyValuesHolder.ofInt(KEY_COLOR, unselectedColor, selectedColor);
        color.setEvaluator(new ArgbEvaluator());
        // The same two colors run in the opposite direction, for the item losing its selection.
        PropertyValuesHolder reverse = PropertyValuesHolder.ofInt(KEY_COLOR_REVERSE, selectedColor, unselectedColor);
        reverse.setEvaluator(new ArgbEvaluator());
        animator.setValues(color, reverse);
        return this;
    }

    @Override
    public ColorAnimation seekTo(float progress) {
        // Nothing happens until withColors has set values. For example, progress 0.5 with the
        // default 350 ms duration seeks to 175 ms.
        if (animator.getValues() != null && animator.getValues().length > 0) {
            animator.setCurrentPlayTime((long) (progress * duration));
        }
        return this;
    }
}
