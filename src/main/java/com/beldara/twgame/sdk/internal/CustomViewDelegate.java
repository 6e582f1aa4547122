/*
 * Groups the helpers behind a custom page indicator view. One config object is shared by the
 * drawer and the attribute parser from construction. The view's touch, draw, measure, listener and
 * attribute calls are each forwarded to the matching helper.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

//定制视图代表
public class CustomViewDelegate {

    public PageIndicatorConfig          config     = new PageIndicatorConfig();
    public PageIndicatorDrawer          drawer     = new PageIndicatorDrawer(config);
    public PageIndicatorMeasurer        measurer   = new PageIndicatorMeasurer();
    public PageIndicatorAttributeParser attributeParser = new PageIndicatorAttributeParser(config);

    @NonNull
    public PageIndicatorConfig getConfig() {
        if (config == null) {
            config = new PageIndicatorConfig();
        }
        return config;
    }

    public void setListener(@Nullable PageIndicatorDrawer.OnIndicatorTapListener listener) {
        drawer.setInteractionListener(listener);
    }

    public void dispatchTouchEvent(@Nullable MotionEvent event) {
        drawer.onTouch(event);
    }

    public void setAnimationValue(@Nullable AnimationValue value) {
        drawer.setAnimationValue(value);
    }

    public void draw(@NonNull Canvas canvas) {
        drawer.draw(canvas);
    }

    public Pair<Integer, Integer> measure(int defWidthMeasureSpec, int defHeightMeasureSpec) {
        // The measurer gets the shared config together with the view's measure specs and returns
        // its result as a pair of integers.
        return measurer.measure(config, defWidthMeasureSpec, defHeightMeasureSpec);
    }

    public void init(@NonNull final Context context,
                            @Nullable AttributeSet attrs) {
        // The parser was built around the same config that the drawer and measure use, so
        // attributes read here shape later drawing and measuring.
        attributeParser.parseAttributes(context, attrs);
    }

}
