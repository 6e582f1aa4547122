/*
 * List adapter that shows FeedbackGameServer entries by name, one TextView row each, and recycles
 * rows through a view holder stored in each row's tag. setItems fills its own list, and the
 * BaseAdapter callbacks read from that list.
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

public class FeedbackGameServerAdapter extends BaseAdapter {
    public List<FeedbackGameServer> items;
    public LayoutInflater inflater;

    public FeedbackGameServerAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored, so the previous items stay on screen; any other input
     * replaces the list and tells the view to redraw.
     */
    public void setItems(List<FeedbackGameServer> items) {
        if (null == items || items.size() <= 0) return;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so an id does not stay with its item across setItems calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        SelectViewHolder holder;

        // A new row is inflated and its label looked up once; a recycled row reuses the holder
        // already kept in its tag.
        if (null == view) {
            view = inflater.inflate(R.layout.tw_holder_feedback_select_item, viewGroup, false);
            holder = new SelectViewHolder();
            holder.label = view.findViewById(R.id.tv_feedback_select_item);
            view.setTag(holder);
        } else {
            holder = (SelectViewHolder) view.getTag();
        }

        FeedbackGameServer option = items.get(i);
        holder.label.setText(option.getName());

        return view;
    }

    class SelectViewHolder {
        public TextView label;
    }
}
