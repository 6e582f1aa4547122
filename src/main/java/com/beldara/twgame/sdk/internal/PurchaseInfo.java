/*
 * Purchase details that Gson fills from the JSON keys named in @SerializedName and that pass
 * between Android components as a Parcel. writeToParcel writes the five strings in a fixed order,
 * and PurchaseInfoCreator reads them back in that same order.
 */
package com.beldara.twgame.sdk.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PurchaseInfo implements Parcelable {

    /**
     * JSON keys come from the annotations, not the field names. Renaming a field keeps the
     * mapping, but changing a key string, including "PubicKey", stops it matching the incoming
     * JSON.
     */
    @SerializedName("Price")
    public String price;
    @SerializedName("GamebarID")
    public String gamebarId;
    @SerializedName("ProductSKU")
    public String productSku;
    @SerializedName("Payload")
    public String payload;
    @SerializedName("PubicKey")
    public String pubicKey;

    public String getGamebarId() {
        return gamebarId;
    }

    public String getPayload() {
        return payload;
    }

    public String getPrice() {
        return price;
    }

    public String getProductSku() {
        return productSku;
    }

    public String getPubicKey() {
        return pubicKey;
    }

    public static final Creator<PurchaseInfo> CREATOR = new PurchaseInfoCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding or reordering a write here needs the same change in PurchaseInfoCreator, or
        // values land in the wrong fields.
        dest.writeString(price);
        dest.writeString(gamebarId);
        dest.writeString(productSku);
        dest.writeString(payload);
        dest.writeString(pubicKey);
    }

    public void setGamebarId(String gamebarId) {
        this.gamebarId = gamebarId;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductSku(String productSku) {
        this.productSku = productSku;
    }

    public void setPubicKey(String pubicKey) {
        this.pubicKey = pubicKey;
    }
}
