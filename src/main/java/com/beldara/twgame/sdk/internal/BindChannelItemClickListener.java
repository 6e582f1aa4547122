/*
 * Opens the bind screen of the tapped channel row.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;
import android.widget.AdapterView;

import com.beldara.twgame.sdk.function.account.fragment.BindChoiceChannelFragment;

public class BindChannelItemClickListener implements AdapterView.OnItemClickListener {

    public final BindChoiceChannelFragment fragment;

    public BindChannelItemClickListener(BindChoiceChannelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The position is passed along with the fragment's channel list rather than read from the
     * adapter, so the list must hold the channels in the order the rows show them.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BindChoiceChannelFragment.selectChannel(fragment, BindChoiceChannelFragment.getChannels(fragment), position);
    }
}
