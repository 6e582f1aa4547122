/*
 * Shows the footer row at the end of a list, made of a progress spinner and a status text.
 * newInstance inflates the footer layout, and bind sets both parts together.
 */
package com.beldara.twgame.sdk.function.feedback.holder;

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

    public ProgressBar progressBar;
    public TextView footerText;

    public FooterMoreViewHolder(View itemView) {

        super(itemView);

        progressBar = itemView.findViewById(R.id.footer_more_progress_bar);
        footerText = itemView.findViewById(R.id.footer_more_text);

    }

    @Keep
    public static FooterMoreViewHolder newInstance(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.tw_holder_footer_more, parent, false);
        return new FooterMoreViewHolder(itemView);
    }

    /**
     * The spinner switches between VISIBLE and GONE, so when hidden it takes no space; the text is
     * set in both cases, so passing null clears it.
     */
    public void bind(Context mContext, boolean isLoading, String text) {

        if (isLoading) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }

        footerText.setText(text);
    }

}
