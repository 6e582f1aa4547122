/*
 * GridView that does not scroll: it measures itself tall enough for all its rows, so it can sit
 * inside a ViewPager page or a tab bar.
 */
package com.beldara.twgame.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class NSGridView extends GridView {

    public NSGridView(Context context) {
        super(context);
    }

    public NSGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
