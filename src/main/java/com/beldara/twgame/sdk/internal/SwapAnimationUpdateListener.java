/*
 * Forwards each frame of a ValueAnimator to the SwapAnimation it was built with, through the
 * static dispatchUpdate, which reads both coordinates and notifies that animator's listener.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;

public
class SwapAnimationUpdateListener
implements ValueAnimator.AnimatorUpdateListener
{
    public final SwapAnimation swapAnimation;


    public
    SwapAnimationUpdateListener(SwapAnimation swapAnimation)
    {
        this.swapAnimation = swapAnimation;
    }


    @Override
    public void
    onAnimationUpdate(ValueAnimator animation)
    {
        SwapAnimation.dispatchUpdate(swapAnimation, animation);
    }
}
