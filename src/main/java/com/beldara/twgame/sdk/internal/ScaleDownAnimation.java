/*
 * Scale animation the other way round: the item being selected shrinks to the scaled radius and
 * the one left grows back.
 */
package com.beldara.twgame.sdk.internal;

import android.support.annotation.Nullable;

public class ScaleDownAnimation extends ScaleAnimation {

    public ScaleDownAnimation(@Nullable AnimationFactory.OnAnimationUpdateListener listener) {
        super(listener);
    }

    public ScaleAnimation withScaleDown(int unselectedColor, int selectedColor, int radius, float scaleFactor) {
        return animate(unselectedColor, selectedColor, radius, (int) (radius * scaleFactor));
    }
}
