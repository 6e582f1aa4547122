/*
 * Relays each frame of a ValueAnimator to the static DropAnimation.dispatchUpdate. It passes along
 * the DropAnimation and the AnimationType fixed in the constructor, so the update code applied is
 * chosen by that type.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;

import com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type.DropAnimation;

public class DropAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final DropAnimation animation;
    public final DropAnimation.AnimationType animationType;

    public DropAnimationUpdateListener(DropAnimation dropAnimation, DropAnimation.AnimationType animationType)
    {
        this.animation = dropAnimation;
        this.animationType = animationType;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator)
    {
        DropAnimation.dispatchUpdate(animation, valueAnimator, animationType);
    }
}
