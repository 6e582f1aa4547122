/*
 * Draws one page indicator dot. A base circle goes at (x, y), then the circle described by an
 * IndicatorAnimation is painted on top in a second color. The animation's two values are mapped to
 * the x and y axes according to the configured orientation.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.Orientation;

/**
 * Draws the indicator circles on canvas.
 */
public class DropDrawer extends AbstractIndicatorDrawer {

    public DropDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig pageIndicatorConfig) {
        super(paint, pageIndicatorConfig);
    }

    public void drawIndicator(@NonNull Canvas canvas, @NonNull AnimationValue value, int x, int y) {
        // Any other value type draws nothing at all, not even the base circle.
        if (!(value instanceof IndicatorAnimation)) {
            return;
        }

        IndicatorAnimation indicator = (IndicatorAnimation) value;
        int unselectedColor = config.getUnselectedColor();
        int selectedColor = config.getSelectedColor();
        float radius = config.getRadius();

        // The base circle is drawn before the paint color changes, so the animated circle lands on
        // top of it.
        paint.setColor(unselectedColor);
        canvas.drawCircle(x, y, radius, paint);
        paint.setColor(selectedColor);

        // When horizontal, getCoordinate is the x value and getPosition the y value; when
        // vertical, the two are swapped.
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(
                    indicator.getCoordinate(),
                    indicator.getPosition(),
                    indicator.getRadius(),
                    paint);
        } else {
            canvas.drawCircle(
                    indicator.getPosition(),
                    indicator.getCoordinate(),
                    indicator.getRadius(),
                    paint);
        }
    }
}
