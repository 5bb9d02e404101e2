/*
 * Attaches a dialog's views to its fields and sends taps on its two image views to the dialog's
 * onViewClicked, then undoes this in unbind. The one-argument constructor looks the views up under
 * the dialog window's decor view. The two-argument constructor does the lookups and keeps each
 * clickable view so unbind can detach its listener later. unbind can run only once, because it
 * clears target and a second call throws.
 */
package com.alrelio.english.videoNew.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class VideoVipSelectDialog_ViewBinding implements Unbinder {
    private VideoVipSelectDialog target;
    /**
     * Holds the table_vipImg view so that unbind can remove the click listener set on it.
     */
    private View view7f090473;
    /**
     * Holds the table_SVipImg view for the same reason.
     */
    private View view7f09046f;

    public VideoVipSelectDialog_ViewBinding(VideoVipSelectDialog target) {
        // This needs the dialog to already have a window, since the lookup root is its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VideoVipSelectDialog_ViewBinding(final VideoVipSelectDialog target, View source) {
        this.target = target;

        View view;
        target.tableText = Utils.findRequiredViewAsType(source, R.id.tableText, "field 'tableText'", TextView.class);
        target.tableSutText = Utils.findRequiredViewAsType(source, R.id.tableSutText, "field 'tableSutText'", TextView.class);
        // findRequiredView fails with the given description if the id is absent, so a layout
        // without this view cannot be bound.
        view = Utils.findRequiredView(source, R.id.table_vipImg, "field 'tableVipImg' and method 'onViewClicked'");
        target.tableVipImg = Utils.castView(view, R.id.table_vipImg, "field 'tableVipImg'", ImageView.class);
        view7f090473 = view;
        // Butter Knife's debouncing listener ignores taps that follow one another too quickly, so
        // one press reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.table_SVipImg, "field 'tableSVipImg' and method 'onViewClicked'");
        target.tableSVipImg = Utils.castView(view, R.id.table_SVipImg, "field 'tableSVipImg'", ImageView.class);
        view7f09046f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.table = Utils.findRequiredViewAsType(source, R.id.table, "field 'table'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        VideoVipSelectDialog target = this.target;
        // Clearing target first is what makes a repeated unbind throw rather than null the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tableText = null;
        target.tableSutText = null;
        target.tableVipImg = null;
        target.tableSVipImg = null;
        target.table = null;

        // Removing the listeners stops the views from keeping the dialog reachable after
        // unbinding.
        view7f090473.setOnClickListener(null);
        view7f090473 = null;
        view7f09046f.setOnClickListener(null);
        view7f09046f = null;
    }
}
