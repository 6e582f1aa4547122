/*
 * Frame value of the slide animation: the coordinate of the sliding dot.
 */
package com.beldara.twgame.sdk.internal;

public class SlideAnimationValue  implements AnimationValue {
    public int coordinate;

    public int getCoordinate() {
        return coordinate;
    }

    public void setCoordinate(int coordinate) {
        this.coordinate = coordinate;
    }
}
