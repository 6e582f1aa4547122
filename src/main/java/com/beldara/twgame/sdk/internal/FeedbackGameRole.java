/*
 * One game role of a server from /api/SDK/GameRole, read by Gson through the SerializedName keys.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class FeedbackGameRole {
    @SerializedName("RoleID")
    public String roleId;
    @SerializedName("RoleName")
    public String roleName;

    public String getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public String getName() {
        return roleName;
    }
}
