/*
 * Draws the worm animation's frame at an item: the rectangle drawing of RectangleDrawer, reached
 * with the item's position as well.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

public class WormDrawer extends RectangleDrawer {

    public WormDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig config) {
        super(paint, config);
    }

    public void drawIndicator(@NonNull Canvas canvas, @NonNull AnimationListener value, int position, int coordinateX, int coordinateY) {
        drawIndicator(canvas, value, coordinateX, coordinateY);
    }
}
