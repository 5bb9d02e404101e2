/*
 * ButterKnife binding for RecognizeWordLayout: stores the icon and title views found by id in the
 * layout's fields and nulls them on unbind.
 */
package com.alrelio.english.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class RecognizeWordLayout_ViewBinding implements Unbinder {
    private RecognizeWordLayout target;

    public RecognizeWordLayout_ViewBinding(RecognizeWordLayout target) {
        // The layout is its own view tree, so it is passed as both target and source.
        this(target, target);
    }

    public RecognizeWordLayout_ViewBinding(RecognizeWordLayout target, View source) {
        this.target = target;

        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        RecognizeWordLayout target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivIcon = null;
        target.tvTitle = null;
    }
}
