/*
 * Update listener for one child animator of WormAnimation. It holds the shared state bean and
 * that segment's reverse flag, and on each frame passes them with the animator to
 * WormAnimation.dispatchUpdate, which writes the animated value into the bean.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;

public class WormAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final boolean            reverse;
    public final WormAnimation  host;
    public final WormAnimationValue state;

    public WormAnimationUpdateListener(final WormAnimation host,
                                 final WormAnimationValue state,
                                 final boolean reverse) {
        this.host    = host;
        this.state   = state;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        WormAnimation.dispatchUpdate(host, state, animation, reverse);
    }

}
