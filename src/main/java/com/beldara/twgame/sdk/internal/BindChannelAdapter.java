/*
 * Feeds a list widget with channel rows, using the same row layout and view ids as
 * BindChoiceAdapter. Each row shows the channel text and an icon picked from its partner type.
 * Inflated rows are recycled through a holder kept in the view tag, and setItems swaps in new data
 * and redraws.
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

public class BindChannelAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<PayChannelInfo> items;

    public BindChannelAdapter(Context context) {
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
        BindChannelViewHolder holder = null;

        // A new row is inflated without attaching it to parent; the list widget attaches it.
        // Recycled rows reuse the holder from their tag.
        if (null == convertView) {
            view = inflater.inflate(
                    R.layout.tw_holder_bind_choice_channel, parent, false);
            holder = new BindChannelViewHolder();
            holder.icon = view.findViewById(R.id.iv_bind_channel_icon);
            holder.name = view.findViewById(R.id.tv_bind_channel_name);
            view.setTag(holder);
        } else {
            holder = (BindChannelViewHolder) view.getTag();
        }

        PayChannelInfo channel = items.get(pos);
        holder.name.setText(channel.getText());
        // A partner type with no mapping gives 0, so the row shows no icon.
        holder.icon.setImageResource(getIconResource(channel.getPartnerTypeId()));

        return view;
    }

    /**
     * Null or empty input is ignored, leaving the current rows in place.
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
     * 1000 gives tw_icon_email and 1005 gives tw_icon_guest. Anything else returns 0.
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
     * Holds the two child views of one row for reuse across getView calls.
     */
    class BindChannelViewHolder {
        public ImageView icon;
        public TextView name;

        public BindChannelViewHolder() {
        }
    }
}
