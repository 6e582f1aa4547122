/*
 * Turns an init-request result into a pay-channel list result. A code of 1 with a non-null result
 * and channel list is forwarded as code 0 with the list. Every other case reaches the wrapped
 * callback as -1 with a null payload.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.R;

import java.util.List;

public class PayChannelListCallback implements ICallback<InitResult> {
    public final AccountManager source;
    public final Context context;
    public final ICallback callback;

    public PayChannelListCallback(AccountManager source, Context context, ICallback callback) {
        this.source = source;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onCallback(int code, String message, InitResult data) {
        // A null result and a null channel list both swap the server message for the localized
        // network-error text; a non-1 code keeps the message as received.
        if (1 == code) {
            if (data == null) {
                message = context.getString(R.string.tw_net_error);
                callback.onCallback(-1, message, null);
                return;
            }
            List<PayChannelInfo> channelInfos = data.getPayChannels();
            if (channelInfos == null) {
                message = context.getString(R.string.tw_net_error);
                callback.onCallback(-1, message, null);
                return;
            }
            callback.onCallback(0, message, channelInfos);
        } else {
            callback.onCallback(-1, message, null);
            return;
        }
    }
}
