/*
 * Forwards each frame of the size animators built by ExpandAnimator to its static dispatchUpdate,
 * which stores the size in the shared holder and notifies the listener.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;

public
class ExpandAnimatorListener
implements ValueAnimator.AnimatorUpdateListener
{
    public final ExpandAnimator coordinateOwner;


    public
    ExpandAnimatorListener(ExpandAnimator coordinateAnimation)
    {
        this.coordinateOwner = coordinateAnimation;
    }


    @Override
    public void
    onAnimationUpdate(ValueAnimator animation)
    {
        ExpandAnimator.dispatchUpdate(this.coordinateOwner, animation);
    }
}
