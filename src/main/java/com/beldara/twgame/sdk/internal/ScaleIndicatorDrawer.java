/*
 * Draws one page-indicator dot as a circle. The dots involved in a transition take their radius
 * and color from an animated ScaleValue; all other dots use the config radius and the
 * selected color. The caller supplies the dot index and center, and the inherited
 * paint keeps the color set here after the call.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

public class ScaleIndicatorDrawer extends AbstractIndicatorDrawer {

    public ScaleIndicatorDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }

    public void drawScale(@NonNull Canvas canvas, @NonNull AnimationValue value, int position, int
            coordinateX, int coordinateY) {

        // Any other kind of animation value draws nothing for this dot.
        if (!(value instanceof ScaleValue)) {
            return;
        }
        ScaleValue scaleValue = (ScaleValue) value;
        float radius = config.getRadius();
        int color = config.getSelectedColor();
        int selectedPosition = config.getProgress();
        int selectingPosition = config.getScrollOffset();
        int lastSelectedPosition = config.getPageOffset();
        boolean isRightSide = config.isInteractive();

        // Example: interactive, getScrollOffset() 2, getProgress() 3. Dot 2 gets the start radius
        // and color, dot 3 gets the end ones, and dot 0 keeps the config radius with the selected
        // color. The first test wins if both indices match the same dot.
        if (isRightSide) {
            if (position == selectingPosition) {
                radius = scaleValue.getStartRadius();
                color = scaleValue.getStartColor();

            } else if (position == selectedPosition) {
                radius = scaleValue.getEndRadius();
                color = scaleValue.getEndColor();
            }
        } else {
            // When not interactive, getProgress() picks the start values and getPageOffset() picks
            // the end values.
            if (position == selectedPosition) {
                radius = scaleValue.getStartRadius();
                color = scaleValue.getStartColor();

            } else if (position == lastSelectedPosition) {
                radius = scaleValue.getEndRadius();
                color = scaleValue.getEndColor();
            }
        }

        paint.setColor(color);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);
    }
}
