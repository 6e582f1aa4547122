/*
 * Renders one notice row. newInstance inflates tw_holder_notice unattached, and the constructor
 * finds the icon, time and title views once. bind fills them from a NoticeItem: it picks the icon
 * from the category id and shows only the date part of the notice timestamp. A null item returns
 * early and leaves whatever the recycled row showed before.
 */
package com.beldara.twgame.sdk.function.notice.holder;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.internal.NoticeItem;

public class NoticeViewHolder extends RecyclerView.ViewHolder {

    public TextView timeView;
    public TextView titleView;
    public ImageView iconView;

    public NoticeViewHolder(Context context, View v) {
        super(v);

        iconView = v.findViewById(R.id.iv_notice_icon);
        timeView = v.findViewById(R.id.tv_notice_time);
        titleView = v.findViewById(R.id.tv_notice_title);

    }

    @Keep
    public static NoticeViewHolder newInstance(Context context, ViewGroup parent) {
        LayoutInflater inflater;
        View view;

        inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.tw_holder_notice, parent, false);

        return new NoticeViewHolder(context, view);
    }

    public void bind(Context context, NoticeItem noticeItem) {
        if (noticeItem == null) {
            return;
        }

        iconView.setImageResource(getIconResource(noticeItem.getNoticeCategoryId()));
        // Splitting on "T" keeps the text before the first T, so a value shaped like <date>T<time>
        // shows just <date>. A value with no T is shown whole.
        String[] noticeDate = noticeItem.getNoticeDate().split("T");
        timeView.setText(noticeDate[0]);
        titleView.setText(noticeItem.getSubject());
    }

    /**
     * Only ids 1001 and 1002 map to drawables. Any other id returns 0, and setImageResource(0)
     * leaves the icon view empty.
     */
    private int getIconResource(int noticeCategoryId) {
        switch (noticeCategoryId) {
            case 1001:
                return R.mipmap.tw_icon_notice_sys;
            case 1002:
                return R.mipmap.tw_icon_notice_act;
            default:
                return 0;
        }
    }

}
