/*
 * Finds the list and the state view of LoseEfficacyFragment's layout by id, assigns them to its
 * fields and nulls them on unbind.
 */
package com.alrelio.english.coupon.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.coupon.tools.UiStateView;

/**
 * Binds the views of LoseEfficacyFragment (layout fragment_coupon_list).
 */
public class LoseEfficacyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; becomes null once unbind has run.
   */
  private LoseEfficacyFragment target;

  @UiThread
  public LoseEfficacyFragment_ViewBinding(LoseEfficacyFragment target, View source) {
    this.target = target;

    // Fails with an exception naming rvCoupon if the id is absent or the view is not a
    // RecyclerView.
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.uiStateView = Utils.findRequiredViewAsType(source, R.id.ui_state_view, "field 'uiStateView'", UiStateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoseEfficacyFragment target = this.target;
    // A binding can be cleared only once; repeating unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's guard in onMessage sees a null rvCoupon and ignores events.
    target.rvCoupon = null;
    target.uiStateView = null;
  }
}
