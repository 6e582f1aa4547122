/*
 * Reads the PageIndicatorView XML attributes into a shared PageIndicatorConfig, filling in
 * defaults and clamping out-of-range values before each setter call. parseAttributes obtains one
 * TypedArray, runs the four read steps against it and then recycles it. The order of the steps
 * matters: readShape reads the animation type back from the config, and readAnimation must already
 * have written it there. Only the config is changed; the parser keeps no other state.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type.AnimationType;
import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.Orientation;
import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.RtlMode;

public class PageIndicatorAttributeParser {

    /**
     * Receives every parsed value; the same object is shared with whoever created the parser, such
     * as the drawer that later reads it.
     */
    public PageIndicatorConfig indicator;

    public PageIndicatorAttributeParser(@NonNull PageIndicatorConfig indicator) {
        this.indicator = indicator;
    }

    public void parseAttributes(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        // Passing 0 for both defStyleAttr and defStyleRes means only the given attribute set and
        // the theme supply values. With a null attributeSet, every read below falls back to its
        // default.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                R.styleable.PageIndicatorView, 0, 0);
        readCountsAndSelection(typedArray);
        readColors(typedArray);
        readAnimation(typedArray);
        readShape(typedArray);

        // The recycle call must come after all reads, because the TypedArray must not be used once
        // it has been recycled.
        typedArray.recycle();
    }

    /**
     * Maps 0, 1 and 2 to On, Off and Auto; any other value, such as 7, falls back to Auto.
     */
    private RtlMode toRtlMode(int mode) {
        switch (mode) {
            case 0:
                return RtlMode.On;
            case 1:
                return RtlMode.Off;
            case 2:
                return RtlMode.Auto;
            default:
                return RtlMode.Auto;
        }
    }

    /**
     * Maps 0 through 9 to the animation types in the order listed; any other value, such as -1 or
     * 10, gives NONE.
     */
    private AnimationType toAnimationType(int type) {
        switch (type) {
            case 0:
                return AnimationType.NONE;
            case 1:
                return AnimationType.COLOR;
            case 2:
                return AnimationType.SCALE;
            case 3:
                return AnimationType.WORM;
            case 4:
                return AnimationType.SLIDE;
            case 5:
                return AnimationType.FILL;
            case 6:
                return AnimationType.THIN_WORM;
            case 7:
                return AnimationType.DROP;
            case 8:
                return AnimationType.SWAP;
            case 9:
                return AnimationType.SCALE_DOWN;
            default:
                return AnimationType.NONE;
        }
    }

    private void readCountsAndSelection(@NonNull TypedArray typedArray) {
        int viewId = typedArray.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, -1);
        boolean autoVisibility = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_autoVisibility, true);
        boolean dynamicCount = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_dynamicCount, false);
        int count = typedArray.getInt(R.styleable.PageIndicatorView_piv_count, -1);
        // -1 is the sentinel for a missing attribute, so the indicator defaults to 3 pages; an
        // explicit -1 also becomes 3.
        if (count == -1) {
            count = PageIndicatorConfig.DEFAULT_PAGE_COUNT;
        }
        int selection = typedArray.getInt(R.styleable.PageIndicatorView_piv_select, 0);

        // Clamps the selection into 0..count-1. For example, count 3 and select 5 give 2, and
        // select -2 gives 0. When count is 0 or less, the upper clamp is skipped, so a positive
        // selection is kept as it is.
        if (selection < 0) {
            selection = 0;
        } else if (count > 0 && selection > count - 1) {
            selection = count - 1;
        }

        indicator.setPendingPosition(viewId);
        indicator.setFadeOnIdle(autoVisibility);
        indicator.setAutoVisibility(dynamicCount);
        indicator.setPageCount(count);
        // The same selection seeds the progress, scroll offset and page offset.
        // PageIndicatorDrawer compares each item's position with these values to decide which item
        // is drawn as selected.
        indicator.setProgress(selection);
        indicator.setScrollOffset(selection);
        indicator.setPageOffset(selection);
    }

    private void readAnimation(@NonNull TypedArray typedArray) {
        boolean isInteractive = typedArray.getBoolean(R.styleable.PageIndicatorView_piv_interactiveAnimation, false);
        int duration = typedArray.getInt(R.styleable.PageIndicatorView_piv_animationDuration, Animation.DEFAULT_ANIMATION_TIME);

        // A negative duration becomes 0; the default when the attribute is missing is 350.
        if (duration < 0) {
            duration = 0;
        }

        AnimationType type = toAnimationType(typedArray.getInt(R.styleable.PageIndicatorView_piv_animationType, AnimationType.NONE.ordinal()));
        RtlMode rtlMode = toRtlMode(typedArray.getInt(R.styleable.PageIndicatorView_piv_rtl_mode, RtlMode.Off.ordinal()));

        indicator.setAnimationDuration((long) duration);
        indicator.setInteractive(isInteractive);
        indicator.setAnimationType(type);
        indicator.setRtlMode(rtlMode);
    }

    private void readColors(@NonNull TypedArray typedArray) {
        int unselectedColor = typedArray.getColor(R.styleable.PageIndicatorView_piv_unselectedColor, Color.parseColor("#33ffffff"));
        int selectedColor = typedArray.getColor(R.styleable.PageIndicatorView_piv_selectedColor, Color.parseColor("#ffffff"));

        indicator.setUnselectedColor(unselectedColor);
        indicator.setSelectedColor(selectedColor);
    }

    private void readShape(@NonNull TypedArray typedArray) {
        int orientationAttr = typedArray.getInt(R.styleable.PageIndicatorView_piv_orientation, Orientation.HORIZONTAL.ordinal());
        // Only 0 means horizontal; every other value, including an out-of-range one, gives
        // vertical.
        Orientation orientation = (orientationAttr == 0) ? Orientation.HORIZONTAL : Orientation.VERTICAL;

        // getDimension returns pixels as a float, and the cast truncates it. A missing attribute
        // uses 6dp converted to pixels, and a negative result is raised to 0.
        int radius = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_radius,
                DensityUtils.dpToPx(PageIndicatorConfig.DEFAULT_RADIUS));
        if (radius < 0) {
            radius = 0;
        }

        int padding = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_padding,
                DensityUtils.dpToPx(PageIndicatorConfig.DEFAULT_SPACING));
        if (padding < 0) {
            padding = 0;
        }

        float scaleFactor = typedArray.getFloat(R.styleable.PageIndicatorView_piv_scaleFactor, 0.7f);
        // Clamps the scale factor into 0.3..1. For example, 0.1 becomes 0.3 and 1.5 becomes 1.
        if (scaleFactor < 0.3f) {
            scaleFactor = 0.3f;
        } else if (scaleFactor > 1) {
            scaleFactor = 1;
        }

        int strokeWidth = (int) typedArray.getDimension(R.styleable.PageIndicatorView_piv_strokeWidth,
                DensityUtils.dpToPx(1));
        // Caps the stroke at the radius, so with a 12px radius a 20px stroke becomes 12px.
        if (strokeWidth > radius) {
            strokeWidth = radius;
        }

        // Only the FILL type keeps the stroke width as the selected radius; every other type gets
        // 0.
        int selectedRadiusValue = indicator.getAnimationType() == AnimationType.FILL ? strokeWidth : 0;

        indicator.setRadius(radius);
        indicator.setOrientation(orientation);
        indicator.setSpacing(padding);
        indicator.setScaleFactor(scaleFactor);
        indicator.setSelectedRadius(selectedRadiusValue);
    }
}
