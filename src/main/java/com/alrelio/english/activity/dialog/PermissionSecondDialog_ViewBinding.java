/*
 * Same binding pattern for PermissionSecondDialog: views with ids tv_title, tv_content, tv_cancel
 * and tv_sure are copied into the dialog's fields, and both buttons forward taps to its single
 * onClick, which must tell them apart by view. Without an explicit source, the window's decor view
 * is searched. unbind() nulls everything and may run only once.
 */
package com.alrelio.english.activity.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class PermissionSecondDialog_ViewBinding implements Unbinder {
  private PermissionSecondDialog target;

  /**
   * References kept only so unbind can remove their listeners.
   */
  private View tvCancelView;
  private View tvSureView;

  public PermissionSecondDialog_ViewBinding(PermissionSecondDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PermissionSecondDialog_ViewBinding(final PermissionSecondDialog target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    // The description string appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Debounced like the cancel button, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PermissionSecondDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvCancel = null;
    target.tvSure = null;

    // Listeners are removed so the views no longer hold the dialog after unbinding.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
