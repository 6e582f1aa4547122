/*
 * Receives the Play Store's purchases-updated broadcast and tells its listener.
 */
package com.beldara.twgame.sdk.function.payment.google;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {

    public interface BroadcastListener {
        void onBroadcastReceived();
    }

    /**
     * Set once at construction; a null listener is allowed, and then broadcasts are ignored.
     */
    private final BroadcastListener listener;

    public IabBroadcastReceiver(BroadcastListener listener) {
        this.listener = listener;
    }

    /**
     * The intent's content is never read, so the listener learns only that a broadcast arrived,
     * not what changed.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onBroadcastReceived();
        }
    }
}
