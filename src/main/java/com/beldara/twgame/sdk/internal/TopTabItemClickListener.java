/*
 * Handles a tap on a top tab. It first marks the tapped position selected in the view's adapter,
 * which requests a redraw of the tab row, then tells the view's listener which position was
 * clicked.
 */
package com.beldara.twgame.sdk.internal;

import android.view.View;
import android.widget.AdapterView;

import com.beldara.twgame.sdk.widget.toptabview.TopTabView;

public class TopTabItemClickListener implements AdapterView.OnItemClickListener {
    public final TopTabView view;

    public TopTabItemClickListener(TopTabView view) {
        this.view = view;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view1, int position, long id) {
        TopTabView.getAdapter(view).selectItem(position);
        TopTabView.getListener(view).onTabClick(position);
    }
}
