/*
 * Forwards each frame of the size animators built by ThinWormAnimation to its static dispatchUpdate,
 * which stores the size in the shared holder and notifies the listener.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;

public
class ThinWormAnimationUpdateListener
implements ValueAnimator.AnimatorUpdateListener
{
    public final ThinWormAnimation coordinateOwner;


    public
    ThinWormAnimationUpdateListener(ThinWormAnimation coordinateAnimation)
    {
        this.coordinateOwner = coordinateAnimation;
    }


    @Override
    public void
    onAnimationUpdate(ValueAnimator animation)
    {
        ThinWormAnimation.dispatchUpdate(this.coordinateOwner, animation);
    }
}
