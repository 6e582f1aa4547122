/*
 * Feeds a list-style menu in which each MenuItem becomes a row showing its name and an icon chosen
 * by its numeric menu id. Rows are inflated once and then reused through a ViewHolder kept in the
 * row's tag, so scrolling only rebinds the text and the image. The adapter owns its item list and
 * replaces it wholesale through setItems, which then tells the list to redraw.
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

public class PersonalMenuAdapter extends BaseAdapter {

    public LayoutInflater inflater;
    public List<MenuItem> items;

    public PersonalMenuAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    /**
     * Ids 1 to 7 each map to a fixed mipmap icon. Any other id yields 0, and getView still passes
     * that 0 to setImageResource.
     */
    private int getIconRes(int menuId) {
        switch (menuId) {
            case 1:
                return R.mipmap.tw_icon_bind_account;
            case 2:
                return R.mipmap.tw_icon_change_account;
            case 3:
                return R.mipmap.tw_icon_game_bbs;
            case 4:
                return R.mipmap.tw_icon_notice;
            case 5:
                return R.mipmap.tw_icon_payment_list;
            case 6:
                return R.mipmap.tw_icon_customer_service;
            case 7:
                return R.mipmap.tw_icon_game_official;
            default:
                return 0;
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder as its tag, so the findViewById lookups happen
        // only when a row is first inflated.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.tw_holder_personal_menu, parent, false);
            holder = new ViewHolder();
            holder.icon = convertView.findViewById(R.id.iv_personal_menu_icon);
            holder.label = convertView.findViewById(R.id.tv_login_personal_menu_label);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MenuItem item = items.get(position);
        holder.label.setText(item.getMenuName());
        holder.icon.setImageResource(getIconRes(item.getMenuId()));
        return convertView;
    }

    class ViewHolder {
        public ImageView icon;
        public TextView label;

        public ViewHolder() {}
    }

    public void setItems(List<MenuItem> items) {
        // A null or empty list is ignored: the current rows stay and notifyDataSetChanged is
        // skipped, so an empty list cannot clear the menu.
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
