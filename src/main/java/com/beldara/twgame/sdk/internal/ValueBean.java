/*
 * Mutable holder of one int, value, declared as an AnimationListener.
 */
package com.beldara.twgame.sdk.internal;

public class ValueBean  implements AnimationListener {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
