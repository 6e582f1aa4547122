/*
 * Runnable that passes the owning ConsumeTask's SKU list and the given result list to its
 * failureListener's onConsumeMultiFinished.
 */
package com.beldara.twgame.sdk.internal;

import java.util.List;

public class ListUpdateTask implements Runnable {
 public final List items;

 public final ConsumeTask owner;

 public ListUpdateTask(ConsumeTask owner, List items) {
    this.owner = owner;
    this.items = items;
 }

 @Override
 public void run() {
    owner.failureListener.onConsumeMultiFinished(owner.skus, items);
 }
}
