/*
 * Wires GuidePassDialog's tv_confirm view to its onClick() through a debounced listener, and
 * undoes that wiring in unbind(), which may run only once.
 */
package com.alrelio.english.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class GuidePassDialog_ViewBinding implements Unbinder {
    private GuidePassDialog target;

    private View tvConfirm;

    public GuidePassDialog_ViewBinding(GuidePassDialog target) {
        // This one-argument form searches the dialog window's decor view, so the dialog's window
        // must already exist.
        this(target, target.getWindow().getDecorView());
    }

    public GuidePassDialog_ViewBinding(final GuidePassDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind() throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvConfirm.setOnClickListener(null);
        tvConfirm = null;
    }
}
