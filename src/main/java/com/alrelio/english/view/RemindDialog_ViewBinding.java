/*
 * Connects a RemindDialog to its views. The constructor finds the title, subtitle and two button
 * views, stores them in the dialog's package-visible fields, and routes both button clicks to the
 * dialog's onClick. It keeps the two button views so that unbind can detach their listeners.
 * unbind may run only once, and after it the dialog's view fields are null.
 */
package com.alrelio.english.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class RemindDialog_ViewBinding implements Unbinder {
    private RemindDialog target;

    private View view2131297124;
    private View view2131297125;

    /**
     * Searches from the dialog window's decor view, so the content view must already be set when
     * this runs.
     */
    public RemindDialog_ViewBinding(RemindDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemindDialog_ViewBinding(final RemindDialog target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the field when the id is missing or the
        // view is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_remind_tv_title, "field 'tvTitle'", TextView.class);
        target.tbSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_remind_tv_sub_title, "field 'tbSubTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.dialog_remind_tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.dialog_remind_tv_left, "field 'tvLeft'", TextView.class);
        view2131297124 = view;
        // The debouncing listener ignores a click that follows another too quickly, so a fast
        // double tap reaches onClick once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_remind_tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.dialog_remind_tv_right, "field 'tvRight'", TextView.class);
        view2131297125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        RemindDialog target = this.target;
        // A second unbind throws instead of clearing again. target is set to null first, so any
        // later call trips this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tbSubTitle = null;
        target.tvLeft = null;
        target.tvRight = null;


        // Removing the listeners drops the anonymous callbacks, so the views stop holding a
        // reference to the dialog.
        view2131297124.setOnClickListener(null);
        view2131297124 = null;
        view2131297125.setOnClickListener(null);
        view2131297125 = null;
    }
}
