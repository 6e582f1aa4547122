package com.beldara.twgame.sdk.internal;

import android.support.annotation.Nullable;

public class IndicatorController implements AnimationFactory.OnAnimationUpdateListener {

    @Nullable public OnIndicatorUpdatedListener listener;

    public AnimationManager animationManager;
    public CustomViewDelegate indicatorState;

    public IndicatorController(@Nullable OnIndicatorUpdatedListener listener) {
        this.listener = listener;
        this.indicatorState = new CustomViewDelegate();
        this.animationManager = new AnimationManager(indicatorState.getConfig(),this);
    }

    public AnimationManager getAnimationManager() {
        return animationManager;
    }

    public CustomViewDelegate getIndicatorState() {
        return indicatorState;
    }

    public PageIndicatorConfig getIndicatorConfig() {
        return indicatorState.getConfig();
    }

    @Override
    public void onUpdate(@Nullable AnimationValue value) {
        indicatorState.setAnimationValue(value);
        if (listener != null) {
            listener.onIndicatorUpdated();
        }
    }

    public interface OnIndicatorUpdatedListener {
        void onIndicatorUpdated();
    }
}
