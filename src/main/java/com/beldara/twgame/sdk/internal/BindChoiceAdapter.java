/*
 * Feeds a list widget with channel rows. Each row shows the channel text and an icon chosen from
 * the channel's partner type. Rows are inflated once and then reused through a view holder kept in
 * the row's tag. setItems replaces the data and notifies the widget to redraw.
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

import java.util.ArrayList;
import java.util.List;

public class BindChoiceAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<PayChannelInfo> items;

    public BindChoiceAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<PayChannelInfo>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int pos) {
        return items.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        View view = convertView;
        BindChoiceViewHolder holder = null;

        // Only a freshly inflated row gets a new holder. A recycled row already carries one in its
        // tag, which avoids repeated findViewById calls.
        if (null == convertView) {
            view = inflater.inflate(
                    R.layout.tw_holder_bind_choice_channel, parent, false);
            holder = new BindChoiceViewHolder();
            holder.icon = view.findViewById(R.id.iv_bind_channel_icon);
            holder.name = view.findViewById(R.id.tv_bind_channel_name);
            view.setTag(holder);
        } else {
            holder = (BindChoiceViewHolder) view.getTag();
        }

        PayChannelInfo channel = items.get(pos);
        holder.name.setText(channel.getText());
        // An unknown partner type yields 0, and setImageResource(0) leaves the icon empty.
        holder.icon.setImageResource(getIconResource(channel.getPartnerTypeId()));

        return view;
    }

    /**
     * A null or empty list is ignored and the old rows stay, so this method cannot empty the
     * adapter.
     */
    public void setItems(List<PayChannelInfo> channels) {
        if (channels != null && channels.size() > 0) {
            this.items.clear();
            this.items.addAll(channels);
            notifyDataSetChanged();
        }
    }

    /**
     * Maps partner-type codes to icon resources, as the channel screens open them; for example,
     * 1005 gives tw_icon_guest and 1000 gives tw_icon_email. Any other code returns 0.
     */
    private int getIconResource(int partnerType) {
        switch (partnerType) {
            case 1003:
                return R.mipmap.tw_icon_google;
            case 1004:
                return R.mipmap.tw_icon_facebook;
            case 1005:
                return R.mipmap.tw_icon_guest;
            case 1001:
                return R.mipmap.tw_icon_phone;
            case 1000:
                return R.mipmap.tw_icon_email;
            case 1010:
                return R.mipmap.tw_icon_x2game;
            case 1011:
                return R.mipmap.tw_icon_app_master;
            default:
                return 0;
        }
    }

    /**
     * Caches the icon and name views of one row so rebinding skips the view lookups.
     */
    class BindChoiceViewHolder {
        public ImageView icon;
        public TextView name;

        public BindChoiceViewHolder() {
        }
    }
}
