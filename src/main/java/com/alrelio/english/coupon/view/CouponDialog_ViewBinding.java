/*
 * Wires CouponDialog's four annotated views and its use and close buttons to the dialog's layout,
 * and clears them on unbind. Each required lookup fails with an exception naming the missing
 * field, and both buttons forward debounced clicks to CouponDialog.onClick.
 */
package com.alrelio.english.coupon.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class CouponDialog_ViewBinding implements Unbinder {
  private CouponDialog target;

  private View useView;
  private View closeView;

  @UiThread
  public CouponDialog_ViewBinding(CouponDialog target) {
    // Looks views up under the dialog window's decor view, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponDialog_ViewBinding(final CouponDialog target, View source) {
    this.target = target;

    View view;
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onClick'");
    useView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Fields and listeners are nulled so the released dialog's views are no longer held; calling
    // unbind twice throws.
    CouponDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVip = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.rlBottom = null;

    // Removing the listeners drops their references to the dialog.
    useView.setOnClickListener(null);
    useView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
