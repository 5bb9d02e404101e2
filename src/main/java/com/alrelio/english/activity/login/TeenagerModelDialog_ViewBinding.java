/*
 * Wires TeenagerModelDialog to its layout. The constructor looks up each required view by id,
 * stores the typed ones in the dialog's fields, and gives the five clickable views a debouncing
 * listener that forwards to the dialog's onClick. unbind reverses this by nulling the dialog's
 * fields and detaching the listeners, and it can succeed only once per instance.
 */
package com.alrelio.english.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class TeenagerModelDialog_ViewBinding implements Unbinder {
    private TeenagerModelDialog target;

    /**
     * References to the clicked views are kept only so unbind can remove their listeners; the
     * views with no field need them most.
     */
    private View ivTeenagerCheckView;
    private View btnConfirmView;
    private View tvTeenagerView;
    private View tvUnFourteenYearsView;
    private View tvFourteenYearsView;

    public TeenagerModelDialog_ViewBinding(TeenagerModelDialog source) {
        // The search starts from the window's decor view, so the content view must already be set
        // when this runs.
        this(source, source.getWindow().getDecorView());
    }

    public TeenagerModelDialog_ViewBinding(final TeenagerModelDialog target, View source) {
        this.target = target;

        View view;
        // A missing id makes the lookup fail with an error that carries this description string,
        // naming the field and the method.
        view = Utils.findRequiredView(source, R.id.iv_teenager_check, "field 'ivTeenagerCheck' and method 'onClick'");
        target.ivTeenagerCheck = Utils.castView(view, R.id.iv_teenager_check, "field 'ivTeenagerCheck'", ImageView.class);
        ivTeenagerCheckView = view;
        // The debouncing listener drops a click that arrives while an earlier click on any bound
        // view is still pending, so a double tap cannot run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views only need a field, so they are looked up and cast in one step, with no
        // listener.
        target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
        target.llFirstShow = Utils.findRequiredViewAsType(source, R.id.ll_first_show, "field 'llFirstShow'", LinearLayout.class);
        target.tvUserAgreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
        // The last three clickable views have no field in the dialog; only their listener is
        // attached.
        view = Utils.findRequiredView(source, R.id.tv_teenager, "method 'onClick'");
        tvTeenagerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_unFourteenYears, "method 'onClick'");
        tvUnFourteenYearsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fourteenYears, "method 'onClick'");
        tvFourteenYearsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        TeenagerModelDialog target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTeenagerCheck = null;
        target.btnConfirm = null;
        target.llNormal = null;
        target.llFirstShow = null;
        target.tvUserAgreement = null;

        // Clearing the listeners removes the views' references to the dialog, not just the
        // dialog's references to the views.
        ivTeenagerCheckView.setOnClickListener(null);
        ivTeenagerCheckView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        tvTeenagerView.setOnClickListener(null);
        tvTeenagerView = null;
        tvUnFourteenYearsView.setOnClickListener(null);
        tvUnFourteenYearsView = null;
        tvFourteenYearsView.setOnClickListener(null);
        tvFourteenYearsView = null;
    }
}
