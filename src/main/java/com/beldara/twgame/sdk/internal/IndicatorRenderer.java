/*
 * Holds one shared fill Paint and a set of drawer objects, all built from the same
 * PageIndicatorConfig, and routes each draw call to the drawer for one animation style. Callers
 * store the item's position and its x and y through setPosition; the draw methods forward those
 * stored values rather than taking them as arguments. Every drawer receives the same Paint
 * instance, so a color set by one draw stays on the paint for the next.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

public class IndicatorRenderer {

    /**
     * These three fields hold the last values passed to setPosition; until it is called all are 0.
     */
    public int position;

    public int coordinateX;

    public int coordinateY;

    public StrokeIndicatorDrawer strokeDrawer;

    public ColorIndicatorDrawer colorDrawer;

    public ScaleIndicatorDrawer scaleDrawer;

    public WormDrawer wormDrawer;

    public SlideDrawer slideDrawer;

    public FillDrawer fillDrawer;

    public ThinWormDrawer thinWormDrawer;

    public DropDrawer dropDrawer;

    public SwapDrawer swapDrawer;

    public ScaleDownDrawer scaleDownDrawer;

    /**
     * FILL style and anti-aliasing are set once on this paint, which all drawers then share.
     */
    public IndicatorRenderer(@NonNull PageIndicatorConfig config) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);

        strokeDrawer = new StrokeIndicatorDrawer(paint, config);
        colorDrawer = new ColorIndicatorDrawer(paint, config);
        scaleDrawer = new ScaleIndicatorDrawer(paint, config);
        wormDrawer = new WormDrawer(paint, config);
        slideDrawer = new SlideDrawer(paint, config);
        fillDrawer = new FillDrawer(paint, config);
        thinWormDrawer = new ThinWormDrawer(paint, config);
        dropDrawer = new DropDrawer(paint, config);
        swapDrawer = new SwapDrawer(paint, config);
        scaleDownDrawer = new ScaleDownDrawer(paint, config);
    }


    /**
     * Stores the values the draw methods read, so it must be called before drawing whenever they
     * change.
     */
    public void setPosition(int position, int coordinateX, int coordinateY) {
        this.position = position;
        this.coordinateX = coordinateX;
        this.coordinateY = coordinateY;
    }

    /**
     * Passes only coordinateX and coordinateY, like drawSlide, drawThinWorm and drawWorm. The other
     * methods also pass position.
     */
    public void drawDrop(@NonNull Canvas canvas, @NonNull AnimationValue value) {
        if (dropDrawer != null) {
            dropDrawer.drawIndicator(canvas, value, coordinateX, coordinateY);
        }
    }

    /**
     * Delegates to the FillDrawer held in fillDrawer.
     */
    public void drawFill(@NonNull Canvas canvas, @NonNull AnimationValue value) {
        if (fillDrawer != null) {
            fillDrawer.drawIndicator(canvas, value, position, coordinateX, coordinateY);
        }
    }

    public void drawScale(@NonNull Canvas canvas, @NonNull AnimationValue value) {
        if (scaleDrawer != null) {
            scaleDrawer.drawScale(canvas, value, position, coordinateX, coordinateY);
        }
    }

    public void drawScaleDown(@NonNull Canvas canvas, @NonNull AnimationValue value) {
        if (scaleDownDrawer != null) {
            scaleDownDrawer.drawIndicator(canvas, value, position, coordinateX, coordinateY);
        }
    }

    public void drawSlide(@NonNull Canvas canvas, @NonNull AnimationValue value) {
        if (slideDrawer != null) {
            slideDrawer.drawIndicator(canvas, value, coordinateX, coordinateY);
        }
    }

    public void drawSwap(@NonNull Canvas canvas, @NonNull AnimationValue value) {
        if (swapDrawer != null) {
            swapDrawer.drawIndicator(canvas, value, position, coordinateX, coordinateY);
        }
    }

    public void drawThinWorm(@NonNull Canvas canvas, @NonNull AnimationValue value) {
        if (thinWormDrawer != null) {
            thinWormDrawer.drawIndicator(canvas, value, coordinateX, coordinateY);
        }
    }

    /**
     * Delegates to the WormDrawer held in wormDrawer.
     */
    public void drawWorm(@NonNull Canvas canvas, @NonNull AnimationValue value) {
        if (wormDrawer != null) {
            wormDrawer.drawIndicator(canvas, value, coordinateX, coordinateY);
        }
    }

    /**
     * Takes isSelectedItem instead of an animation value; the stroke drawer uses it with the config's
     * animation type to decide the radius.
     */
    public void drawStroke(@NonNull Canvas canvas, boolean isSelectedItem) {
        if (colorDrawer != null) {
            strokeDrawer.drawIndicator(canvas, position, isSelectedItem, coordinateX, coordinateY);
        }
    }

    /**
     * The color drawer draws nothing unless the value is a ColorAnimationValue.
     */
    public void drawColor(@NonNull Canvas canvas, @NonNull AnimationValue value) {
        if (colorDrawer != null) {
            colorDrawer.drawColorIndicator(canvas, value, position, coordinateX, coordinateY);
        }
    }

}
