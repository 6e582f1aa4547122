/*
 * Frame value drawn by the drop drawer: where the dropping dot stands and its radius.
 */
package com.beldara.twgame.sdk.internal;

public class IndicatorAnimation implements AnimationValue {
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
