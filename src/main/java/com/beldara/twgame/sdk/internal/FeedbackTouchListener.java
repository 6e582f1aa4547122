/*
 * Stops the parent from intercepting touch events while a gesture is pressed or moving on this
 * view, so the view itself receives them. Interception is allowed again on ACTION_UP.
 */
package com.beldara.twgame.sdk.internal;

import android.view.MotionEvent;
import android.view.View;

import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackFragment;

/**
 * touch监听
 */
public class FeedbackTouchListener implements View.OnTouchListener {

    public final FeedbackFragment fragment;

    public FeedbackTouchListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.getParent().requestDisallowInterceptTouchEvent(false);
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false;
    }
}
