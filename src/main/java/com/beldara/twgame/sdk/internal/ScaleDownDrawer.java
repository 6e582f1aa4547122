/*
 * Draws one page-indicator dot as a circle. By default it takes radius and paint value from the
 * config, and it takes them from the ScaleValue animation value for the dots involved in the
 * current selection.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

public class ScaleDownDrawer extends AbstractIndicatorDrawer {
    public ScaleDownDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig config) {
        super(paint, config);
    }

    public void drawIndicator(@NonNull Canvas canvas, @NonNull AnimationValue value, int index, int coordinateX, int coordinateY) {
        // A value of any other type draws nothing for this dot.
        if ((value instanceof ScaleValue)) {
            ScaleValue scaleValue = (ScaleValue) value;
            float radius = this.config.getRadius();
            int color = this.config.getSelectedColor();
            int selectedPosition = this.config.getProgress();
            int interactivePosition = this.config.getScrollOffset();
            int selectingPosition = this.config.getPageOffset();
            // In interactive mode, the dot at the scroll offset gets the selected radius and
            // color, and the dot at the progress index gets the plain animated ones. Otherwise,
            // the progress index gets the selected look and the page-offset index the plain one.
            // For example, interactive with scroll offset 2 and progress 1: dot 2 uses
            // the start radius and color, dot 1 the end ones, and dot 0 keeps the config values.
            if (this.config.isInteractive()) {
                if (index == interactivePosition) {
                    radius = scaleValue.getStartRadius();
                    color = scaleValue.getStartColor();
                } else if (index == selectedPosition) {
                    radius = scaleValue.getEndRadius();
                    color = scaleValue.getEndColor();
                }
            } else if (index == selectedPosition) {
                radius = scaleValue.getStartRadius();
                color = scaleValue.getStartColor();
            } else if (index == selectingPosition) {
                radius = scaleValue.getEndRadius();
                color = scaleValue.getEndColor();
            }
            this.paint.setColor(color);
            canvas.drawCircle((float) coordinateX, (float) coordinateY, radius, this.paint);
        }
    }
}
