/*
 * Backs a RecyclerView list of feedback history entries, with an optional footer row after the
 * last entry. Pages of entries are added with addPage, and showFooter or hideFooter switches the
 * footer and redraws the list. Row types are the ordinals of TYPE. Each history row gets a click
 * listener built from the adapter and its entry.
 */
package com.beldara.twgame.sdk.function.feedback.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.feedback.holder.FeedbackHistoryViewHolder;
import com.beldara.twgame.sdk.function.feedback.holder.FooterMoreViewHolder;
import com.beldara.twgame.sdk.internal.FeedbackHistoryClickListener;
import com.beldara.twgame.sdk.internal.FeedbackHistoryItem;

import java.util.ArrayList;
import java.util.List;

public class FeedbackHistoryAdapter extends RecyclerView.Adapter {

    /**
     * View types are these ordinals, so reordering the constants changes the ints passed between
     * getItemViewType and onCreateViewHolder.
     */
    public enum TYPE {
        EMPTY,
        FEEDBACK_HISTORY,
        FOOTER,
    }


    public Context context;
    public List<FeedbackHistoryItem> items;
    public boolean footerShown = false;
    /**
     * Passed to the footer holder at bind time, together with footerText.
     */
    public boolean hasMore = true;
    public String footerText;
    public ItemClickListener listener;

    public FeedbackHistoryAdapter(Context context, ItemClickListener listener) {
        this.context = context;
        this.items = new ArrayList<>();
        // The footer text starts as the tw_loading string until showFooter replaces it.
        this.footerText = this.context.getResources().getString(R.string.tw_loading);
        this.listener = listener;
    }

    public static ItemClickListener getListener(FeedbackHistoryAdapter adapter) {
        return adapter.listener;
    }

    @Override
    public int getItemCount() {
        int count = items.size();
        // The footer takes one extra row; for example, 3 entries with the footer shown give 4
        // rows.
        return footerShown ? count + 1 : count;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is checked first; with 3 entries and the footer shown, position 3 is the
        // footer and positions 0 to 2 are entries.
        if (footerShown && position == getItemCount() - 1) {
            return TYPE.FOOTER.ordinal();
        }

        // With no entries and no footer the count is 0, so this branch is reached only for an
        // empty list.
        if (items.isEmpty()) {
            return TYPE.EMPTY.ordinal();
        }

        if (items.get(position) instanceof FeedbackHistoryItem) {
            return TYPE.FEEDBACK_HISTORY.ordinal();
        }

        return TYPE.EMPTY.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedbackHistoryViewHolder) {
            FeedbackHistoryItem item = items.get(position);
            ((FeedbackHistoryViewHolder) holder).bind(context, item);
            // A new listener is built on every bind so it holds the entry now shown in this
            // recycled row.
            holder.itemView.setOnClickListener(new FeedbackHistoryClickListener(this, item));
        } else if (holder instanceof FooterMoreViewHolder) {
            ((FooterMoreViewHolder) holder).bind(context, hasMore, footerText);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (TYPE.FEEDBACK_HISTORY.ordinal() == viewType) {
            return FeedbackHistoryViewHolder.newInstance(context, parent);
        } else if (TYPE.FOOTER.ordinal() == viewType) {
            return FooterMoreViewHolder.newInstance(context, parent);
        }

        return null;
    }

    public void addPage(int page, List<FeedbackHistoryItem> feedbackItems) {
        // A page number of 1 or lower starts the list over, so page 0 or a negative page also
        // resets it.
        if (page <= 1) {
            items.clear();
        }
        // A null or empty page adds nothing; this method does not notify the list, so the change
        // appears only on the next notify, such as showFooter or hideFooter.
        if (feedbackItems != null && !feedbackItems.isEmpty()) {
            items.addAll(feedbackItems);
        }
    }

    public void showFooter(boolean hasMore, String text) {
        this.footerShown = true;
        this.hasMore = hasMore;
        this.footerText = text;
        notifyDataSetChanged();
    }

    public void hideFooter() {
        this.footerShown = false;
        notifyDataSetChanged();
    }

    public interface ItemClickListener {
        void onItemClick(FeedbackHistoryItem item);
    }

}
