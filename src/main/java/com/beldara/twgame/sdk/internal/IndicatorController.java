/*
 * Links a CustomViewDelegate, which holds the PageIndicatorConfig, with an AnimationManager built
 * on that same config. Each animation frame comes back through onUpdate, is stored in the delegate
 * and is then reported to the optional listener.
 */
package com.beldara.twgame.sdk.internal;

import android.support.annotation.Nullable;

public class IndicatorController implements AnimationFactory.OnAnimationUpdateListener {

    @Nullable public OnIndicatorUpdatedListener listener;

    public AnimationManager animationManager;
    public CustomViewDelegate viewDelegate;

    public IndicatorController(@Nullable OnIndicatorUpdatedListener listener) {
        this.listener = listener;
        this.viewDelegate = new CustomViewDelegate();
        // The delegate must exist first because the manager is given its config, and this
        // controller is passed in as the manager's update listener.
        this.animationManager = new AnimationManager(viewDelegate.getConfig(),this);
    }

    public AnimationManager getAnimationManager() {
        return animationManager;
    }

    public CustomViewDelegate getViewDelegate() {
        return viewDelegate;
    }

    public PageIndicatorConfig getIndicatorConfig() {
        return viewDelegate.getConfig();
    }

    @Override
    public void onUpdate(@Nullable AnimationValue value) {
        viewDelegate.setAnimationValue(value);
        if (listener != null) {
            listener.onIndicatorUpdated();
        }
    }

    public interface OnIndicatorUpdatedListener {
        void onIndicatorUpdated();
    }
}
