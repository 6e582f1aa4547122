/*
 * Subclassing TypeToken lets Gson see the full List<NoticeItem> type at runtime; the constructor
 * also records an owner.
 */
package com.beldara.twgame.sdk.internal;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class NoticeItemListTypeToken extends TypeToken<List<NoticeItem>> {

    public final NoticeItemListCallback owner;

    public NoticeItemListTypeToken(NoticeItemListCallback owner) {
        this.owner = owner;
    }
}
