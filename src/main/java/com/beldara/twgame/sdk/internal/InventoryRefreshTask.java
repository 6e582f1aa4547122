/*
 * Runnable that refreshes the inventory through GooglePayHelper. It then wraps the outcome in a
 * ResultDeliveryTask and posts it to the given Handler, so the listener runs on that handler's
 * thread.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Handler;

import java.util.List;

public class InventoryRefreshTask implements Runnable {
 public final GooglePayHelper inventoryManager;
 public final boolean forceRefresh;
 public final List productIds;
 public final List skuIds;
 public final GooglePayHelper.InventoryListener listener;
 public final Handler handler;

 public InventoryRefreshTask(GooglePayHelper inventoryManager, boolean forceRefresh,
                       List productIds, List skuIds, GooglePayHelper.InventoryListener listener, Handler handler) {
    this.inventoryManager = inventoryManager;
    this.forceRefresh = forceRefresh;
    this.productIds = productIds;
    this.skuIds = skuIds;
    this.listener = listener;
    this.handler = handler;
 }

 @Override
 public void run() {
    // Starts from a success result with code 0. An ApiException replaces it with the exception's
    // result and leaves inventoryData null.
    com.beldara.twgame.sdk.internal.ApiResult resultInfo = new com.beldara.twgame.sdk.internal.ApiResult(
            0, "Inventory refresh successful.");
    DataStore inventoryData = null;

    try {
       inventoryData = inventoryManager.refreshInventory(forceRefresh,
               productIds, skuIds);
    } catch (com.beldara.twgame.sdk.internal.ApiException excep) {
       resultInfo = excep.getError();
    }
    // finishOperation is reached both after success and after an ApiException.
    inventoryManager.finishOperation();
    // Nothing is posted once the helper is disposed or when no listener was given, so the result
    // is dropped.
    if (!inventoryManager.disposed && listener != null) {
       handler.post(new ResultDeliveryTask(this, resultInfo, inventoryData));
    }
 }
}
