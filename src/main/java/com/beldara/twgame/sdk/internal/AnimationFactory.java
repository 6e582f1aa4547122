/*
 * Lazily creates and caches one animation object per indicator animation type, each bound to the
 * listener given at construction. Each getter builds its instance on the first call and returns
 * that same instance afterwards, so callers reconfigure a shared object rather than receiving a
 * fresh one. OnAnimationUpdateListener is the callback type handed to those animations.
 */
package com.beldara.twgame.sdk.internal;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.beldara.twgame.sdk.widget.pageIndicatorview.animation.type.DropAnimation;

/**
 * AnimationFactory 是创建不同动画。
 */
public class AnimationFactory {

    /**
     * Each cache field stays null until its getter first runs; nothing here clears them, so a
     * created instance lives as long as the factory.
     */
    public ColorAnimation colorAnimation;
    public ScaleAnimation scaleAnimation;
    public WormAnimation wormAnimation;
    public SlideAnimation slideAnimation;
    public FillAnimation fillAnimation;
    public ThinWormAnimation thinWormAnimation;
    public DropAnimation dropAnimation;
    public SwapAnimation swapAnimation;
    public ScaleDownAnimation scaleDownAnimation;
    /**
     * Passed to every animation this factory creates; if it is null, each animation is built with
     * a null listener.
     */
    public OnAnimationUpdateListener listener;

    public AnimationFactory(@Nullable OnAnimationUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * First call creates the instance and later calls return the cached one; the other getters
     * below follow the same rule for their own types.
     */
    @NonNull
    public ColorAnimation getColorAnimation() {
        if (colorAnimation == null) {
            this.colorAnimation = new ColorAnimation(listener);
        }
        return colorAnimation;
    }

    @NonNull
    public DropAnimation getDropAnimation() {
        if (dropAnimation == null) {
            this.dropAnimation = new DropAnimation(listener);
        }
        return dropAnimation;
    }

    @NonNull
    public FillAnimation getFillAnimation() {
        if (fillAnimation == null) {
            this.fillAnimation = new FillAnimation(listener);
        }
        return fillAnimation;
    }

    @NonNull
    public ScaleAnimation getScaleAnimation() {
        if (scaleAnimation == null) {
            this.scaleAnimation = new ScaleAnimation(listener);
        }
        return scaleAnimation;
    }

    @NonNull
    public ScaleDownAnimation getScaleDownAnimation() {
        if (scaleDownAnimation == null) {
            this.scaleDownAnimation = new ScaleDownAnimation(listener);
        }
        return scaleDownAnimation;
    }

    @NonNull
    public SlideAnimation getSlideAnimation() {
        if (slideAnimation == null) {
            this.slideAnimation = new SlideAnimation(listener);
        }
        return slideAnimation;
    }

    @NonNull
    public SwapAnimation getSwapAnimation() {
        if (swapAnimation == null) {
            this.swapAnimation = new SwapAnimation(listener);
        }
        return swapAnimation;
    }

    @NonNull
    public ThinWormAnimation getThinWormAnimation() {
        if (thinWormAnimation == null) {
            this.thinWormAnimation = new ThinWormAnimation(listener);
        }
        return thinWormAnimation;
    }

    @NonNull
    public WormAnimation getWormAnimation() {
        if (wormAnimation == null) {
            this.wormAnimation = new WormAnimation(listener);
        }
        return wormAnimation;
    }

    /**
     * Update callback shared with the animations; PageIndicatorAnimator also calls onUpdate(null)
     * directly when the type is NONE.
     */
    public interface OnAnimationUpdateListener {
        void onUpdate(@Nullable AnimationValue value);
    }

}
