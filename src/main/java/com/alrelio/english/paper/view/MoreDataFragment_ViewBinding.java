/*
 * Assigns MoreDataFragment's tab layout and pager fields from the root view it is given, with no
 * click bindings. unbind nulls both fields and throws IllegalStateException on a second call.
 */
package com.alrelio.english.paper.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.google.android.material.tabs.TabLayout;

public class MoreDataFragment_ViewBinding implements Unbinder {
  private MoreDataFragment target;

  /**
   * source is the fragment's view, and both ids must be present in it or the lookup fails.
   */
  public MoreDataFragment_ViewBinding(MoreDataFragment target, View source) {
    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MoreDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vpData = null;
  }
}
