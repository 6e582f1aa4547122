package com.beldara.twgame.sdk.widget.pageIndicatorview.draw.data;

public enum Orientation {
    HORIZONTAL,//水平
    VERTICAL//垂直
}
