/*
 * Hosts the notice screens. onCreate shows the notice index through a NoticeNavigator, and the
 * fragments share one AccountService through getNoticeInterface for their requests; both are made
 * on first use. Back pops the fragment back stack until one entry remains and then finishes the
 * activity. onDestroy asks the navigator to clear its fragments.
 */
package com.beldara.twgame.sdk.function.notice;

import android.os.Bundle;
import android.view.KeyEvent;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseActivity;
import com.beldara.twgame.sdk.internal.AccountService;
import com.beldara.twgame.sdk.internal.NoticeNavigator;

public class NoticeActivity extends BaseActivity {

    public NoticeNavigator noticeFragmentHelper;
    public AccountService noticeInterface;

    /**
     * Created on the first call and reused after, so every caller shares the same navigator.
     */
    public NoticeNavigator getNoticeFragmentHelper() {

        if (noticeFragmentHelper == null) {
            noticeFragmentHelper = new NoticeNavigator(this);
        }

        return noticeFragmentHelper;
    }

    public AccountService getNoticeInterface() {

        if (noticeInterface == null) {
            noticeInterface = new AccountService();
        }

        return noticeInterface;
    }

    @Override
    public void onBackPressed() {

        // More than one entry means a screen sits above the first one, so only that screen is
        // removed. With one entry or none left, the activity closes.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tw_activity_notice);
        getNoticeFragmentHelper().showNoticeIndex(null);
    }

    @Override
    public void onDestroy() {

        super.onDestroy();

        if (noticeFragmentHelper != null) {
            noticeFragmentHelper.clearFragments();
        }

    }


    /**
     * The back key goes to onBackPressed, and returning false reports the key event as not
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                onBackPressed();
                return false;
            }
            default: {
                return super.onKeyDown(keyCode, event);
            }
        }
    }
}
