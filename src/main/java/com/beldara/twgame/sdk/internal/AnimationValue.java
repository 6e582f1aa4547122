/*
 * Marker for the values an indicator animation hands to its update listener on each frame; the
 * indicator drawers pick the value type they know how to draw.
 */
package com.beldara.twgame.sdk.internal;

public interface AnimationValue {
}
