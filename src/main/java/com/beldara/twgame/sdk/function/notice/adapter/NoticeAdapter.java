/*
 * Feeds the notice list's RecyclerView. It holds notice items plus an optional footer row after
 * them, picks a view type for each position, and binds a NoticeViewHolder with a click handler or
 * a FooterMoreViewHolder with the loading state and text. Callers add pages with updateItems and
 * switch the footer with showFooter and hideFooter. Only the footer methods call
 * notifyDataSetChanged, so after updateItems the list redraws only once something notifies, as
 * NoticeFragment.refreshData does with hideFooter.
 */
package com.beldara.twgame.sdk.function.notice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.notice.holder.FooterMoreViewHolder;
import com.beldara.twgame.sdk.function.notice.holder.NoticeViewHolder;
import com.beldara.twgame.sdk.internal.NoticeItem;
import com.beldara.twgame.sdk.internal.NoticeItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter {

    /**
     * The enum ordinals are the int view types passed to and from RecyclerView.
     */
    public enum TYPE {
        EMPTY,
        NOTICE,
        FOOTER
    }

    public List<NoticeItem> items;
    public Context context;

    /**
     * footerVisible adds one row after the items. footerLoading and footerText drive the footer's
     * spinner and message, and the text starts as the loading string set in the constructor.
     */
    public boolean footerVisible = false;
    public boolean footerLoading = true;
    public String footerText;

    public OnNoticeClickListener listener;

    /**
     * Static accessor for the listener given at construction.
     */
    public static OnNoticeClickListener getListener(NoticeAdapter adapter) {
        return adapter.listener;
    }

    public interface OnNoticeClickListener {
        void onNoticeClick(NoticeItem item);
    }

    public NoticeAdapter(Context context, OnNoticeClickListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        this.footerText = context.getResources().getString(R.string.tw_loading);
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int size = items.size();
        // With 10 items and the footer on, the count is 11 and position 10 is the footer.
        return footerVisible ? size + 1 : size;
    }

    @Override
    public int getItemViewType(int position) {

        // The footer is checked first, so with no items and the footer on, position 0 is FOOTER.
        if (footerVisible && position == getItemCount() - 1) {
            return TYPE.FOOTER.ordinal();
        }

        if (items.isEmpty()) {
            return TYPE.EMPTY.ordinal();
        }

        // Every non-null element is a NoticeItem, so the EMPTY branch is reached only for null
        // entries.
        if (items.get(position) instanceof NoticeItem) {
            return TYPE.NOTICE.ordinal();
        } else {
            return TYPE.EMPTY.ordinal();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NoticeViewHolder) {

            NoticeItem item = items.get(position);
            ((NoticeViewHolder) holder).bind(context, item);

            // A new listener is made on each bind, so a recycled row reports the item it now
            // shows.
            holder.itemView.setOnClickListener(new NoticeItemClickListener(this, item));

        } else if (holder instanceof FooterMoreViewHolder) {
            ((FooterMoreViewHolder) holder).bind(context, footerLoading, footerText);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        if (TYPE.NOTICE.ordinal() == viewType) {
            holder = NoticeViewHolder.newInstance(context, parent);
        } else if (TYPE.FOOTER.ordinal() == viewType) {
            holder = FooterMoreViewHolder.newInstance(context, parent);
        }

        return holder;


    }


    /**
     * Page 1 or lower replaces the list and later pages append: page 1 with 10 items and then page
     * 2 with 4 gives 14. A null or empty list adds nothing, though page 1 still clears.
     */
    public void updateItems(int page, List<NoticeItem> items) {

        if (page <= 1) {
            this.items.clear();
        }

        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
        }
    }

    /**
     * Sets the footer state and then redraws the whole list.
     */
    public void showFooter(boolean isLoading, String text) {

        footerVisible = true;
        footerLoading = isLoading;
        footerText = text;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        footerVisible = false;
        notifyDataSetChanged();
    }
}
