/*
 * Channel list of the login choice screen: on success it stores the channels, shows the content
 * in place of the progress and builds the pages; otherwise it shows the server's message.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.LoginChoiceChannelFragment;

import java.util.List;

public class ChannelLoadCallback implements ICallback<List<PayChannelInfo>> {

    public final LoginChoiceChannelFragment fragment;

    public ChannelLoadCallback(LoginChoiceChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, List<PayChannelInfo> channels) {
        if (code == 0) {
            LoginChoiceChannelFragment.setChannels(fragment, channels);
            LoginChoiceChannelFragment.getProgressLayout(fragment).setVisibility(View.GONE);
            LoginChoiceChannelFragment.getContentLayout(fragment).setVisibility(View.VISIBLE);
            fragment.refreshData();
        } else {
            ToastUtils.showShortToast(LoginChoiceChannelFragment.getFragmentContext(fragment), message);
        }
    }
}
