/*
 * Assigns the fragment's tab and pager fields from the given root view, and throws if either id is
 * missing. unbind sets both fields to null and throws IllegalStateException if called twice. No
 * listeners are attached, so no view references are kept.
 */
package com.alrelio.english.paper.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.google.android.material.tabs.TabLayout;

public class SelectDataFragment_ViewBinding implements Unbinder {
  private SelectDataFragment target;

  @UiThread
  public SelectDataFragment_ViewBinding(SelectDataFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vpData = null;
  }
}
