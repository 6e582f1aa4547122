/*
 * A Google Play purchase: its type, the purchase JSON as Play returned it, that JSON's signature,
 * and the product id read from the JSON, which keys it in the DataStore.
 */
package com.beldara.twgame.sdk.internal;

import org.json.JSONException;
import org.json.JSONObject;

public class PayResponse {
    public String type;
    public String originalJson;
    public String signature;
    public String productId;

    public PayResponse(String type, String originalJson, String signature) throws JSONException {
        this.type = type;
        this.originalJson = originalJson;
        this.signature = signature;
        this.productId = new JSONObject(originalJson).optString("productId");
    }

    public String getKey() {
        return productId;
    }

    public String getSkuId() {
        return productId;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
