/*
 * Draws one indicator circle at (x, y) with colors and sizes read from PageIndicatorConfig. The
 * radius shrinks by the scale factor for unselected items under SCALE and for the selected item
 * under SCALE_DOWN. Under FILL, positions other than the config's progress index are drawn as
 * outlines with the separate stroke paint.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type.AnimationType;

public class StrokeIndicatorDrawer extends AbstractIndicatorDrawer {

    public Paint strokePaint = new Paint();

    public StrokeIndicatorDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig config) {
        super(paint, config);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // The stroke width starts from getSelectedRadius and is set again on each FILL draw.
        strokePaint.setStrokeWidth(config.getSelectedRadius());
    }

    public void drawIndicator(@NonNull Canvas canvas, int position, boolean isSelectedItem, int x, int y) {
        float radius = config.getRadius();
        int selectedRadius = config.getSelectedRadius();
        float scaleFactor = config.getScaleFactor();
        int selectedColor = config.getSelectedColor();
        int unselectedColor = config.getUnselectedColor();
        int selectedPosition = config.getProgress();

        AnimationType animationType = config.getAnimationType();
        // Example: radius 6 and scale factor 0.7 give 4.2 for an unselected item under SCALE.
        if ((animationType == AnimationType.SCALE && !isSelectedItem) || (animationType == AnimationType.SCALE_DOWN && isSelectedItem)) {
            radius = radius * scaleFactor;
        }

        int color = selectedColor;
        // The position equal to getProgress keeps the selected color; every other position gets
        // the unselected color.
        if (position != selectedPosition) {
            color = unselectedColor;
        }

        Paint paint = this.paint;
        if ((animationType == AnimationType.FILL) && (position != selectedPosition)) {
            paint = this.strokePaint;
            paint.setStrokeWidth(selectedRadius);
        }

        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }

}
