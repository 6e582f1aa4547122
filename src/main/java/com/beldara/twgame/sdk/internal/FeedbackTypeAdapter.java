/*
 * List adapter that shows FeedbackType entries by name in the feedback select row layout,
 * recycling rows through a view holder kept in each row's tag.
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

public class FeedbackTypeAdapter extends BaseAdapter {
    public List<FeedbackType> items;
    public LayoutInflater inflater;

    public FeedbackTypeAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Null or empty lists are ignored and the current items stay in place; any other list replaces
     * the contents and notifies observers so the list redraws.
     */
    public void setItems(List<FeedbackType> items) {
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
        // The position doubles as the id, so ids change whenever the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        OptionViewHolder holder;

        // Only new rows are inflated and get their label looked up; a recycled row's tag already
        // holds its holder.
        if (null == view) {
            view = inflater.inflate(R.layout.tw_holder_feedback_select_item, viewGroup, false);
            holder = new OptionViewHolder();
            holder.label = view.findViewById(R.id.tv_feedback_select_item);
            view.setTag(holder);
        } else {
            holder = (OptionViewHolder) view.getTag();
        }

        FeedbackType option = items.get(i);
        holder.label.setText(option.getName());

        return view;
    }

    class OptionViewHolder {
        public TextView label;
    }
}
