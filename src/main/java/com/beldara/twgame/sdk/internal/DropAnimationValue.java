/*
 * Frame value of the drop animation: width, height and radius of the falling dot. The drop drawer
 * reads them as the IndicatorAnimation's coordinate, position and radius.
 */
package com.beldara.twgame.sdk.internal;

public class DropAnimationValue extends IndicatorAnimation {

    public void setWidth(int width) {
        this.coordinate = width;
    }

    public void setHeight(int height) {
        this.position = height;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
