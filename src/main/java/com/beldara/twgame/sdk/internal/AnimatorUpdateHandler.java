/*
 * Update listener for one child animator of IndicatorAnimator. It holds the shared state bean and
 * that segment's reverse flag, and on each frame passes them with the animator to
 * IndicatorAnimator.dispatchUpdate, which writes the animated value into the bean.
 */
package com.beldara.twgame.sdk.internal;

import android.animation.ValueAnimator;

public class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {

    public final boolean            reverse;
    public final IndicatorAnimator  host;
    public final IntPairBean state;

    public AnimatorUpdateHandler(final IndicatorAnimator host,
                                 final IntPairBean state,
                                 final boolean reverse) {
        this.host    = host;
        this.state   = state;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        IndicatorAnimator.dispatchUpdate(host, state, animation, reverse);
    }

}
