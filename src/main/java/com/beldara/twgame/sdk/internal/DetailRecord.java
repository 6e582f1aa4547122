/*
 * Details of one Google Play product, keyed in the DataStore by its product id.
 */
package com.beldara.twgame.sdk.internal;

public class DetailRecord {
    public String productId;

    public String getKey() {
        return productId;
    }
}
