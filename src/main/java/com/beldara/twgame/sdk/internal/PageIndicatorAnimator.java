/*
 * Drives the page indicator's animation for whichever type the indicator config selects.
 * seekAnimation and playAnimation record a progress value and a seeking flag, then
 * dispatchAnimation reads the type and builds the matching animation. The animations come from an
 * AnimationFactory that reuses one instance per type. Each builder takes positions, radii, colors
 * and a duration from the config; when seeking is set, the animation is moved to the stored
 * progress instead of being started. The last animation built is kept so that endAnimation can
 * finish it.
 */
package com.beldara.twgame.sdk.internal;

import android.support.annotation.NonNull;

import com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type.AnimationType;
import com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type.DropAnimation;
import com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data.Orientation;

/**
 * PageIndicatorAnimator是管理 Animation 的类。
 */
public class PageIndicatorAnimator {

    /**
     * Most recent animation built by a start method; only endAnimation reads it. It stays null
     * until a type other than NONE is dispatched.
     */
    public Animation animation;
    /**
     * Progress and seeking are set by seekAnimation or playAnimation just before each dispatch,
     * and every start method reads them to choose between seeking and starting.
     */
    public float progress;
    public boolean seeking;
    /**
     * Called directly with null for type NONE, and also handed to the factory so each animation it
     * creates reports to it.
     */
    public AnimationFactory.OnAnimationUpdateListener listener;

    /**
     * Caches animation instances, so repeated dispatches reconfigure the same object of a type
     * instead of allocating a new one.
     */
    public AnimationFactory builder;
    public PageIndicatorConfig indicator;

    public PageIndicatorAnimator(@NonNull PageIndicatorConfig indicator, @NonNull AnimationFactory.OnAnimationUpdateListener listener) {
        this.builder = new AnimationFactory(listener);
        this.listener = listener;
        this.indicator = indicator;
    }

    /**
     * Picks the start method for the current animation type. NONE builds nothing and only notifies
     * the listener with null, which leaves the stored animation as it was. A type not listed
     * reaches default and changes nothing.
     */
    private void dispatchAnimation() {
        AnimationType type = indicator.getAnimationType();

        switch (type) {
            case NONE:
                listener.onUpdate(null);
                break;

            case COLOR:
                startColorAnimation();
                break;

            case SCALE:
                startScaleAnimation();
                break;

            case WORM:
                startWormAnimation();
                break;

            case FILL:
                startFillAnimation();
                break;

            case SLIDE:
                startSlideAnimation();
                break;

            case THIN_WORM:
                startThinWormAnimation();
                break;

            case DROP:
                startDropAnimation();
                break;

            case SWAP:
                startSwapAnimation();
                break;

            case SCALE_DOWN:
                startScaleDownAnimation();
                break;

            default:
                break;
        }
    }

    /**
     * Feeds the shared color animation the unselected and selected colors, plus the duration.
     */
    private void startColorAnimation() {
        int unselectedColor = indicator.getUnselectedColor();
        int selectedColor = indicator.getSelectedColor();
        long duration = indicator.getAnimationDuration();

        Animation anim = builder.getColorAnimation()
                .withColors(unselectedColor, selectedColor)
                .setDuration(duration);

        // In a seeking update the animation is set to the stored progress and not started, so the
        // frame follows the caller's value. Every start method below uses this same pattern.
        if (seeking) {
            anim.seekTo(progress);
        } else {
            anim.start();
        }

        this.animation = anim;
    }

