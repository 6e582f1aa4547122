/*
 * Computes the on-screen size of a page indicator from a PageIndicatorConfig and the parent's
 * measure specs, then writes the result back into the same config and also returns it as a
 * width/height pair. The content size comes from page count, both radii and spacing. A DROP
 * animation doubles the size across the main axis, and padding is then added. Finally the
 * measure-spec mode either replaces or caps the result.
 */
package com.beldara.twgame.sdk.internal;

import android.support.annotation.NonNull;
import android.util.Pair;
import android.view.View;

import com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type.AnimationType;
import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.Orientation;

public class PageIndicatorMeasurer {

    public PageIndicatorMeasurer() {
    }

    /**
     * Needs the config's count, radii, spacing, padding and orientation set beforehand, and it
     * overwrites the config's measured width and height as a side effect.
     */
    public Pair<Integer, Integer> measure(@NonNull PageIndicatorConfig config, int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);

        final int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        final int count = config.getPageCount();
        final int radius = config.getRadius();
        final int selectedRadius = config.getSelectedRadius();
        final int padding = config.getSpacing();

        final int paddingEnd = config.getPaddingEnd();
        final int paddingTop = config.getPaddingTop();
        final int paddingStart = config.getPaddingStart();
        final int paddingBottom = config.getPaddingBottom();

        final int viewSize = radius * 2;
        final Orientation orientation = config.getOrientation();

        int measuredWidth = 0;
        int measuredHeight = 0;

        // With zero pages both content sizes stay 0, so only padding counts. Example: 3 pages,
        // radius 8, selected radius 10 and spacing 6 give 48 + 60 + 12 = 120 along the main axis
        // and 16 + 10 = 26 across it.
        if (count != 0) {
            final int unselectedSize = viewSize * count;
            final int largeSize = (selectedRadius * 2) * count;
            final int padSize = padding * (count - 1);
            final int size = unselectedSize + largeSize + padSize;
            final int width = viewSize + (selectedRadius);

            if (orientation == Orientation.HORIZONTAL) {
                measuredWidth = size;
                measuredHeight = width;
            } else {
                measuredWidth = width;
                measuredHeight = size;
            }
        }

        // Only the cross-axis is doubled, so the horizontal example above becomes 120 by 52 before
        // padding.
        if (config.getAnimationType() == AnimationType.DROP) {
            if (orientation == Orientation.HORIZONTAL) {
                measuredHeight *= 2;
            } else {
                measuredWidth *= 2;
            }
        }

        int sizeWidth = measuredWidth + (paddingEnd + paddingStart);
        int sizeHeight = measuredHeight + (paddingTop + paddingBottom);

        // EXACTLY takes the parent's size as is, AT_MOST caps the content size at it, and any
        // other mode, such as UNSPECIFIED, keeps the content size.
        if (widthMode == View.MeasureSpec.EXACTLY) {
            sizeWidth = widthSize;
        } else if (widthMode == View.MeasureSpec.AT_MOST) {
            sizeWidth = Math.min(sizeWidth, widthSize);
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            sizeHeight = heightSize;
        } else if (heightMode == View.MeasureSpec.AT_MOST) {
            sizeHeight = Math.min(sizeHeight, heightSize);
        }

        // Clamps to zero in case negative padding or negative config values made a sum negative.
        if (sizeWidth < 0) sizeWidth = 0;
        if (sizeHeight < 0) sizeHeight = 0;

        // Stored on the config so the measured size can be read back from it as well as from the
        // returned pair.
        config.setMeasuredWidth(sizeWidth);
        config.setMeasuredHeight(sizeHeight);

        return new Pair<>(sizeWidth, sizeHeight);
    }
}
