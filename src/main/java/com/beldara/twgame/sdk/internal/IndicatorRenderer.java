/*
 * Holds one shared fill Paint and a set of drawer objects, all built from the same
 * PageIndicatorConfig, and routes each draw call to the drawer for one animation style. Callers
 * store position, selectedPosition and count through setPosition; the draw methods forward those
 * stored values rather than taking them as arguments. Every drawer receives the same Paint
 * instance, so a color set by one draw stays on the paint for the next. In StrokeIndicatorDrawer
 * and ColorIndicatorDrawer the last two stored values arrive as the x and y of drawCircle.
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

    public int selectedPosition;

    public int count;

    public StrokeIndicatorDrawer strokeDrawer;

    public ColorIndicatorDrawer colorDrawer;

    public ScaleIndicatorDrawer scaleDrawer;

    public RectangleDrawer wormDrawer;

    public DefaultIndicatorDrawer slideDrawer;

    public WormDrawer thinWormDrawer;

    public WormDrawer2 dropDrawer;

    public CircleIndicatorDrawer jumpDrawer;

    public WormIndicatorDrawer swapDrawer;

    public CircleIndicatorRenderer fillDrawer;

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
        wormDrawer = new RectangleDrawer(paint, config);
        slideDrawer = new DefaultIndicatorDrawer(paint, config);
        thinWormDrawer = new WormDrawer(paint, config);
        dropDrawer = new WormDrawer2(paint, config);
        jumpDrawer = new CircleIndicatorDrawer(paint, config);
        swapDrawer = new WormIndicatorDrawer(paint, config);
        fillDrawer = new CircleIndicatorRenderer(paint, config);
    }


    /**
     * Stores the values the draw methods read, so it must be called before drawing whenever they
     * change.
     */
    public void setPosition(int position, int selectedPosition, int count) {
        this.position = position;
        this.selectedPosition = selectedPosition;
        this.count = count;
    }

    /**
     * Passes only selectedPosition and count, like drawSlide, drawDrop and drawThinWorm. The other
     * methods also pass position.
     */
    public void drawJump(@NonNull Canvas canvas, @NonNull AnimationListener animationListener) {
        if (jumpDrawer != null) {
            jumpDrawer.drawIndicator(canvas, animationListener, selectedPosition, count);
        }
    }

    /**
     * Delegates to the WormDrawer held in thinWormDrawer.
     */
    public void drawWorm(@NonNull Canvas canvas, @NonNull AnimationListener animationListener) {
        if (thinWormDrawer != null) {
            thinWormDrawer.drawIndicator(canvas, animationListener, position, selectedPosition, count);
        }
    }

    public void drawScale(@NonNull Canvas canvas, @NonNull AnimationListener animationListener) {
        if (scaleDrawer != null) {
            scaleDrawer.drawScale(canvas, animationListener, position, selectedPosition, count);
        }
    }

    public void drawFill(@NonNull Canvas canvas, @NonNull AnimationListener animationListener) {
        if (fillDrawer != null) {
            fillDrawer.drawIndicator(canvas, animationListener, position, selectedPosition, count);
        }
    }

    public void drawSlide(@NonNull Canvas canvas, @NonNull AnimationListener animationListener) {
        if (slideDrawer != null) {
            // The default drawer is reached through drawDefault rather than drawIndicator.
            slideDrawer.drawDefault (canvas, animationListener, selectedPosition, count);
        }
    }

    public void drawSwap(@NonNull Canvas canvas, @NonNull AnimationListener animationListener) {
        if (swapDrawer != null) {
            swapDrawer.drawWorm(canvas, animationListener, position, selectedPosition, count);
        }
    }

    public void drawDrop(@NonNull Canvas canvas, @NonNull AnimationListener animationListener) {
        if (dropDrawer != null) {
            dropDrawer.drawIndicator(canvas, animationListener, selectedPosition, count);
        }
    }

    /**
     * Delegates to the RectangleDrawer held in wormDrawer.
     */
    public void drawThinWorm(@NonNull Canvas canvas, @NonNull AnimationListener animationListener) {
        if (wormDrawer != null) {
            wormDrawer.drawIndicator(canvas, animationListener, selectedPosition, count);
        }
    }

    /**
     * Takes isSelectedItem instead of a listener; the stroke drawer uses it with the config's
     * animation type to decide the radius.
     */
    public void drawStroke(@NonNull Canvas canvas, boolean isSelectedItem) {
        if (colorDrawer != null) {
            strokeDrawer.drawIndicator(canvas, position, isSelectedItem, selectedPosition, count);
        }
    }

    /**
     * The color drawer draws nothing unless the listener is a ColorItem.
     */
    public void drawColor(@NonNull Canvas canvas, @NonNull AnimationListener animationListener) {
        if (colorDrawer != null) {
            colorDrawer.drawColorIndicator(canvas, animationListener, position, selectedPosition, count);
        }
    }

}
