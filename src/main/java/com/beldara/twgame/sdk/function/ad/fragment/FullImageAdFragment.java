/*
 * Shows a full-screen ad image in a screen hosted by AdActivity. initBundle reads the image URL,
 * jump URL and title from the arguments, then loads the image through ImageLoader. Tapping the
 * image opens WebActivity on the jump URL with the title. The header_iv_right button passes back
 * presses to the activity.
 */
package com.beldara.twgame.sdk.function.ad.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.beldara.twgame.sdk.R;
import com.beldara.twgame.sdk.function.BaseFragment;
import com.beldara.twgame.sdk.function.WebActivity;
import com.beldara.twgame.sdk.function.ad.AdActivity;
import com.beldara.twgame.sdk.internal.ImageLoader;

public class FullImageAdFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = FullImageAdFragment.class.getSimpleName();

    public String imageUrl = "";
    public String jumpUrl = "";
    public String title = "";
    public ImageView adImageView;
    public ImageView backButton;
    public AdActivity activity;

    @Override
    public void initBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) return;
        imageUrl = bundle.getString("adUrl");
        jumpUrl = bundle.getString("adJumpUrl");
        title = bundle.getString("adTitle");

        // Loading the image needs adImageView, so initView must already have run; with no
        // arguments nothing is loaded.
        refreshData();
    }

    @Override
    public int initLayoutId() {
        // The cast needs the host to be an AdActivity; any other host throws ClassCastException.
        activity = (AdActivity) getActivity();
        return R.layout.tw_fragment_full_image_ad;
    }

    @Override
    public void initView(View view) {
        adImageView = view.findViewById(R.id.iv_image_ad);
        backButton = view.findViewById(R.id.header_iv_right);

        adImageView.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    /**
     * All data arrives through the arguments, so there is nothing to request.
     */
    @Override
    public void requestData() {
    }

    @Override
    public void refreshData() {
        ImageLoader.loadImage(mContext, imageUrl, adImageView);
    }

    @Override
    public void onBackPressed() {
        activity.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_image_ad) {
            // The WebActivity receives the title and jump URL under the extras "title" and "url",
            // the same keys it is started with elsewhere.
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("url", jumpUrl);
            startActivity(intent);
        } else if (id == R.id.header_iv_right) {
            onBackPressed();
        }
    }

}
