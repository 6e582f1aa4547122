package com.beldara.twgame.sdk.internal;

import android.support.annotation.Nullable;

public class IndicatorController implements AnimationFactory.OnAnimationUpdateListener {

    @Nullable public OnIndicatorUpdatedListener listener;

    public LoadingIndicator animationManager;
    public CustomViewDelegate indicatorState;

    public IndicatorController(@Nullable OnIndicatorUpdatedListener listener) {
        this.listener = listener;
        this.indicatorState = new CustomViewDelegate();
        this.animationManager = new LoadingIndicator(indicatorState.getConfig(),this);
    }

    public LoadingIndicator getAnimationManager() {
        return animationManager;
    }

    public CustomViewDelegate getIndicatorState() {
        return indicatorState;
    }

    public PageIndicatorConfig getIndicatorConfig() {
        return indicatorState.getConfig();
    }

    @Override
    public void onUpdate(@Nullable AnimationListener updateBean) {
        indicatorState.setCallback(updateBean);
        if (listener != null) {
            listener.onIndicatorUpdated();
        }
    }

    public interface OnIndicatorUpdatedListener {
        void onIndicatorUpdated();
    }
}
