/*
 * One feedback type from /api/SDK/ReportType, read by Gson through the SerializedName keys.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class FeedbackType {
    @SerializedName("TypeID")
    public int typeId;
    @SerializedName("TypeName")
    public String name;

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }
}
