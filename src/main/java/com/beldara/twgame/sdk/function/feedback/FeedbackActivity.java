/*
 * Hosts the feedback screens as fragments, creating its fragment helper and feedback API object
 * lazily on first use. onCreate sets the layout and asks the helper to set up the first screen.
 * Back presses, from either the system callback or the back key, pop the fragment back stack until
 * one entry is left and then close the activity.
 */
package com.beldara.twgame.sdk.function.feedback;

import android.os.Bundle;
import android.view.KeyEvent;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseActivity;
import com.beldara.twgame.sdk.internal.FeedbackApi;
import com.beldara.twgame.sdk.internal.FeedbackFragmentHelper;

public class FeedbackActivity extends BaseActivity {

    public FeedbackApi feedbackInterface;

    public FeedbackFragmentHelper feedbackFragmentHelper;

    public FeedbackFragmentHelper getFeedbackFragmentHelper() {
        if (feedbackFragmentHelper == null) {
            feedbackFragmentHelper = new FeedbackFragmentHelper(this);
        }
        return feedbackFragmentHelper;
    }

    public FeedbackApi getFeedbackInterface() {
        if (feedbackInterface == null) {
            feedbackInterface = new FeedbackApi();
        }
        return feedbackInterface;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tw_activity_feedback);
        // Going through the getter ensures the helper exists before init is called.
        getFeedbackFragmentHelper().init(null);
    }

    @Override
    public void onBackPressed() {
        // With one back-stack entry or none, the activity finishes instead of popping.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reads the field directly so that a helper is released only if one was created, never
        // built just to be released.
        if (feedbackFragmentHelper != null) {
            feedbackFragmentHelper.release();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            // Returning false reports the back key as not consumed after onBackPressed has already
            // acted on it.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
