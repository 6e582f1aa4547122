/*
 * Channel list of the change account screen: closes the progress, then on success stores and
 * shows the channels, otherwise shows the server's message.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.function.account.fragment.ChangeAccountChoiceChannelFragment;

import java.util.List;

public class ChannelListCallback implements ICallback<List<PayChannelInfo>> {

    public final ChangeAccountChoiceChannelFragment fragment;

    public ChannelListCallback(ChangeAccountChoiceChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCallback(int code, String message, List<PayChannelInfo> channels) {
        ChangeAccountChoiceChannelFragment.getLoadingDialog(fragment).dismiss();
        if (code == 0) {
            ChangeAccountChoiceChannelFragment.setChannels(fragment, channels);
            fragment.refreshData();
        } else {
            ToastUtils.showShortToast(ChangeAccountChoiceChannelFragment.getFragmentContext(fragment), message);
        }
    }
}
