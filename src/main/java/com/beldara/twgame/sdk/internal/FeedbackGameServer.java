/*
 * One game server from /api/SDK/GameServer, read by Gson through the SerializedName keys.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class FeedbackGameServer {
    @SerializedName("ServerID")
    public String serverId;
    @SerializedName("ServerName")
    public String serverName;

    public String getServerId() {
        return serverId;
    }

    public String getServerName() {
        return serverName;
    }

    public String getName() {
        return serverName;
    }
}
