/*
 * Shows the loading footer of a list. newInstance inflates tw_holder_footer_more without attaching
 * it, and the constructor looks up the spinner and label once. bind then toggles the spinner and
 * sets the label each time the footer is reused.
 */
package com.beldara.twgame.sdk.function.notice.holder;

import android.content.Context;
import android.support.annotation.Keep;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldara.twgame.sdk.R;

public class FooterMoreViewHolder extends RecyclerView.ViewHolder {

    public TextView textView;
    public ProgressBar progressBar;

    public FooterMoreViewHolder(View v) {
        super(v);

        progressBar = v.findViewById(R.id.footer_more_progress_bar);
        textView = v.findViewById(R.id.footer_more_text);
    }

    @Keep
    public static FooterMoreViewHolder newInstance(Context context, ViewGroup parent) {
        LayoutInflater inflater;
        View view;

        inflater = LayoutInflater.from(context);
        // Passing false for attachToRoot leaves adding the row to the RecyclerView, which requires
        // an unattached item view.
        view = inflater.inflate(R.layout.tw_holder_footer_more, parent, false);

        return new FooterMoreViewHolder(view);
    }

    /**
     * context is unused here. GONE removes the spinner from layout entirely rather than just
     * hiding it.
     */
    public void bind(Context context, boolean isLoading, String text) {
        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        textView.setText(text);
    }

}
