/*
 * Forwards each frame of a ValueAnimator to the CoordinateAnimator it was built with, through the
 * static dispatchUpdate, which reads both coordinates and notifies that animator's listener.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;

public
class CoordinateAnimatorListener
implements ValueAnimator.AnimatorUpdateListener
{
    public final CoordinateAnimator coordinateAnimator;


    public
    CoordinateAnimatorListener(CoordinateAnimator coordinateAnimator)
    {
        this.coordinateAnimator = coordinateAnimator;
    }


    @Override
    public void
    onAnimationUpdate(ValueAnimator animation)
    {
        CoordinateAnimator.dispatchUpdate(coordinateAnimator, animation);
    }
}
