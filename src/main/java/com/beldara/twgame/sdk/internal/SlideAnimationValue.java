/*
 * Mutable holder of one int, value, declared as an AnimationValue.
 */
package com.beldara.twgame.sdk.internal;

public class SlideAnimationValue  implements AnimationValue {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
