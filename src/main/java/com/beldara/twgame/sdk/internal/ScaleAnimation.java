/*
 * Grows the item being selected from the unselected radius to the full one while the one left
 * shrinks, fading their colors as ColorAnimation does; the listener gets a ScaleValue each frame.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScaleAnimation extends Animation<ValueAnimator> {

    /**
     * Property names that tie each holder set in animate to the value read back in updateFrame;
     * both sides must use the same key.
     */
    public static final String KEY_COLOR = "ANIMATION_COLOR";
    public static final String KEY_COLOR_REVERSE = "ANIMATION_COLOR_REVERSE";
    public static final String KEY_RADIUS = "ANIMATION_RADIUS";
    public static final String KEY_RADIUS_REVERSE = "ANIMATION_RADIUS_REVERSE";

    /**
     * A single value object is filled in and passed on every frame, so a listener that keeps it
     * sees it change.
     */
    public ScaleValue value = new ScaleValue();

    public ScaleAnimation(@Nullable AnimationFactory.OnAnimationUpdateListener listener) {
        super(listener);
    }

    /**
     * Copies the four current values into value and then notifies the listener; it needs animate
     * to have set int holders under all four keys first.
     */
    public static void updateFrame(ScaleAnimation animation, ValueAnimator animator) {
        animation.value.startColor = (int) animator.getAnimatedValue(KEY_COLOR);
        animation.value.endColor = (int) animator.getAnimatedValue(KEY_COLOR_REVERSE);
        animation.value.startRadius = (int) animator.getAnimatedValue(KEY_RADIUS);
        animation.value.endRadius = (int) animator.getAnimatedValue(KEY_RADIUS_REVERSE);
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
        animator.addUpdateListener(new ScaleAnimationUpdateListener(this));
        return animator;
    }

    public ScaleAnimation withScale(int unselectedColor, int selectedColor, int radius, float scaleFactor) {
        // The start radius is the scaled one: radius 10 and scaleFactor 0.7 give fromRadius 7 and
        // toRadius 10; the cast truncates, so 0.75 of 10 gives 7, not 8.
        return animate(unselectedColor, selectedColor, (int) (radius * scaleFactor), radius);
    }

    /** The item being selected goes from fromRadius to toRadius, the one left the other way. */
    public ScaleAnimation animate(int unselectedColor, int selectedColor, int fromRadius, int toRadius) {
        // ArgbEvaluator blends each colour channel separately; plain int interpolation of a packed
        // ARGB value would pass through unrelated colours.
        PropertyValuesHolder color = PropertyValuesHolder.ofInt(KEY_COLOR, unselectedColor, selectedColor);
        color.setEvaluator(new ArgbEvaluator());
        PropertyValuesHolder colorReverse = PropertyValuesHolder.ofInt(KEY_COLOR_REVERSE, selectedColor, unselectedColor);
        colorReverse.setEvaluator(new ArgbEvaluator());
        // The reverse radius runs from toRadius back to fromRadius, so over the same duration the
        // two items swap sizes.
        animator.setValues(color, colorReverse,
                PropertyValuesHolder.ofInt(KEY_RADIUS, fromRadius, toRadius),
                PropertyValuesHolder.ofInt(KEY_RADIUS_REVERSE, toRadius, fromRadius));
        return this;
    }

    @Override
    public ScaleAnimation seekTo(float progress) {
        // Seeking waits until animate has given the animator values; progress maps linearly to
        // play time, e.g. 0.5 of a 400 ms duration seeks to 200 ms.
        if (animator.getValues() != null && animator.getValues().length > 0) {
            animator.setCurrentPlayTime((long) (progress * duration));
        }
        return this;
    }
}