    /**
     * In interactive mode the drop goes from the progress position to the scroll offset; otherwise
     * it goes from the page offset to the progress position. Both positions become pixel offsets
     * through IndicatorCalculator before building.
     */
    private void startDropAnimation() {

        int fromPosition;
        int toPosition;

        if (indicator.isInteractive()) {
            fromPosition = indicator.getProgress();
            toPosition = indicator.getScrollOffset();
        } else {
            fromPosition = indicator.getPageOffset();
            toPosition = indicator.getProgress();
        }

        int from = IndicatorCalculator.getIndicatorOffset(indicator, fromPosition);
        int to = IndicatorCalculator.getIndicatorOffset(indicator, toPosition);

        int radius = indicator.getRadius();
        // The base across the row is the start padding, or the top padding when horizontal. With a
        // base of 10 and a radius of 4, drop receives 10 + 12 = 22 and 10 + 4 = 14, plus the radius
        // 4.
        int height = indicator.getPaddingStart();

        if (indicator.getOrientation() == Orientation.HORIZONTAL) {
            height = indicator.getPaddingTop();
        }

        long duration = indicator.getAnimationDuration();
        DropAnimation anim = builder.getDropAnimation().setDuration(duration).drop(from, to, (height + radius * 3), height + radius, radius);

        if (seeking) {
            anim.seekTo(progress);
        } else {
            anim.start();
        }

        this.animation = anim;
    }

    /**
     * Same inputs as the color animation plus the unselected and selected radii, all passed to
     * withFill.
     */
    private void startFillAnimation() {
        int unselectedColor = indicator.getUnselectedColor();
        int selectedColor = indicator.getSelectedColor();
        int unselectedRadius = indicator.getRadius();
        int selectedRadius = indicator.getSelectedRadius();
        long duration = indicator.getAnimationDuration();

        Animation anim = builder.getFillAnimation()
                .withFill(unselectedColor, selectedColor, unselectedRadius, selectedRadius)
                .setDuration(duration);

        if (seeking) {
            anim.seekTo(progress);
        } else {
            anim.start();
        }

        this.animation = anim;
    }

    /**
     * Passes the radius and the config's scale factor along with the two colors.
     */
    private void startScaleAnimation() {
        int unselectedColor = indicator.getUnselectedColor();
        int selectedColor = indicator.getSelectedColor();
        int unselectedRadius = indicator.getRadius();
        float scaleFactor = indicator.getScaleFactor();
        long duration = indicator.getAnimationDuration();

        Animation anim = builder.getScaleAnimation()
                .withScale(unselectedColor, selectedColor, unselectedRadius, scaleFactor)
                .setDuration(duration);

        if (seeking) {
            anim.seekTo(progress);
        } else {
            anim.start();
        }

        this.animation = anim;
    }

    /**
     * Same inputs as the scale animation, routed to the separate scale-down instance.
     */
    private void startScaleDownAnimation() {
        int unselectedColor = indicator.getUnselectedColor();
        int selectedColor = indicator.getSelectedColor();
        int unselectedRadius = indicator.getRadius();
        float scaleFactor = indicator.getScaleFactor();
        long duration = indicator.getAnimationDuration();

        Animation anim = builder.getScaleDownAnimation()
                .withScaleDown(unselectedColor, selectedColor, unselectedRadius, scaleFactor)
                .setDuration(duration);

        if (seeking) {
            anim.seekTo(progress);
        } else {
            anim.start();
        }

        this.animation = anim;
    }

    /**
     * Chooses from and to positions as the drop animation does; only the two pixel offsets and the
     * duration reach the slide animation.
     */
    private void startSlideAnimation() {
        int fromPosition;
        int toPosition;

        if (indicator.isInteractive()) {
            fromPosition = indicator.getProgress();
            toPosition = indicator.getScrollOffset();
        } else {
            fromPosition = indicator.getPageOffset();
            toPosition = indicator.getProgress();
        }

        int from = IndicatorCalculator.getIndicatorOffset(indicator, fromPosition);
        int to = IndicatorCalculator.getIndicatorOffset(indicator, toPosition);
        long duration = indicator.getAnimationDuration();

        Animation anim = builder.getSlideAnimation()
                .withOffsets(from, to)
                .setDuration(duration);

        if (seeking) {
            anim.seekTo(progress);
        } else {
            anim.start();
        }

        this.animation = anim;
    }

