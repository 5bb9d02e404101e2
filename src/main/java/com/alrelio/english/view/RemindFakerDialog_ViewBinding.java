/*
 * Binds a RemindFakerDialog to its title, subtitle and button views. The constructor looks each
 * view up from a source root and assigns it to the dialog's fields. Both buttons are wired to call
 * the dialog's onClick. The two button views are kept here so that unbind can remove their
 * listeners and clear the dialog's fields, which it allows only once.
 */
package com.alrelio.english.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class RemindFakerDialog_ViewBinding implements Unbinder {
    private RemindFakerDialog target;

    private View view2131297124;
    private View view2131297125;

    /**
     * Uses the decor view of the dialog's window as the lookup root, which requires setContentView
     * to have run.
     */
    public RemindFakerDialog_ViewBinding(RemindFakerDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public RemindFakerDialog_ViewBinding(final RemindFakerDialog target, View source) {
        this.target = target;

        // Required lookups throw, naming the field, when an id is absent or has the wrong view
        // type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_remind_tv_title, "field 'tvTitle'", TextView.class);
        target.tbSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_remind_tv_sub_title, "field 'tbSubTitle'", TextView.class);
        View view;
        // Looked up once as a plain view, then cast and kept, so the same instance serves both the
        // field and listener removal.
        view = Utils.findRequiredView(source, R.id.dialog_remind_tv_left, "field 'tvLeft' and method 'onClick'");
        target.tvLeft = Utils.castView(view, R.id.dialog_remind_tv_left, "field 'tvLeft'", TextView.class);
        view2131297124 = view;
        // Debounced, so a second click arriving right after the first is ignored rather than
        // calling onClick twice.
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
        RemindFakerDialog target = this.target;
        // unbind throws when called again. target is set to null first, which is what this check
        // detects.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tbSubTitle = null;
        target.tvLeft = null;
        target.tvRight = null;


        // Detaching the listeners breaks the link from the button views back to the dialog.
        view2131297124.setOnClickListener(null);
        view2131297124 = null;
        view2131297125.setOnClickListener(null);
        view2131297125 = null;
    }
}
