/*
 * Draws one dot of a worm-style indicator on the layout axis with the config radius. The two dots
 * in a transition take their centers from the SwapAnimationValue's start and end values, and all
 * other dots use its start value.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.Orientation;

public class SwapDrawer extends AbstractIndicatorDrawer {

    public SwapDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }

    public void drawIndicator(@NonNull Canvas canvas, @NonNull AnimationValue value, int position, int coordinateX, int coordinateY) {
        // Any other kind of animation value is ignored.
        if (!(value instanceof SwapAnimationValue)) {
            return;
        }

        SwapAnimationValue worm = (SwapAnimationValue) value;
        int selectedColor = config.getSelectedColor();
        int color = config.getUnselectedColor();
        int radius = config.getRadius();
        int progressPosition = config.getProgress();
        int scrollColor = config.getScrollOffset();
        int scrollProgress = config.getPageOffset();
        int startPosOrOffset = worm.getStart();
        boolean isRightSide = config.isInteractive();

        // Example: interactive, getScrollOffset() 2, getProgress() 3. Dot 2 is drawn at the worm
        // start in the selected color, and dot 3 at the worm end in the unselected color. Dot 0 is
        // drawn at the worm start in the unselected color. The first match wins if the indices coincide.
        if (isRightSide) {
            if (position == scrollColor) {
                startPosOrOffset = worm.getStart();
                color = selectedColor;
            } else if (position == progressPosition) {
                startPosOrOffset = worm.getEnd();
            }

        } else {
            // When not interactive, getPageOffset() takes the place of getScrollOffset();
            // everything else works the same.
            if (position == scrollProgress) {
                startPosOrOffset = worm.getStart();
                color = selectedColor;
            } else if (position == progressPosition) {
                startPosOrOffset = worm.getEnd();
            }
        }

        paint.setColor(color);
        // The chosen value replaces x when horizontal and y otherwise.
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(startPosOrOffset, coordinateY, radius, paint);
        } else {
            canvas.drawCircle(coordinateX, startPosOrOffset, radius, paint);
        }
    }
}
