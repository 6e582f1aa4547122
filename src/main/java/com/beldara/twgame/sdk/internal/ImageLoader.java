/*
 * Static wrappers over Glide that load an image URL into an ImageView, with the request tied to
 * the given Context. One variant shows a single drawable both while loading and on failure.
 */
package com.beldara.twgame.sdk.internal;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载工具类
 */
public class ImageLoader {

    /**
     * 加载并显示图片
     *
     * @param context   上下文
     * @param url       图片url
     * @param imageView ImageView对象
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Returns immediately; the image is set on the view once Glide finishes loading.
        Glide.with(context)
                .load(url)
                .into(imageView);
    }


    /**
     * 加载并显示图片(带占位图)
     *
     * @param context     上下文
     * @param url         图片url
     * @param placeholder 占位图资源ID
     * @param imageView   ImageView对象
     */
    public static void loadImageWithPlaceholder(Context context, String url,
                                                int placeholder, ImageView imageView) {
        // The same resource id serves as placeholder and error image, so a failed load looks the
        // same as a pending one.
        Glide.with(context)
                .load(url)
                // 占位图
                .placeholder(placeholder)
                // 错误图
                .error(placeholder)
                .into(imageView);
    }

}
