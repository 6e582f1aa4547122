/*
 * Draws one indicator circle whose color comes from a ColorAnimationValue passed as the animation
 * value; any other value type draws nothing.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

public class ColorIndicatorDrawer extends AbstractIndicatorDrawer {

    public ColorIndicatorDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig config) {
        super(paint, config);
    }

    public void drawColorIndicator(@NonNull Canvas canvas,
                                   @NonNull AnimationValue value,
                                   int position, int x, int y) {
        if (!(value instanceof ColorAnimationValue)) {
            return;
        }
        ColorAnimationValue colorValue = (ColorAnimationValue) value;
        float radius = config.getRadius();
        int color = config.getSelectedColor();
        int selectedPosition = config.getProgress();
        int selectingPosition = config.getScrollOffset();
        int lastSelectedPosition = config.getPageOffset();

        // Interactive: the getScrollOffset position takes getColor and the getProgress position
        // takes getColorReverse. Otherwise getProgress takes getColor and getPageOffset takes the
        // reverse. Any other position keeps the selected color. Example, non-interactive
        // with progress 2 and page offset 1: position 2 gets getColor, 1 gets getColorReverse, 0
        // keeps the default.
        if (config.isInteractive()) {
            if (position == selectingPosition) {
                color = colorValue.getColor();
            } else if (position == selectedPosition) {
                color = colorValue.getColorReverse();
            }
        } else {
            if (position == selectedPosition) {
                color = colorValue.getColor();
            } else if (position == lastSelectedPosition) {
                color = colorValue.getColorReverse();
            }
        }

        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }

}
