/*
 * Compound tab bar: it inflates a layout holding an NSGridView, fills it from a title array with
 * one column per title, and sends grid clicks through a TopTabItemClickListener built around this
 * view. The static getters expose the adapter and the listener. setTitles and
 * setOnItemClickListener must run before setCurrentItem, because the adapter and the listener
 * start out null.
 */
package com.beldara.twgame.sdk.widget.toptabview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.internal.TopTabAdapter;
import com.beldara.twgame.sdk.internal.TopTabItemClickListener;
import com.beldara.twgame.sdk.widget.NSGridView;

public class TopTabView extends LinearLayout {

    public Context context;
    public TopTabAdapter adapter;
    public NSGridView gridView;
    public TopTabView.OnTabClickListener listener;

    public TopTabView(Context context) {
        super(context);
        init(context);
    }

    public TopTabView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TopTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * set current tab item
     * @param position
     */
    public void setCurrentItem(int position) {
        // Marks the tab in the adapter, then notifies the listener as a click would.
        adapter.selectItem(position);
        listener.onTabClick(position);
    }

    /**
     * set TabItem click listener
     * @param listener
     */
    public void setOnItemClickListener(TopTabView.OnTabClickListener listener) {
        // A null listener is ignored, so the earlier listener and grid click handler stay in
        // place.
        if(listener==null) {
            return;
        }
        this.listener = listener;
        gridView.setOnItemClickListener(new TopTabItemClickListener(this));
    }

    public void setTitles(String[] arrs) {

        // Each call builds a new adapter; setting the column count to the title count puts all
        // tabs on one row.
        this.adapter=new TopTabAdapter(context,arrs);
        gridView.setAdapter(adapter);
        gridView.setNumColumns(arrs.length);
    }

    /**
     * Static accessors that let outside code read the adapter and listener of a given view.
     */
    public static TopTabAdapter getAdapter(TopTabView topTabView) {
        return topTabView.adapter;
    }

    public static OnTabClickListener getListener(TopTabView topTabView) {
        return topTabView.listener;
    }

    private void init(Context context) {
        this.context=context;
        // Inflated without a parent, so layout params are set explicitly: full width, height
        // wrapping the content.
        View view = LayoutInflater.from(context).inflate(R.layout.tw_tab_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        this.addView(view);
        gridView = view.findViewById(R.id.nsgv_tab);
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
