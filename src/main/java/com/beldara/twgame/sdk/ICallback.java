/*
 * Result callback used by every SDK call: a result code, a readable description and the call's
 * extra data.
 */
package com.beldara.twgame.sdk;

public interface ICallback<T> {
    void onCallback(int resultCode, String resultDesc, T extraData);
}
