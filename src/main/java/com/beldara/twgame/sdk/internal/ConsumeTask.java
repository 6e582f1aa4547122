/*
 * Consumes each purchase in the list through the billing helper on whatever thread runs this task.
 * It collects one result per purchase, then posts the results to the listeners through the given
 * handler.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/**
 * 消耗并通知结果的任务。
 */
public class ConsumeTask implements Runnable {
    public final GooglePayHelper billing;
    public final List skus;
    public final GooglePayHelper.ConsumeFinishedListener successListener;
    public final Handler handler;
    public final GooglePayHelper.ConsumeFailedListener failureListener;

    public ConsumeTask(GooglePayHelper billing, List skus, GooglePayHelper.ConsumeFinishedListener successListener, Handler handler, GooglePayHelper.ConsumeFailedListener failureListener) {
        this.billing = billing;
        this.skus = skus;
        this.successListener = successListener;
        this.handler = handler;
        this.failureListener = failureListener;
    }

    @Override
    public void run() {
        List result = new ArrayList<>();
        // Each element is cast to PayResponse. A failed consume records that exception's error and
        // moves on, so the result list holds one entry per purchase, in order.
        for (Object sku : skus) {
            PayResponse purchase = (PayResponse) sku;
            try {
                billing.consume(purchase);
                result.add(new ApiResult(0, "Successful consume of sku " + purchase.getSkuId()));
            } catch (ApiException e) {
                result.add(e.getError());
            }
        }
        billing.endConsume();
        // Notifications are posted only while billing.released is false. When both listeners are
        // set, each gets its own task, sharing the same result list.
        if (!billing.released && successListener != null) {
            handler.post(new ResultNotifyTask(this, result));
        }
        if (!billing.released && failureListener != null) {
            handler.post(new ListUpdateTask(this, result));
        }
    }
}
