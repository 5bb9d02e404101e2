/*
 * Connects CouponActivity's annotated fields and click handler to the views of its layout and
 * releases them again. The constructor looks up the two tab labels, the tab view, the pager and
 * the close button, assigns the typed views into the activity's fields, and routes clicks from the
 * labels and the close button to CouponActivity.onClick; unbind undoes all of this.
 */
package com.alrelio.english.coupon.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.coupon.tools.ScrollTabView;

public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  private View unUseView;
  private View loseEfficacyView;
  private View closeView;

  @UiThread
  public CouponActivity_ViewBinding(CouponActivity target) {
    // Without an explicit root, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from the layout; the
    // string names the field and method for that message.
    view = Utils.findRequiredView(source, R.id.tv_un_use, "field 'tvUnUse' and method 'onClick'");
    target.tvUnUse = Utils.castView(view, R.id.tv_un_use, "field 'tvUnUse'", TextView.class);
    unUseView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread
    // re-enables clicks, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_lose_efficacy, "field 'tvLoseEfficacy' and method 'onClick'");
    target.tvLoseEfficacy = Utils.castView(view, R.id.tv_lose_efficacy, "field 'tvLoseEfficacy'", TextView.class);
    loseEfficacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabView = Utils.findRequiredViewAsType(source, R.id.tab_view, "field 'tabView'", ScrollTabView.class);
    target.vpCoupon = Utils.findRequiredViewAsType(source, R.id.vp_coupon, "field 'vpCoupon'", ViewPager.class);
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
    CouponActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUnUse = null;
    target.tvLoseEfficacy = null;
    target.tabView = null;
    target.vpCoupon = null;

    unUseView.setOnClickListener(null);
    unUseView = null;
    loseEfficacyView.setOnClickListener(null);
    loseEfficacyView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
