/*
 * Wraps the caller's callback for an order. It clears the facade's paying flag before forwarding
 * and keeps the event and message unchanged. It passes data only when it is an OMGGameOrderInfo,
 * otherwise null.
 */
package com.beldara.twgame.sdk.internal;

import com.beldara.twgame.sdk.ICallback;
import com.beldara.twgame.sdk.OMGGameOrderInfo;

public class OrderResultCallback implements ICallback {

    public final GameSdkFacade owner;
    public final ICallback callback;

    public OrderResultCallback(GameSdkFacade owner, ICallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onCallback(int event, String msg, Object data) {
        GameSdkFacade.setPaying(owner, false);
        OMGGameOrderInfo ret = null;
        if (data != null && data instanceof OMGGameOrderInfo) {
            ret = (OMGGameOrderInfo) data;
        }
        callback.onCallback(event, msg, ret);
    }
}
