/*
 * Draws page indicator items from a PageIndicatorConfig and turns taps into page selections. draw
 * walks the pages in order, gets each item's coordinates from IndicatorCalculator and decides
 * whether that item is selected. An unselected item, or any item when no animation value is
 * set, gets a plain stroke. A selected item with a value is sent to the IndicatorRenderer
 * method chosen by the config's animation type. Touch events pass through onTouch to handleTap,
 * which maps the point to an index for the tap listener.
 */
package com.beldara.twgame.sdk.internal;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type.AnimationType;

public class PageIndicatorDrawer {
    public PageIndicatorConfig indicator;
    /**
     * Built from the same config object, so both read the same shared state.
     */
    public IndicatorRenderer drawer;
    public OnIndicatorTapListener interactionListener;
    /**
     * While this is null, selected items are drawn as plain strokes with no animation.
     */
    public AnimationValue value;

    public PageIndicatorDrawer(@NonNull PageIndicatorConfig indicator) {
        this.indicator = indicator;
        this.drawer = new IndicatorRenderer(indicator);
    }

    public void setAnimationValue(@Nullable AnimationValue value) {
        this.value = value;
    }

    public void setInteractionListener(@Nullable OnIndicatorTapListener clickListener) {
        this.interactionListener = clickListener;
    }

    /**
     * Null events are ignored, and only ACTION_UP is handled, so a tap counts on release; down and
     * move events do nothing.
     */
    public void onTouch(@Nullable MotionEvent event) {
        if (event == null) {
            return;
        }

        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            handleTap(event.getX(), event.getY());
        }
    }

    private void handleTap(float x, float y) {
        if (interactionListener == null) {
            return;
        }

        // A negative index is never passed to the listener.
        int position = IndicatorCalculator.findIndexAtPoint(indicator, x, y);
        if (position >= 0) {
            interactionListener.onPageSelected(position);
        }
    }

    /**
     * draw Process .
     */
    public void draw(@NonNull Canvas canvas) {
        // Items are drawn in index order from 0; a page count of zero or less draws nothing.
        int count = indicator.getPageCount();
        for (int i = 0; i < count; i++) {
            int coordinateX = IndicatorCalculator.getStartPosition(indicator, i);
            int coordinateY = IndicatorCalculator.getEndPosition(indicator, i);
            drawItem(canvas, i, coordinateX, coordinateY);
        }
    }

    private void drawItem(@NonNull Canvas canvas, int position, int coordinateX, int coordinateY) {
        boolean isInteractive = indicator.isInteractive();
        int progress = indicator.getProgress();

        int scrollOffset = indicator.getScrollOffset();
        int pageOffset = indicator.getPageOffset();
        // An item is selected when it equals progress, or when it equals pageOffset in
        // non-interactive mode or scrollOffset in interactive mode. For example, in interactive
        // mode with progress 2, scrollOffset 3 and pageOffset 1, items 2 and 3 are selected and
        // item 1 is not.
        boolean isSelectedItem = (!isInteractive && (position == progress || position == pageOffset)) |
                (isInteractive && (position == progress || position == scrollOffset));

        // The position must be set before any draw call so the renderer draws at this item's
        // coordinates.
        drawer.setPosition(position, coordinateX, coordinateY);

        if (value == null || !isSelectedItem) {
            drawer.drawStroke(canvas, isSelectedItem);
        } else {
            drawByType(canvas);
        }
    }

    /**
     * NONE draws a selected stroke. Each other listed type passes the animation value to one
     * renderer method, and a type not listed draws nothing for this item.
     */
    private void drawByType(@NonNull Canvas canvas) {
        AnimationType animationType = indicator.getAnimationType();
        switch (animationType) {
            case NONE:
                drawer.drawStroke(canvas, true);
                break;

            case COLOR:
                drawer.drawColor(canvas, value);
                break;

            case SCALE:
                drawer.drawScale(canvas, value);
                break;

            case WORM:
                drawer.drawWorm(canvas, value);
                break;

            case SLIDE:
                drawer.drawSlide(canvas, value);
                break;

            case FILL:
                drawer.drawFill(canvas, value);
                break;

            case THIN_WORM:
                drawer.drawThinWorm(canvas, value);
                break;

            case DROP:
                drawer.drawDrop(canvas, value);
                break;

            case SWAP:
                drawer.drawSwap(canvas, value);
                break;

            case SCALE_DOWN:
                drawer.drawScaleDown(canvas, value);
                break;

            default:
                break;
        }
    }

    /**
     * Receives the index that IndicatorCalculator finds under a released touch.
     */
    public interface OnIndicatorTapListener {
        void onPageSelected(int position);
    }
}
