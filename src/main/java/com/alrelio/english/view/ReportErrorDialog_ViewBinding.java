/*
 * Wires the six clickable views of ReportErrorDialog. The four category views are stored in the
 * dialog's fields and also routed to its onClick. tv_left and tv_right are routed to onClick
 * without being stored on the dialog. Each clicked view is kept in its own field here so that
 * unbind can remove its listener. unbind clears the four dialog fields and may run only once.
 */
package com.alrelio.english.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

/**
 * 功能：报错
 */
public class ReportErrorDialog_ViewBinding implements Unbinder {
    private ReportErrorDialog target;

    private View view2131297552;
    private View view2131297553;
    private View view2131297554;
    private View view2131297555;
    private View view2131297590;
    private View view2131297653;

    /**
     * Looks views up under the window's decor view, so the dialog's content must already be set.
     */
    public ReportErrorDialog_ViewBinding(ReportErrorDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportErrorDialog_ViewBinding(final ReportErrorDialog target, View source) {
        this.target = target;

        View view;
        // The lookup and cast throw, with the quoted field and method text, when the id is missing
        // or the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_error1, "field 'tvError1' and method 'onClick'");
        target.tvError1 = Utils.castView(view, R.id.tv_error1, "field 'tvError1'", TextView.class);
        view2131297552 = view;
        // The debouncing listener ignores a tap that follows another too closely, so one quick
        // double tap toggles a category only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error2, "field 'tvError2' and method 'onClick'");
        target.tvError2 = Utils.castView(view, R.id.tv_error2, "field 'tvError2'", TextView.class);
        view2131297553 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error3, "field 'tvError3' and method 'onClick'");
        target.tvError3 = Utils.castView(view, R.id.tv_error3, "field 'tvError3'", TextView.class);
        view2131297554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_error4, "field 'tvError4' and method 'onClick'");
        target.tvError4 = Utils.castView(view, R.id.tv_error4, "field 'tvError4'", TextView.class);
        view2131297555 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The buttons have no field on the dialog, so only a click listener is attached. The view
        // is kept solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClick'");
        // view2131297653 holds tv_left and view2131297590 holds tv_right; unbind detaches each by
        // these names.
        view2131297653 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClick'");
        view2131297590 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ReportErrorDialog target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvError1 = null;
        target.tvError2 = null;
        target.tvError3 = null;
        target.tvError4 = null;


        // All six listeners are removed, including those of the two buttons that have no field on
        // the dialog.
        view2131297552.setOnClickListener(null);
        view2131297552 = null;
        view2131297553.setOnClickListener(null);
        view2131297553 = null;
        view2131297554.setOnClickListener(null);
        view2131297554 = null;
        view2131297555.setOnClickListener(null);
        view2131297555 = null;
        view2131297653.setOnClickListener(null);
        view2131297653 = null;
        view2131297590.setOnClickListener(null);
        view2131297590 = null;
    }
}
