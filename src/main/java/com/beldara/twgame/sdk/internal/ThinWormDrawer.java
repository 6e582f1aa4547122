/*
 * Draws a thin worm indicator frame: an unselected dot at the given centre, with a selected-colour
 * rounded rectangle over it that spans the animated start and end.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.Orientation;

public class ThinWormDrawer extends WormDrawer {

    public ThinWormDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig indicatorConfig){
        super(paint,indicatorConfig);
    }

    @Override
    public void drawIndicator(
            @NonNull Canvas canvas,
            @NonNull AnimationValue value,
            int coordinateX,
            int coordinateY)
    {
        // Values of any other animation type are ignored, so nothing is drawn for them.
        if (!(value instanceof ThinWormAnimationValue)) {
            return;
        }

        ThinWormAnimationValue wormAnimationData = (ThinWormAnimationValue) value;
        int startY = wormAnimationData.getRectStart();
        int endY = wormAnimationData.getRectEnd();
        // Half the animated height is used so the rect spreads equally on each side of the centre;
        // when horizontal, height 10 at coordinateY 20 gives top 15 and bottom 25.
        int rectHeight = wormAnimationData.getHeight() / 2;

        int radius = config.getRadius();
        int unselectedColor = config.getUnselectedColor();
        int selectedColor = config.getSelectedColor();

        // bounds and paint are inherited fields shared across calls and overwritten on each draw.
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            bounds.left = startY;
            bounds.right = endY;

            bounds.top = coordinateY - rectHeight;
            bounds.bottom = coordinateY + rectHeight;
        } else {
            bounds.left = coordinateX - rectHeight;
            bounds.right = coordinateX + rectHeight;

            bounds.top = startY;
            bounds.bottom = endY;
        }

        // draw unselected indicator
        paint.setColor(unselectedColor);
        // The circle is drawn first so the selected rect paints over it, and the rect's corner
        // radii equal the dot radius.
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        // draw selected indicator
        paint.setColor(selectedColor);
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
