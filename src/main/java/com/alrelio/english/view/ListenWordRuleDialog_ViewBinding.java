/*
 * Binds ListenWordRuleDialog's two RecyclerView fields and its confirm click by looking up ids in
 * a source view, and clears them again on unbind.
 */
package com.alrelio.english.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class ListenWordRuleDialog_ViewBinding implements Unbinder {
    private ListenWordRuleDialog target;

    private View tvConfirm;

    public ListenWordRuleDialog_ViewBinding(ListenWordRuleDialog dialog) {
        // Uses the dialog window's decor view as the source, so binding must happen after the
        // content is set.
        this(dialog, dialog.getWindow().getDecorView());
    }

    public ListenWordRuleDialog_ViewBinding(final ListenWordRuleDialog target, View source) {
        this.target = target;

        View view;
        target.rvSort = Utils.findRequiredViewAsType(source, R.id.rv_sort, "field 'rvSort'", RecyclerView.class);
        target.rvTimes = Utils.findRequiredViewAsType(source, R.id.rv_times, "field 'rvTimes'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        tvConfirm = view;
        // The debouncing listener forwards a click to the dialog's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ListenWordRuleDialog target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSort = null;
        target.rvTimes = null;

        tvConfirm.setOnClickListener(null);
        tvConfirm = null;
    }
}
