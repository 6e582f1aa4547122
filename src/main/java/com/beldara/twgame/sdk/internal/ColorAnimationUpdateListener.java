/*
 * Relays each frame of a ValueAnimator to the static ColorAnimation.applyValueFrom, using the
 * ColorAnimation given at construction.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;

public class ColorAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ColorAnimation owner;

    public ColorAnimationUpdateListener(ColorAnimation animation)
    {
        this.owner = animation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator)
    {
        ColorAnimation.applyValueFrom(owner, animator);
    }
}
