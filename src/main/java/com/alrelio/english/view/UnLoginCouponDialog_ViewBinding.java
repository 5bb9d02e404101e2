/*
 * Connects UnLoginCouponDialog's fields to views in its window and sends clicks on the use and
 * close views to the dialog's single onClick, which tells them apart by view id. unbind reverses
 * the wiring.
 */
package com.alrelio.english.view;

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

public class UnLoginCouponDialog_ViewBinding implements Unbinder {
  private UnLoginCouponDialog target;

  private View tvUseView;

  private View ivCloseView;

  @UiThread
  public UnLoginCouponDialog_ViewBinding(UnLoginCouponDialog target) {
    // A dialog's views live under its window decor view, so this constructor is only valid after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnLoginCouponDialog_ViewBinding(final UnLoginCouponDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, so layout mismatches
    // surface at bind time.
    target.rvVip = Utils.findRequiredViewAsType(source, R.id.rv_vip, "field 'rvVip'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_use, "method 'onClick'");
    tvUseView = view;
    // Both listeners pass the clicked view along, which is how onClick's switch on getId tells
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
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
    UnLoginCouponDialog target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVip = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.rlBottom = null;

    // Removing the listeners drops their references to the dialog held by the views.
    tvUseView.setOnClickListener(null);
    tvUseView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
