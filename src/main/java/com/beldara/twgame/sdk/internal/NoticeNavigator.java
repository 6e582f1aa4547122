/*
 * Switches one activity's notice screens between an index fragment and a detail fragment inside
 * fl_notice_content. Both fragments are created on first use and then reused. Each switch hides
 * the calling fragment, adds or re-shows the target and pushes a back-stack entry, so back returns
 * to the previous screen.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.notice.fragment.NoticeDetailFragment;
import com.beldara.twgame.sdk.function.notice.fragment.NoticeIndexFragment;

public class NoticeNavigator {

    public FragmentActivity activity;
    public NoticeIndexFragment noticeIndexFragment;
    public NoticeDetailFragment noticeDetailFragment;

    public NoticeNavigator(FragmentActivity activity) {
        this.activity = activity;
    }

    public void showNoticeIndex(Fragment from) {
        if (noticeIndexFragment == null) {
            noticeIndexFragment = new NoticeIndexFragment();
        }
        showFragment(from, noticeIndexFragment, NoticeIndexFragment.TAG);
    }

    /**
     * Always sets noticeId again, so the reused detail fragment holds the latest id; for example,
     * a call with 7 replaces an earlier 3.
     */
    public void showNoticeDetail(Fragment from, int resourceId) {
        if (noticeDetailFragment == null) {
            noticeDetailFragment = new NoticeDetailFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("noticeId", resourceId);
        noticeDetailFragment.setArguments(bundle);
        showFragment(from, noticeDetailFragment, NoticeDetailFragment.TAG);
    }

    private void showFragment(Fragment from, Fragment to, String tag) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        if (from != null) {
            transaction.hide(from);
        }
        if (!to.isAdded()) {
            transaction.add(R.id.fl_notice_content, to, tag);
        } else {
            transaction.show(to);
        }
        transaction.addToBackStack(tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Forgets only the cached instances; fragments already in the manager stay there.
     */
    public void clearFragments() {
        noticeIndexFragment = null;
        noticeDetailFragment = null;
    }
}
