/*
 * Subclassing TypeToken keeps List<FeedbackGameServer> at runtime, so Gson can parse the game
 * server array into typed elements.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GameServerListTypeToken extends TypeToken<List<FeedbackGameServer>> {
    public final GameServerListCallback owner;

    public GameServerListTypeToken(GameServerListCallback owner) {
        this.owner = owner;
    }
}
