/*
 * Captures the generic type List of FeedbackGameRole so Gson can build typed elements when
 * GameRoleListCallback parses a reply.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public
class GameRoleListTypeToken
extends TypeToken<List<FeedbackGameRole>>
{
    public final GameRoleListCallback owner;


    public
    GameRoleListTypeToken(GameRoleListCallback owner)
    {
        this.owner = owner;
    }
}
