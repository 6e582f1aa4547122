/*
 * Captures the generic type List of FeedbackGameRole so Gson can build typed elements when
 * ItemListCallback parses a reply.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public
class ItemListTypeToken
extends TypeToken<List<FeedbackGameRole>>
{
    public final ItemListCallback owner;


    public
    ItemListTypeToken(ItemListCallback owner)
    {
        this.owner = owner;
    }
}
