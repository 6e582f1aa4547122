/*
 * Turns a tap in one page of the channel grid into a selection in the fragment's full channel
 * list.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;
import android.widget.AdapterView;

import com.beldara.twgame.sdk.function.account.fragment.LoginChoiceChannelFragment;

import java.util.List;

/**
 * 渠道列表 item 点击监听器
 *
 */
public class ChannelItemClickListener implements AdapterView.OnItemClickListener {
    public final LoginChoiceChannelFragment fragment;
    public final int pageSize;
    public final List channels;

    public ChannelItemClickListener(final LoginChoiceChannelFragment fragment, final int pageSize, final List channels) {
        this.fragment = fragment;
        this.pageSize = pageSize;
        this.channels = channels;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        // select channel info
        int $index = pageSize * LoginChoiceChannelFragment.getCurrentPage(fragment) + index;
        // The position in the full list is pageSize × current page + tapped index: with pageSize
        // 6, current page 2 and index 4, entry 16 of channels is selected.
        LoginChoiceChannelFragment.selectChannel(fragment, channels, $index);
    }
}
