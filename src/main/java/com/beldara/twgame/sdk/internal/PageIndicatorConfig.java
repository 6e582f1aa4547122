/*
 * Mutable settings shared by the page indicator code. It holds layout inputs such as page count,
 * radii, spacing, padding and orientation, animation settings, and outputs such as the measured
 * size that PageIndicatorMeasurer writes. The three enum getters replace a null field with a
 * default and store it, so they never return null. Every other accessor reads or writes its field
 * directly, with no range checks.
 */
package com.beldara.twgame.sdk.internal;

import android.support.annotation.NonNull;

import com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type.AnimationType;
import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.Orientation;
import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.RtlMode;

public class PageIndicatorConfig {

    /**
     * pageCount starts at this value, so a fresh config reports three pages before setPageCount is
     * called.
     */
    public static final int DEFAULT_PAGE_COUNT = 3;
    public static final int MIN_PAGE_COUNT = 1;
    /**
     * Sentinel for an unset position, used as the initial pendingPosition so it cannot be mistaken
     * for position 0 or any other non-negative position.
     */
    public static final int NO_POSITION = -1;

    /**
     * Defaults in dp that the attribute parser uses when the layout gives no radius or padding. The
     * radius and spacing fields are not set from them here; both start at 0 until their setters
     * are called.
     */
    public static final int DEFAULT_RADIUS = 6;
    public static final int DEFAULT_SPACING = 8;

    /**
     * Left null until it is set or first read through getAnimationType, which stores NONE in its
     * place.
     */
    public AnimationType animationType;
    public RtlMode rtlMode;
    public Orientation orientation;

    public int paddingTop;
    public int paddingEnd;
    public int paddingBottom;
    public int paddingStart;

    /**
     * PageIndicatorMeasurer counts twice this value once per page along the main axis and adds it
     * once to the cross-axis size.
     */
    public int selectedRadius;
    public int progress;
    public float scaleFactor;
    public int selectedColor;
    public int scrollOffset;
    public int pageOffset;
    public int spacing;

    public boolean interactive;
    public boolean fadeOnIdle;

    public int unselectedColor;
    /**
     * Starting at NO_POSITION rather than 0 keeps an unset pending position apart from a real
     * position 0.
     */
    public int pendingPosition = NO_POSITION;

    public long animationDuration;

    /**
     * Filled by PageIndicatorMeasurer with sizes that already include padding, are clamped to zero
     * or more, and have the measure-spec limits applied.
     */
    public int measuredWidth;
    public int measuredHeight;

    public boolean autoVisibility;
    /**
     * Because this starts at 3, measuring a config whose pages were never set still sizes three
     * dots.
     */
    public int pageCount = DEFAULT_PAGE_COUNT;
    /**
     * Starts at 0; with radius 0 the measurer's per-dot size is 0, so only the selected radius,
     * spacing and padding add size.
     */
    public int radius;

    public PageIndicatorConfig() {
    }

    @NonNull
    public AnimationType getAnimationType() {
        // The default is stored, not just returned, so after setAnimationType(null) the next read
        // stores NONE again.
        if (animationType == null) {
            animationType = AnimationType.NONE;
        }
        return animationType;
    }

    @NonNull
    public RtlMode getRtlMode() {
        if (rtlMode == null) {
            rtlMode = RtlMode.Off;
        }
        return rtlMode;
    }

    @NonNull
    public Orientation getOrientation() {
        if (orientation == null) {
            orientation = Orientation.HORIZONTAL;
        }
        return orientation;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int count) {
        pageCount = count;
    }

    public int getRadius() {
        return radius;
    }

    public int getSelectedRadius() {
        return selectedRadius;
    }

    public void setSelectedRadius(int selectedRadius) {
        this.selectedRadius = selectedRadius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getSpacing() {
        return spacing;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int color) {
        unselectedColor = color;
    }

    public int getPendingPosition() {
        return pendingPosition;
    }

    public void setPendingPosition(int pendingPosition) {
        this.pendingPosition = pendingPosition;
    }

    public int getMeasuredWidth() {
        return measuredWidth;
    }

    public void setMeasuredWidth(int width) {
        measuredWidth = width;
    }

    public int getMeasuredHeight() {
        return measuredHeight;
    }

    public void setMeasuredHeight(int height) {
        measuredHeight = height;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setPaddingEnd(int paddingEnd) {
        this.paddingEnd = paddingEnd;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public void setPaddingStart(int paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public int getPaddingEnd() {
        return paddingEnd;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public int getPaddingStart() {
        return paddingStart;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    public int getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(int offset) {
        this.pageOffset = offset;
    }

    public boolean isAutoVisibility() {
        return autoVisibility;
    }

    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
    }

    public boolean isFadeOnIdle() {
        return fadeOnIdle;
    }

    public void setFadeOnIdle(boolean fadeOnIdle) {
        this.fadeOnIdle = fadeOnIdle;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public void setRtlMode(RtlMode rtlMode) {
        this.rtlMode = rtlMode;
    }
}
