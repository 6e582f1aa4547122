/*
 * Runnable that reports one consume result: the owning ConsumeTask's first SKU and the first item
 * of the given list go to its successListener.
 */
package com.beldara.twgame.sdk.internal;

import java.util.List;

public class ResultNotifyTask implements Runnable {
 public final ConsumeTask owner;
 public final List items;

 public ResultNotifyTask(ConsumeTask owner, List items) {
    this.owner = owner;
    this.items = items;
 }

 @Override
 public void run() {
    // Both lists must hold at least one element; an empty one throws IndexOutOfBoundsException.
    owner.successListener.onConsumeFinished((PayResponse) owner.skus.get(0),
            (com.beldara.twgame.sdk.internal.ApiResult) items.get(0));
 }
}
