/*
 * ListView adapter that shows the name of each FeedbackGameRole in a text row. It keeps its own
 * list, inflates a row only when no recycled view is given, and caches the row's TextView in a
 * ViewHolder stored as the view's tag.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackGameRoleAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<FeedbackGameRole> items;

    public FeedbackGameRoleAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
    }

    /**
     * A null or empty list is ignored and the old rows stay, so this method cannot clear the
     * adapter. Otherwise the items are copied into the adapter's own list before the view is told
     * to refresh.
     */
    public void updateItems(List<FeedbackGameRole> items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        // An index outside the list throws from ArrayList.get.
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row id is simply its position.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            // The parent is passed for layout params, but attachToRoot is false because the
            // ListView adds the row itself.
            view = inflater.inflate(R.layout.tw_holder_feedback_select_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = view.findViewById(R.id.tv_feedback_select_item);
            view.setTag(viewHolder);
        } else {
            // Recycled rows always carry the holder that was set as their tag when they were
            // created.
            viewHolder = (ViewHolder) view.getTag();
        }

        FeedbackGameRole feedbackGameRole = this.items.get(i);
        viewHolder.textView.setText(feedbackGameRole.getName());

        return view;
    }

    class ViewHolder {
        public TextView textView;

        public ViewHolder() {}
    }
}
