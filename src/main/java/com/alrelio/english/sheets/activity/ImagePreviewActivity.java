/*
 * Shows a single image: the "url" extra is passed to ResourceUtils.getDrawableIdByStringFromMip,
 * Glide loads what it returns into the pv view, and the close button finishes the activity.
 */
package com.alrelio.english.sheets.activity;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.databinding.ActivityImagePreviewBinding;
import com.alrelio.english.utils.ResourceUtils;

public class ImagePreviewActivity extends BaseActivity<ActivityImagePreviewBinding> {
    String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_preview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        initData();
        initEvent();
    }

    private void initData() {
        // Glide.with(this) ties the load request to this activity's lifecycle.
        Glide.with(this).load(ResourceUtils.getDrawableIdByStringFromMip(this, url)).into(getBinding().pv);
    }

    private void initEvent() {
        getBinding().ivFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
