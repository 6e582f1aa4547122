/*
 * Computes dot coordinates for a page indicator and maps touch points back to dot indexes. It uses
 * the radius, selected radius, spacing, padding, page count and orientation held in
 * PageIndicatorConfig. getStartPosition and getEndPosition give a dot's x and y: the main axis
 * comes from getItemOffset and the cross axis from getIndicatorSize. computeInteractivePosition
 * turns a pager scroll into a target index and a 0–1 fraction, and may update the config's
 * progress.
 */
package com.beldara.twgame.sdk.internal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type.AnimationType;
import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.Orientation;

public class IndicatorCalculator {

    /**
     * Returns the main-axis coordinate, which is x when horizontal and y otherwise; a null config
     * gives 0.
     */
    public static int getIndicatorOffset(@Nullable PageIndicatorConfig indicatorConfig, int position) {
        if (indicatorConfig == null) {
            return 0;
        }

        if (indicatorConfig.getOrientation() == Orientation.HORIZONTAL) {
            return getStartPosition(indicatorConfig, position);
        } else {
            return getEndPosition(indicatorConfig, position);
        }
    }

    /**
     * A null config gives -1, the same value returned when no dot is hit.
     */
    public static int findIndexAtPoint(@Nullable PageIndicatorConfig indicatorConfig, float referenceX, float referenceY) {
        if (indicatorConfig == null) {
            return -1;
        }

        // 根据Orientation选择基准轴 水平选X 否则Y
        float primaryPoint = indicatorConfig.getOrientation() == Orientation.HORIZONTAL ? referenceX : referenceY;
        float perpendicularPoint = indicatorConfig.getOrientation() == Orientation.HORIZONTAL ? referenceY : referenceX;

        return findIndexInRange(indicatorConfig, primaryPoint, perpendicularPoint);
    }

    public static int getStartPosition(@Nullable PageIndicatorConfig config, int index) {
        if (config == null) return 0;
        // 根据配置的方向 选择基准轴（坐标x/y）
        int offset = config.getOrientation() == Orientation.HORIZONTAL ?
                getItemOffset(config, index) :
                getIndicatorSize(config);
        return offset + config.getPaddingStart();
    }

    public static int getEndPosition(@Nullable PageIndicatorConfig config, int index) {
        if (config == null) return 0;
        int offset = config.getOrientation() == Orientation.HORIZONTAL ?
                getIndicatorSize(config) :
                getItemOffset(config, index);
        return offset + config.getPaddingTop();
    }

    /**
     * The walk adds radius + selectedRadius/2 to reach each dot and radius + spacing +
     * selectedRadius/2 to pass it. With radius 6, selected 8 and spacing 10, index 0 gives 10 and
     * index 1 gives 40. An index outside the page range falls through to the full length, plus
     * 2×radius for DROP.
     */
    public static int getItemOffset(@NonNull PageIndicatorConfig config, int index) {
        int itemCount = config.getPageCount();
        int radius = config.getRadius();
        int selectRadius = config.getSelectedRadius();
        int spacing = config.getSpacing();

        int itemSize = 0;
        for (int i = 0; i < itemCount; i++) {
            itemSize += radius + (selectRadius / 2);
            if (index == i) {
                return itemSize;
            }
            itemSize += radius + spacing + (selectRadius / 2);
        }

        return itemSize + (config.getAnimationType() == AnimationType.DROP ? radius * 2 : 0);
    }

    // 不同方向获取不同的手指点击坐标值 计算点击到的圆点index
    public static int findIndexInRange(@NonNull PageIndicatorConfig config, float reference, float orthogonalAxis) {
        int itemCount = config.getPageCount();
        int radius = config.getRadius();
        int selectRadius = config.getSelectedRadius();
        int spacing = config.getSpacing();
        int currentPosition = 0;

        int indicatorSize = (config.getOrientation() == Orientation.HORIZONTAL)
                ? config.getMeasuredHeight() : config.getMeasuredWidth();

        // The first slot is 2×radius + spacing/2 + selectedRadius/2 wide, and later slots use the
        // full spacing. Radius 6, selected 8 and spacing 10 give [0,21] and then [21,47], and a
        // shared edge such as 21 goes to the earlier index. The touch must also lie between 0 and
        // the measured cross-axis size.
        for (int i = 0; i < itemCount; i++) {
            // 计算间距
            int currentSpacing = i > 0 ? spacing : spacing / 2;
            int totalSize = radius * 2 + currentSpacing + (selectRadius / 2);
            int nextPosition = currentPosition + totalSize;

            // 检查是否在范围内
            boolean inPrimaryRange = reference >= currentPosition && reference <= nextPosition;
            boolean inOrthogonalRange = orthogonalAxis >= 0 && orthogonalAxis <= indicatorSize;

            if (inPrimaryRange && inOrthogonalRange) {
                return i;
            }

            currentPosition = nextPosition;
        }

        return -1;
    }

    /**
     * Cross-axis coordinate is the radius, or 3×radius for DROP; radius 6 gives 6 or 18.
     */
    public static int getIndicatorSize(@NonNull PageIndicatorConfig config) {
        int radius = config.getRadius();
        return radius + (config.getAnimationType() == AnimationType.DROP ? radius * 2 : 0);
    }


    /**
     * As a side effect, a move that counts as a fast swipe overwrites the config's progress with
     * position. LTR traces with progress 2: position 2 with offset 0.3 returns (3, 0.3), and
     * position 1 with offset 0.4 returns (1, 0.6), because the fraction is flipped to 1 - offset.
     */
    public static Pair<Integer, Float> computeInteractivePosition(@NonNull PageIndicatorConfig config, int position, float offset, boolean isRtl) {
        int totalCount = config.getPageCount();
        int currentIndex = config.getProgress();

        // 根据布局方向调整index
        if (isRtl) {
            position = totalCount - 1 - position;
        }

        // 边界校正
        if (position < 0) {
            position = 0;
        } else if (position > totalCount - 1) {
            position = totalCount - 1;
        }

        // 处理快速切换情况
        boolean fastSwipe = (position > currentIndex) ||
                (isRtl ? (position - 1 < currentIndex) : (position + 1 < currentIndex));

        // 更新进度状态
        if (fastSwipe) {
            currentIndex = position;
            config.setProgress(currentIndex);
        }

        boolean isNeighbor = currentIndex == position && offset != 0;
        if (isNeighbor) {
            position = isRtl ? position - 1 : position + 1;
        } else {
            offset = 1f - offset;
        }

        // 最终偏移量规范化（0-1f）
        float newPosition = offset > 1f ? 1f : (offset < 0f ? 0f : offset);
        return new Pair<>(position, newPosition);
    }
}
