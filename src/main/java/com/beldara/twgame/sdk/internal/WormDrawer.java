/*
 * Draws one dot of the worm indicator. It paints the plain dot in the unselected colour, then
 * paints the selected worm over it as a rounded rectangle. That rectangle runs along the
 * indicator's axis between the animated start and end taken from a WormAnimationValue. A value of
 * any other type draws nothing. The same bounds rectangle is refilled on every call.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.Orientation;

public class WormDrawer extends AbstractIndicatorDrawer {

    /**
     * A single rectangle is refilled on every call to drawIndicator.
     */
    public RectF bounds;

    public WormDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
        bounds = new RectF();
    }

    public void drawIndicator(@NonNull Canvas canvas, @NonNull AnimationValue value, int centerX, int centerY) {
        if (!(value instanceof WormAnimationValue)) {
            return;
        }
        WormAnimationValue wormAnimationData = (WormAnimationValue) value;
        int rectStart = wormAnimationData.getRectStart();
        int rectEnd = wormAnimationData.getRectEnd();
        int radius = config.getRadius();
        int unselectedColor = config.getUnselectedColor();
        int selectedColor = config.getSelectedColor();

        if (config.getOrientation() == Orientation.HORIZONTAL) {
            bounds.left = rectStart;
            bounds.right = rectEnd;
            // Across the axis the worm is as thick as a dot: centerY 50 and radius 8 give top 42
            // and bottom 58.
            bounds.top = centerY - radius;
            bounds.bottom = centerY + radius;
        } else {
            bounds.left = centerX - radius;
            bounds.right = centerX + radius;
            bounds.top = rectStart;
            bounds.bottom = rectEnd;
        }

        paint.setColor(unselectedColor);
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.setColor(selectedColor);
        // Corner radii equal to radius make the ends fully round, so a worm whose ends are 2 ×
        // radius apart looks like one dot.
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
