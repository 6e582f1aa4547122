/*
 * Base for the indicator drawers. It holds the Paint and PageIndicatorConfig that subclasses read
 * when drawing.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Paint;
import android.support.annotation.NonNull;

public class AbstractIndicatorDrawer {

    public Paint paint;

    public PageIndicatorConfig config;

    public AbstractIndicatorDrawer(@NonNull Paint paint, @NonNull PageIndicatorConfig config) {
        this.paint = paint;
        this.config = config;
    }
}
