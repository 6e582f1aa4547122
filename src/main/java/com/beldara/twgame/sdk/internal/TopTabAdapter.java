/*
 * List adapter for a row of top tabs. Each string becomes a label in a row inflated from the tab
 * layout. A parallel Boolean array marks the selected tab, whose indicator image gets the selected
 * color resource while the others get the unselected one. selectItem clears every flag, sets one
 * and asks the list to redraw.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;

public class TopTabAdapter extends BaseAdapter {
    public String[] items;
    public Context context;
    /**
     * Same length as items and filled with false by the constructor, so no tab shows as selected
     * until selectItem runs.
     */
    public Boolean[] selected;
    public LayoutInflater inflater;

    public TopTabAdapter(Context context, String[] items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
        this.selected = new Boolean[this.items.length];
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
    }

    /**
     * Afterwards exactly one flag is true. A position outside 0..items.length-1 throws
     * ArrayIndexOutOfBoundsException after the flags were already cleared, and then the redraw is
     * not requested.
     */
    public void selectItem(int position) {
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        selected[position] = true;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // View-holder pattern: the child lookups happen once per inflated row, and recycled rows
        // reuse the holder stored in their tag.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tw_holder_top_tab, parent,
                    false);
            holder = new ViewHolder();
            holder.label = convertView.findViewById(R.id.tv_tab_label);
            holder.icon = convertView.findViewById(R.id.iv_select_tab_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.label.setText(items[position]);
        // Both branches set the image, so a recycled row never keeps the previous row's selection
        // color.
        if (selected[position]) {
            holder.icon.setImageResource(R.color.tw_tab_selected);
        } else {
            holder.icon.setImageResource(R.color.tw_tab_unselected);
        }
        return convertView;
    }

    class ViewHolder {
        public TextView label;
        public ImageView icon;

        public ViewHolder() {}
    }
}
