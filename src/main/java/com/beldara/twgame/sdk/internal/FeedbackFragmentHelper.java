/*
 * Switches the feedback activity's screens inside fl_feedback_content: the index (form and
 * history tabs) first, then a report's detail. Each switch hides the calling fragment, adds or
 * re-shows the target and pushes a back-stack entry, so back returns to the previous screen.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackHistoryDetailFragment;
import com.beldara.twgame.sdk.function.feedback.fragment.FeedbackIndexFragment;

public class FeedbackFragmentHelper {
    public FragmentActivity activity;
    public FeedbackIndexFragment indexFragment;
    public FeedbackHistoryDetailFragment detailFragment;

    public FeedbackFragmentHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void init(Fragment from) {
        if (indexFragment == null) {
            indexFragment = new FeedbackIndexFragment();
        }
        showFragment(from, indexFragment, FeedbackIndexFragment.TAG);
    }

    public void showFeedbackDetail(Fragment from, int feedbackId) {
        if (detailFragment == null) {
            detailFragment = new FeedbackHistoryDetailFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt(FeedbackHistoryDetailFragment.BUNDLE_KEY_FEEDBACK_ID, feedbackId);
        detailFragment.setArguments(bundle);
        showFragment(from, detailFragment, FeedbackHistoryDetailFragment.TAG);
    }

    private void showFragment(Fragment from, Fragment to, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        if (!to.isAdded()) {
            transaction.add(R.id.fl_feedback_content, to, tag);
        } else {
            transaction.show(to);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    public void release() {
        indexFragment = null;
        detailFragment = null;
    }
}
