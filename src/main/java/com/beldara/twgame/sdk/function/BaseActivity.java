/*
 * Base of the SDK's screens: a FragmentActivity that can name the fragment now on screen.
 */
package com.beldara.twgame.sdk.function;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    /**
     * The last added fragment that is visible, or null when none is.
     */
    public Fragment getVisibleFragment() {
        Fragment visible = null;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.isVisible()) {
                visible = fragment;
            }
        }
        return visible;
    }
}
