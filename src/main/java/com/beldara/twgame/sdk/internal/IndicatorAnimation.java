/*
 * Frame value drawn by the jump drawer: where the jumping dot stands and its radius.
 */
package com.beldara.twgame.sdk.internal;

public class IndicatorAnimation implements AnimationListener {
    public int coordinate;
    public int position;
    public int radius;

    public int getCoordinate() {
        return coordinate;
    }

    public int getPosition() {
        return position;
    }

    public int getRadius() {
        return radius;
    }
}
