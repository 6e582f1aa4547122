/*
 * Feeds a list view with payment channels: setChannels replaces the held list and refreshes, and
 * getView fills one recycled row per channel with its sub name and an icon chosen from its payment
 * type. Rows are inflated once from the tw_holder_pay_channel layout and reused through a holder
 * kept in the row's tag.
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

public
class PayChannelAdapter
extends BaseAdapter
{
    public LayoutInflater inflater;
    public Context context;
    /**
     * Starts empty and changes only through setChannels; getCount, getItem and getView all index
     * into it.
     */
    public List<PaymentChannel> channels;


    public
    PayChannelAdapter(Context context)
    {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.channels = new ArrayList<>();
    }


    @Override
    public int
    getCount()
    {
        return this.channels.size();
    }


    @Override
    public Object
    getItem(int i)
    {
        return this.channels.get(i);
    }


    @Override
    public long
    getItemId(int i)
    {
        // The row position serves as the id.
        return i;
    }


    @Override
    public View
    getView(int i, View convertView, ViewGroup viewGroup)
    {
        PayChannelViewHolder holder = null;
        // A null convertView means there is no recycled row, so the layout is inflated and its two
        // views are looked up once and cached in the tag; recycled rows skip findViewById.
        if(convertView == null)
        {
            convertView = this.inflater.inflate(R.layout.tw_holder_pay_channel, viewGroup, false);
            holder = new PayChannelViewHolder();
            holder.icon = convertView.findViewById(R.id.iv_pay_channel_icon);
            holder.name = convertView.findViewById(R.id.tv_pay_channel_name);
            convertView.setTag(holder);
        }
        else
        {
            holder = (PayChannelViewHolder) convertView.getTag();
        }
        PaymentChannel channel = this.channels.get(i);
        holder.name.setText(channel.getSubName());
        holder.icon.setImageResource(getChannelIcon(channel.getPaymentType()));
        return convertView;

    }


    public void
    setChannels(List<PaymentChannel> channels)
    {
        // A null or empty list is ignored, leaving the previous channels on screen and skipping
        // notifyDataSetChanged.
        if(channels != null && channels.size() > 0)
        {
            // Copies the elements into the adapter's own list, so later changes to the caller's
            // list do not alter the rows until setChannels is called again.
            this.channels.clear();
            this.channels.addAll(channels);
            notifyDataSetChanged();
        }
    }


    private int
    getChannelIcon(int type)
    {
        // Any type not listed in the switch keeps 0, which is then passed to setImageResource;
        // types 300 and 400 share one icon.
        int iconId = 0;
        switch (type)
        {
        case 101:
            iconId = R.mipmap.tw_icon_oufubao;
            break;
        case 201:
            iconId = R.mipmap.tw_icon_credit_card;
            break;
        case 202:
            iconId = R.mipmap.tw_icon_atm;
            break;
        case 203:
            iconId = R.mipmap.tw_icon_app_bar_code;
            break;
        case 300:
            iconId = R.mipmap.tw_icon_unknow;
            break;
        case 400:
            iconId = R.mipmap.tw_icon_unknow;
            break;
        case 501:
            iconId = R.mipmap.tw_icon_omg_card;
            break;
        case 601:
            iconId = R.mipmap.tw_icon_my_card;
            break;
        case 701:
            iconId = R.mipmap.tw_icon_gash_plus;
            break;
        case 801:
            iconId = R.mipmap.tw_icon_yo_e_card;
            break;
        case 901:
            iconId = R.mipmap.tw_icon_wa_sa_bii;
            break;
        case 1001:
            iconId = R.mipmap.tw_pay_icon_app_master;
            break;
        case 1101:
            iconId = R.mipmap.tw_pay_icon_x2game;
            break;
        case 1201:
            iconId = R.mipmap.tw_icon_tt_tran;
            break;
        case 1301:
            iconId = R.mipmap.tw_icon_google;
            break;
        case 1901:
            iconId = R.mipmap.item_15;
            break;
        case 1902:
            iconId = R.mipmap.item_16;
            break;
        }
        return  iconId;
    }



    /**
     * Caches the icon and name views of one inflated row, so getView can rebind them without
     * searching the layout again.
     */
    class
    PayChannelViewHolder
    {
        public ImageView icon;
        public TextView name;


        public
        PayChannelViewHolder()
        {

        }
    }
}
