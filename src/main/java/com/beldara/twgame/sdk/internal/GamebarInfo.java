/*
 * Gson model for a gamebar reply with the keys GamebarID and hash; plain getters and setters over
 * public fields.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.annotations.SerializedName;

public class GamebarInfo
{

    @SerializedName("GamebarID")
    public String gamebarId;
    @SerializedName("hash")
    public String hash;

    public String getGamebarId()
    {
        return gamebarId;
    }

    public String getHash()
    {
        return hash;
    }

    public void setGamebarId(String gamebarId)
    {
        this.gamebarId = gamebarId;
    }

    public void setHash(String hash)
    {
        this.hash = hash;
    }
}
