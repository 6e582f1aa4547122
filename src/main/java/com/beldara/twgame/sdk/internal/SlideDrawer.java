/*
 * Draws the default indicator as two circles with the config radius. The first sits at the given
 * center in the unselected color. The second uses the selected color, and its
 * center moves along the layout axis to the coordinate carried by a SlideAnimationValue.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.Orientation;

public class SlideDrawer extends AbstractIndicatorDrawer {

    public SlideDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig indicatorConfig) {
        super(paint, indicatorConfig);
    }

    public void drawIndicator(
            @NonNull Canvas canvas,
            @NonNull AnimationValue animationValue,
            int coordinateX,
            int coordinateY) {

        // Any other kind of animation value draws nothing.
        if (!(animationValue instanceof SlideAnimationValue)) {
            return;
        }

        SlideAnimationValue slideValue = (SlideAnimationValue) animationValue;
        // Used as a pixel coordinate, not a dot index. It replaces x when horizontal and y
        // otherwise; for example, value 120 in horizontal layout draws at (120, coordinateY).
        int position = slideValue.getCoordinate();
        int unselectedColor = config.getUnselectedColor();
        int selectedColor = config.getSelectedColor();
        int radius = config.getRadius();

        // draw selected
        paint.setColor(unselectedColor);
        canvas.drawCircle(coordinateX, coordinateY, radius, paint);

        //draw selecting
        paint.setColor(selectedColor);
        // The paint color is reset before each circle because the same paint draws both.
        if (config.getOrientation() == Orientation.HORIZONTAL) {
            canvas.drawCircle(position, coordinateY, radius, paint);
        } else {
            canvas.drawCircle(coordinateX, position, radius, paint);
        }
    }
}
