/*
 * Loads an image from a URL into an ImageView through Glide, with a bundled default picture as the
 * fallback.
 */
package com.alrelio.english.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;

public class ImageLoader {
    /**
     * 通过图片url地址异步加载图片，并在加载之前展示默认图片，加载失败展示默认图片
     *
     * @param context
     * @param imgPic
     * @param url
     */
    public static void setAppIconByUrl(Context context, ImageView imgPic, String url) {
        // Any url without "http", such as a local path, gets the default image at once; otherwise
        // Glide shows the default while loading and again on failure.
        if(!url.contains("http")){
            imgPic.setImageResource(R.drawable.recommended_default);
            return;
        }
        Glide.with(context)
                .load(url)
                .placeholder(R.drawable.recommended_default)
                .error(R.drawable.recommended_default)
                .into(imgPic);
    }
}
