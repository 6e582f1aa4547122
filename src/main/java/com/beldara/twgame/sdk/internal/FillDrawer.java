/*
 * Draws the fill animation's frame at an item: the item being selected fills with the selected
 * color while the one left empties, drawn as ScaleIndicatorDrawer draws a ScaleValue.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

public class FillDrawer extends ScaleIndicatorDrawer {

    public FillDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig config) {
        super(paint, config);
    }

    public void drawIndicator(@NonNull Canvas canvas, @NonNull AnimationValue value, int position, int coordinateX, int coordinateY) {
        drawScale(canvas, value, position, coordinateX, coordinateY);
    }
}
