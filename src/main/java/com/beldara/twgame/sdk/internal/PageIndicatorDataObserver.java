/*
 * Observer that, on each adapter data-set change, calls PageIndicatorView.onAdapterDataChanged
 * with the view it was created for.
 */
package com.beldara.twgame.sdk.internal;

import android.database.DataSetObserver;

import com.beldara.twgame.sdk.widget.pageIndicatorview.PageIndicatorView;

public class PageIndicatorDataObserver extends DataSetObserver {

    public final PageIndicatorView view;

    public PageIndicatorDataObserver(PageIndicatorView view) {
        super();
        this.view = view;
    }

    @Override
    public void onChanged() {
        PageIndicatorView.onAdapterDataChanged(view);
    }
}
