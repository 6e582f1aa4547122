/*
 * Shows the ad activity's dialog, web or full image ad fragment inside fl_notice_content, handing
 * each its title and addresses as arguments.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.ad.fragment.DialogAdFragment;
import com.beldara.twgame.sdk.function.ad.fragment.FullImageAdFragment;
import com.beldara.twgame.sdk.function.ad.fragment.WebAdFragment;

public class AdFragmentHelper {
    public FragmentActivity activity;

    public AdFragmentHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public void showDialogAd(Fragment from, String title, String url) {
        showFragment(from, new DialogAdFragment(), DialogAdFragment.TAG, title, url, null);
    }

    public void showWebAd(Fragment from, String title, String url) {
        showFragment(from, new WebAdFragment(), WebAdFragment.TAG, title, url, null);
    }

    public void showImageAd(Fragment from, String title, String url, String jumpUrl) {
        showFragment(from, new FullImageAdFragment(), FullImageAdFragment.TAG, title, url, jumpUrl);
    }

    /**
     * Each call builds a new fragment, so showing the same ad type twice stacks two instances. The
     * caller's fragment is hidden, not removed, and the back-stack entry lets back remove the new
     * fragment and show the caller again.
     */
    private void showFragment(Fragment from, Fragment to, String tag, String title, String url, String jumpUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("adTitle", title);
        bundle.putString("adUrl", url);
        // jumpUrl is null for the dialog and web ads; only showImageAd passes a value.
        bundle.putString("adJumpUrl", jumpUrl);
        to.setArguments(bundle);

        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // When from is null, the new fragment is only added and nothing is hidden.
        if (from != null) {
            transaction.hide(from);
        }
        transaction.add(R.id.fl_notice_content, to, tag);
        transaction.addToBackStack(tag);
        // commitAllowingStateLoss lets this run even after the activity saved its state, but the
        // change can then be lost if the activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    /**
     * The fragments go with the activity; nothing is held here beyond it.
     */
    public void dismiss() {
    }
}
