/*
 * Wires a PassTestEndingDialog's annotated fields to views from its content and sends taps on the
 * two buttons to the dialog's onClick. The one-argument constructor searches the dialog window's
 * decor view, so it works only after the content view has been set. unbind clears the fields and
 * click listeners and may run only once.
 */
package com.alrelio.english.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class PassTestEndingDialog_ViewBinding implements Unbinder {
  private PassTestEndingDialog target;

  private View leftView;
  private View rightView;

  public PassTestEndingDialog_ViewBinding(PassTestEndingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassTestEndingDialog_ViewBinding(final PassTestEndingDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // The view is kept so unbind can remove its click listener.
    leftView = view;
    // Taps pass through ButterKnife's debouncing wrapper, which ignores rapid repeats, before
    // reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassTestEndingDialog target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIcon = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvLeft = null;
    target.tvRight = null;

    leftView.setOnClickListener(null);
    leftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
