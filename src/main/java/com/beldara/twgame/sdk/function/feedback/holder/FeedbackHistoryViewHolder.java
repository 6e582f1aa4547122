/*
 * Shows one feedback history entry as a RecyclerView row. newInstance inflates the row layout, the
 * constructor looks up the date, icon, type label and content views, and bind fills them from an
 * item. The date shown is the part of the creation time before the first "T", and the icon comes
 * from mapping the numeric status.
 */
package com.beldara.twgame.sdk.function.feedback.holder;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.internal.FeedbackHistoryItem;

public class FeedbackHistoryViewHolder extends RecyclerView.ViewHolder {

    public TextView dateView;
    public TextView typeLabelView;
    public TextView contentView;
    public ImageView iconView;

    public FeedbackHistoryViewHolder(Context context, View itemView) {

        super(itemView);

        dateView = itemView.findViewById(R.id.tv_feedback_history_date);
        iconView = itemView.findViewById(R.id.iv_feedback_history_icon);
        typeLabelView = itemView.findViewById(R.id.tv_feedback_history_type_label);
        contentView = itemView.findViewById(R.id.tv_feedback_history_content);

    }

    @Keep
    public static FeedbackHistoryViewHolder newInstance(Context context, ViewGroup parent) {
        // Inflating with attachToRoot false lets RecyclerView attach the row itself while still
        // taking layout params from parent.
        View itemView = LayoutInflater.from(context).inflate(R.layout.tw_holder_feedback_history, parent, false);
        return new FeedbackHistoryViewHolder(context, itemView);
    }

    public void bind(Context context, FeedbackHistoryItem item) {

        // With a null item the views keep what they held before, which for a recycled holder is an
        // earlier row's data.
        if (item == null) {
            return;
        }

        iconView.setImageResource(getStatusIcon(item.getStatus()));
        String content = item.getCreateTime();
        // A value of the form dateTtime yields the date part at index 0; a value with no "T" gives
        // a one-element array and is shown whole.
        String[] createTime = content.split("T");

        dateView.setText(createTime[0]);
        typeLabelView.setText("【" + item.getTypeLabel() + "】");
        contentView.setText(item.getContent());

    }

    /**
     * Status 0, 1 and 2 each map to their own mipmap; any other value returns 0, which leaves the
     * ImageView with no drawable.
     */
    private int getStatusIcon(int status) {
        switch (status) {
            case 0:
                return R.mipmap.tw_status_unreport;
            case 1:
                return R.mipmap.tw_status_report;
            case 2:
                return R.mipmap.tw_status_read;
            default:
                return 0;
        }
    }

}