    /**
     * Same position logic as the slide animation, but the offsets feed withCoordinates on the swap
     * instance.
     */
    private void startSwapAnimation() {
        int fromPosition;
        int toPosition;

        if (indicator.isInteractive()) {
            fromPosition = indicator.getProgress();
            toPosition = indicator.getScrollOffset();
        } else {
            fromPosition = indicator.getPageOffset();
            toPosition = indicator.getProgress();
        }

        int from = IndicatorCalculator.getIndicatorOffset(indicator, fromPosition);
        int to = IndicatorCalculator.getIndicatorOffset(indicator, toPosition);
        long duration = indicator.getAnimationDuration();

        Animation anim = builder.getSwapAnimation()
                .setCoordinate(from, to)
                .setDuration(duration);

        if (seeking) {
            anim.seekTo(progress);
        } else {
            anim.start();
        }

        this.animation = anim;
    }

    /**
     * From and to are chosen by the same interactive test as the drop animation, split into two
     * separate checks.
     */
    private void startThinWormAnimation() {
        int fromPosition;
        int toPosition;

        if (indicator.isInteractive()) {
            fromPosition = indicator.getProgress();
        } else {
            fromPosition = indicator.getPageOffset();
        }

        if (indicator.isInteractive()) {
            toPosition = indicator.getScrollOffset();
        } else {
            toPosition = indicator.getProgress();
        }

        int from = IndicatorCalculator.getIndicatorOffset(indicator, fromPosition);
        int to = IndicatorCalculator.getIndicatorOffset(indicator, toPosition);

        // The direction compares raw positions, not pixel offsets: going from 1 to 3 gives true, 3
        // to 1 gives false, and equal positions give false.
        boolean isRightSide = toPosition > fromPosition;
        int radius = indicator.getRadius();
        long duration = indicator.getAnimationDuration();

        WormAnimation anim = builder.getThinWormAnimation()
                .animateTo(from, to, radius, isRightSide)
                .setDuration(duration);

        if (seeking) {
            anim.seekTo(progress);
        } else {
            anim.start();
        }

        this.animation = anim;
    }

    /**
     * Same inputs and direction rule as the thin worm, built on the worm instance.
     */
    private void startWormAnimation() {
        int fromPosition;
        int toPosition;

        if (indicator.isInteractive()) {
            fromPosition = indicator.getProgress();
        } else {
            fromPosition = indicator.getPageOffset();
        }

        if (indicator.isInteractive()) {
            toPosition = indicator.getScrollOffset();
        } else {
            toPosition = indicator.getProgress();
        }

        int from = IndicatorCalculator.getIndicatorOffset(indicator, fromPosition);
        int to = IndicatorCalculator.getIndicatorOffset(indicator, toPosition);

        boolean isRightSide = toPosition > fromPosition;
        int radius = indicator.getRadius();
        long duration = indicator.getAnimationDuration();

        WormAnimation anim = builder.getWormAnimation()
                .animateTo(from, to, radius, isRightSide)
                .setDuration(duration);

        if (seeking) {
            anim.seekTo(progress);
        } else {
            anim.start();
        }

        this.animation = anim;
    }

    /**
     * Marks the animation as seeking, so the dispatched animation seeks to the given progress
     * instead of playing from the beginning.
     */
    public void seekAnimation(float progress) {
        this.seeking = true;
        this.progress = progress;
        dispatchAnimation();
    }

    /**
     * Finishes the last built animation; if none has been built yet, nothing happens.
     */
    public void endAnimation() {
        if (animation != null) {
            animation.end();
        }
    }

    /**
     * Clears the seeking flag and resets progress to 0 before rebuilding, so the new animation is
     * started from the beginning.
     */
    public void playAnimation() {
        this.seeking = false;
        this.progress = 0;
        dispatchAnimation();
    }
}
