/*
 * One page of the login channel grid: the channels from page * pageSize on, at most pageSize of
 * them, shown as the bind channel rows are.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import java.util.List;

public class ChannelGridAdapter extends BindChannelAdapter {

    public ChannelGridAdapter(Context context, List<PayChannelInfo> channels, int page, int pageSize) {
        super(context);
        setItems(channels.subList(page * pageSize, Math.min(channels.size(), (page + 1) * pageSize)));
    }
}
