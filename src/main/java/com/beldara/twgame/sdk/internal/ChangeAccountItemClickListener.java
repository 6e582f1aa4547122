/*
 * Opens the login screen of the tapped channel row on the change account screen.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;
import android.widget.AdapterView;

import com.beldara.twgame.sdk.function.account.fragment.ChangeAccountChoiceChannelFragment;

public class ChangeAccountItemClickListener implements AdapterView.OnItemClickListener {

    public final ChangeAccountChoiceChannelFragment fragment;

    public ChangeAccountItemClickListener(ChangeAccountChoiceChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The channel is read from the fragment's adapter at the tapped position, so row and
        // channel match. getItem must return a PayChannelInfo for the cast to succeed.
        ChangeAccountChoiceChannelFragment.handleChannel(fragment,
                (PayChannelInfo) ChangeAccountChoiceChannelFragment.getAdapter(fragment).getItem(position));
    }
}
