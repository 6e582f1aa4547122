/*
 * Fill animation: the item being selected fills with the selected color while the one left
 * empties, at the unselected radius.
 */
package com.beldara.twgame.sdk.internal;

import android.support.annotation.Nullable;

public class FillAnimation extends ScaleAnimation {

    public FillAnimation(@Nullable AnimationFactory.OnAnimationUpdateListener listener) {
        super(listener);
    }

    public ScaleAnimation withFill(int unselectedColor, int selectedColor, int radius, int selectedRadius) {
        return animate(unselectedColor, selectedColor, radius, radius);
    }
}
