/*
 * ButterKnife binding for PurchasedWordDialog: finds seven views in the dialog's view tree, stores
 * them in the dialog's fields, and routes clicks on the membership button and both text buttons to
 * the dialog's onClick. The three clickable views are also kept here so that unbind can remove
 * their listeners.
 */
package com.alrelio.english.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class PurchasedWordDialog_ViewBinding implements Unbinder {
    private PurchasedWordDialog target;

    private View btnVipClickView;
    private View tvLeftClickView;
    private View tvRightClickView;

    public PurchasedWordDialog_ViewBinding(PurchasedWordDialog target) {
        // Searches the window's decor view, which holds the dialog's views only after
        // setContentView. This constructor therefore has to run after the layout is set, as
        // ButterKnife.bind in onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public PurchasedWordDialog_ViewBinding(final PurchasedWordDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, and castView throws when the view has
        // another type. The description strings only feed those error messages.
        view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onClick'");
        target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", TextView.class);
        btnVipClickView = view;
        // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before calling
        // doClick, which passes the clicked view on so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        tvLeftClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        // The field rlVip is bound to the rl_bottom id; the names differ, but only the id decides
        // the lookup.
        target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlVip'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PurchasedWordDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnVip = null;
        target.tvTitle = null;
        target.tvLeft = null;
        target.tvRight = null;
        target.llTop = null;
        target.tvPoint = null;
        target.rlVip = null;

        // Listeners are removed through the views stored here, since the dialog's fields were
        // nulled just above.
        btnVipClickView.setOnClickListener(null);
        btnVipClickView = null;
        tvLeftClickView.setOnClickListener(null);
        tvLeftClickView = null;
        tvRightClickView.setOnClickListener(null);
        tvRightClickView = null;
    }
}
