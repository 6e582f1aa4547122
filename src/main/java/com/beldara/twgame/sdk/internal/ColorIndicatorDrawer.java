/*
 * Draws one indicator circle whose color comes from a ColorItem passed as the animation listener;
 * any other listener type draws nothing.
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
                                   @NonNull AnimationListener animationListener,
                                   int position, int x, int y) {
        if (!(animationListener instanceof ColorItem)) {
            return;
        }
        ColorItem colorItem = (ColorItem) animationListener;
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
                color = colorItem.getColor();
            } else if (position == selectedPosition) {
                color = colorItem.getColorReverse();
            }
        } else {
            if (position == selectedPosition) {
                color = colorItem.getColor();
            } else if (position == lastSelectedPosition) {
                color = colorItem.getColorReverse();
            }
        }

        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }

}
