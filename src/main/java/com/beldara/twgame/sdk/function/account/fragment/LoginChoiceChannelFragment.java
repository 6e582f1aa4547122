/*
 * Shows the login channels as swipeable grid pages and sends a tapped channel to the matching
 * login screen. initView builds the pager, the page indicator and the inflater. initBundle then
 * reads the entry mode and the session token, and either starts a load through AccountManager or
 * rebuilds pages from a list it already holds. refreshData splits the channel list into pages
 * sized by screen orientation. Results from child login screens are relayed to AccountActivity in
 * onActivityResult. The static accessors and setters are how the separate listener and callback
 * classes, which are given this fragment, reach its fields.
 */
package com.beldara.twgame.sdk.function.account.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beldara.twgame.sdk.OMGGameUserInfo;
import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.account.AccountActivity;
import com.beldara.twgame.sdk.function.account.adapter.LoginChoiceChannelPagerAdapter;
import com.beldara.twgame.sdk.internal.AccountManager;
import com.beldara.twgame.sdk.internal.ChannelGridAdapter;
import com.beldara.twgame.sdk.internal.ChannelItemClickListener;
import com.beldara.twgame.sdk.internal.ChannelLoadCallback;
import com.beldara.twgame.sdk.internal.ChannelPageChangeListener;
import com.beldara.twgame.sdk.internal.LoginAccount;
import com.beldara.twgame.sdk.internal.PayChannelInfo;
import com.beldara.twgame.sdk.internal.SdkRuntime;
import com.beldara.twgame.sdk.widget.NSGridView;
import com.beldara.twgame.sdk.widget.pageIndicatorview.PageIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class LoginChoiceChannelFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = LoginChoiceChannelFragment.class.getSimpleName();

    /**
     * Argument key for a ChannelType value; when the key is absent, initBundle falls back to
     * ChannelType.FIRST.
     */
    public static final String BUNDLE_KEY_WHERE_FROM = "where_from";

    public RelativeLayout contentLayout;
    public RelativeLayout progressLayout;
    public ViewPager viewPager;
    public PageIndicatorView pageIndicator;
    public ImageView backButton;

    public LayoutInflater layoutInflater;
    public LoginChoiceChannelPagerAdapter pagerAdapter;
    public List<PayChannelInfo> channels;
    public AccountActivity activity;
    /**
     * Index of the page the pager shows; in this class it is written only through the static
     * setCurrentPage.
     */
    public int currentPage = 0;
    /**
     * Holds the session's access token, not a user name; it is an empty string when there is no
     * session and is passed to both channel loaders.
     */
    public String loginName;
    public int whereFrom = ChannelType.FIRST;
    /**
     * Captured once in initBundle and read by buildPages when it sizes the pages.
     */
    public int orientation;

    /**
     * Landscape pages hold 10 items in 5 columns, which is 2 rows; portrait pages hold 6 items in
     * 3 columns, also 2 rows.
     */
    public final int landscapeGridSize = 10;
    public final int portraitGridSize = 6;

    /**
     * These static helpers take the instance explicitly, so code outside the fragment can read or
     * write its fields.
     */
    public static PageIndicatorView getPageIndicator(LoginChoiceChannelFragment fragment) {
        return fragment.pageIndicator;
    }

    public static int getCurrentPage(LoginChoiceChannelFragment fragment) {
        return fragment.currentPage;
    }

    public static RelativeLayout getContentLayout(LoginChoiceChannelFragment fragment) {
        return fragment.contentLayout;
    }

    public static RelativeLayout getProgressLayout(LoginChoiceChannelFragment fragment) {
        return fragment.progressLayout;
    }

    public static Context getFragmentContext(LoginChoiceChannelFragment fragment) {
        return fragment.mContext;
    }

    @Override
    public void initBundle() {
        // With no arguments the method stops here, so the back button keeps its layout visibility,
        // no token is read and nothing is loaded.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Any value other than FIRST shows the back button, and requestData later picks the second
        // loader.
        this.whereFrom = bundle.getInt(BUNDLE_KEY_WHERE_FROM, ChannelType.FIRST);
        if (ChannelType.FIRST == this.whereFrom) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
        LoginAccount session = SdkRuntime.getInstance().getSession();
        if (session == null) {
            loginName = "";
        } else {
            loginName = session.getAccessToken();
        }
        // Orientation is read before loading or refreshing so that buildPages sizes pages for the
        // current screen.
        orientation = getResources().getConfiguration().orientation;
        // A channel list the fragment still holds is reused and redrawn instead of calling the
        // loader again.
        if (channels == null) {
            requestData();
        } else {
            refreshData();
        }
    }

    @Override
    public int initLayoutId() {
        // The cast throws ClassCastException for any host other than AccountActivity; the field is
        // then used for back handling, loading and result relays.
        activity = (AccountActivity) getActivity();
        return R.layout.tw_fragment_login_choice_channel;
    }

    @Override
    public void initView(View view) {
        backButton = view.findViewById(R.id.header_left);
        backButton.setOnClickListener(this);
        contentLayout = view.findViewById(R.id.layout_choice_login_channel_content);
        progressLayout = view.findViewById(R.id.layout_choice_login_channel_progress);
        viewPager = view.findViewById(R.id.vp_choice_login_channel);
        pagerAdapter = new LoginChoiceChannelPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        pageIndicator = view.findViewById(R.id.piv_choice_login_channel);
        viewPager.addOnPageChangeListener(new ChannelPageChangeListener(this));
        // The indicator is bound after the adapter is set; its dot count is set later in
        // refreshData.
        pageIndicator.setViewPager(viewPager);
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only these two request codes are handled; any other result stops after the super call.
        if (requestCode == 1837
                || requestCode == 1838) {
            // A missing extra yields -1, which is forwarded to the activity like any other code.
            int callbackCode = data.getIntExtra("intent_key_callback_result_code", -1);
            // -2002 is the code this fragment itself reports for a cancel in onBackPressed; a
            // child result carrying it is not forwarded.
            if (-2002 == callbackCode) {
                return;
            }
            String callbackDesc = data.getStringExtra("intent_key_callback_result_desc");
            OMGGameUserInfo info = data.getParcelableExtra("intent_key_callback_extradata");
            activity.setAccountResult(callbackCode, callbackDesc, info);
        }
    }

    @Override
    public void onBackPressed() {
        // In the FIRST mode, back reports -2002 with the cancel text instead of popping through
        // the activity.
        if (ChannelType.FIRST == whereFrom) {
            activity.setAccountResult(-2002,
                    getString(R.string.tw_login_cancel), null);
        } else {
            activity.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.header_left) {
            onBackPressed();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every teardown of the view calls logout with this fragment's TAG, the same tag that both
        // loaders receive.
        activity.getAccountInterface().logout(TAG);
    }

    @Override
    public void requestData() {
        // The content is hidden and the progress layout shown before the asynchronous load;
        // nothing in this class switches them back.
        contentLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        AccountManager accountManager = activity.getAccountInterface();
        ChannelLoadCallback callback = new ChannelLoadCallback(this);
        if (ChannelType.FIRST == whereFrom) {
            accountManager.loadChannelsType0(mContext, loginName, TAG, callback);
        } else {
            accountManager.loadChannelsType2(mContext, loginName, TAG, callback);
        }
    }

    @Override
    public void refreshData() {
        if (ChannelType.FIRST == whereFrom) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
        // A null or empty list returns before the indicator and adapter are touched, so any
        // earlier pages stay on screen.
        if (channels == null || channels.isEmpty()) {
            return;
        }
        List<NSGridView> pages = buildPages(channels);
        pageIndicator.setCount(pages.size());
        pagerAdapter.refreshData(pages);
    }

    /**
     * The setter returns the value it stored, so the caller can use the assignment as an
     * expression.
     */
    public static int setCurrentPage(LoginChoiceChannelFragment fragment, int currentPage) {
        fragment.currentPage = currentPage;
        return currentPage;
    }

    public static List<PayChannelInfo> setChannels(LoginChoiceChannelFragment fragment, List<PayChannelInfo> channels) {
        fragment.channels = channels;
        return channels;
    }

    public static void selectChannel(LoginChoiceChannelFragment fragment, List<PayChannelInfo> channels, int position) {
        fragment.onChannelSelected(channels, position);
    }

    /**
     * Entry modes read from BUNDLE_KEY_WHERE_FROM; the code compares only against FIRST, so any
     * other int behaves like SECOND.
     */
    public static class ChannelType {
        public static final int FIRST = 1;
        public static final int SECOND = 2;

    }

    private List<NSGridView> buildPages(List<PayChannelInfo> channels) {
        List<NSGridView> gridViews = new ArrayList<NSGridView>();
        // Any orientation other than portrait, including undefined, uses the landscape sizes.
        int col = 5;
        int pageItem = landscapeGridSize;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            col = 3;
            pageItem = portraitGridSize;
        }
        // 计算需要拆分的页数
        int pageCount = (int) Math.ceil(channels.size() * 1.0 / pageItem);
        // Example: 7 channels in portrait gives ceil(7 / 6.0) = 2 pages, and 10 in landscape gives
        // exactly 1.
        for (int i = 0; i < pageCount; i++) {
            // The view is inflated with the pager as parent for layout params, but not attached;
            // the pager adapter receives the list of pages.
            NSGridView gridView = (NSGridView) layoutInflater.inflate(R.layout.tw_holder_login_choice_channel_grid, viewPager, false);
            gridView.setNumColumns(col);
            gridView.setVerticalSpacing(25);
            // Each page gets the full list plus its index i and the page size, leaving the slicing
            // to the adapter.
            ChannelGridAdapter adapter = new ChannelGridAdapter(mContext, channels, i, pageItem);
            gridView.setAdapter(adapter);
            // Each page's listener receives the page size and the full list rather than a slice of
            // it.
            gridView.setOnItemClickListener(new ChannelItemClickListener(this, pageItem, channels));
            gridViews.add(gridView);
        }
        return gridViews;
    }

    private void onChannelSelected(List<PayChannelInfo> channels, int position) {
        AccountActivity activity = (AccountActivity) getActivity();
        // position indexes the full list; a value out of range throws IndexOutOfBoundsException.
        PayChannelInfo channelInfo = channels.get(position);
        // The partner type id picks the next screen, and 1003 and 1004 also pass the channel's
        // login URL; any id not listed does nothing.
        switch (channelInfo.getPartnerTypeId()) {
            case 1000:
                activity.getAccountFragmentHelper().showEmailLogin(this);
                break;
            case 1001:
                activity.getAccountFragmentHelper().showPhoneLogin(this);
                break;
            case 1003:
                activity.getAccountFragmentHelper().startGoogleLogin(this, channelInfo.getLoginUrl());
                break;
            case 1004:
                activity.getAccountFragmentHelper().startFacebookLogin(this, channelInfo.getLoginUrl());
                break;
            case 1005:
                activity.getAccountFragmentHelper().showGuestLogin(this);
                break;
            default:
                break;
        }
    }
}
