/*
 * Relays each frame of a ValueAnimator to the static PageAnimation.applyValueFrom, using the
 * PageAnimation given at construction.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;

public class PageAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final PageAnimation owner;

    public PageAnimationUpdateListener(PageAnimation animation)
    {
        this.owner = animation;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator)
    {
        PageAnimation.applyValueFrom(owner, animator);
    }
}
