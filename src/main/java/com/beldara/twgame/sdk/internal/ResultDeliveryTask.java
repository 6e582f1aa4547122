/*
 * Runnable that hands one inventory refresh result and its data to the listener held by the
 * InventoryRefreshTask. That task posts it to a Handler, so the listener runs on the handler's
 * thread.
 */
package com.beldara.twgame.sdk.internal;

public class ResultDeliveryTask implements Runnable {
 public final DataStore inventoryData;
 public final InventoryRefreshTask refreshTask;
 public final com.beldara.twgame.sdk.internal.ApiResult resultInfo;

 public ResultDeliveryTask(InventoryRefreshTask refreshTask, ApiResult resultInfo, DataStore inventoryData) {
    this.refreshTask = refreshTask;
    this.resultInfo = resultInfo;
    this.inventoryData = inventoryData;
 }

 @Override
 public void run() {
    // inventoryData is null here when the refresh threw an ApiException.
    refreshTask.listener.onInventoryQueried(resultInfo, inventoryData);
 }
}
