/*
 * Looks up the dialog's title and three clickable views by id, either in the dialog window's decor
 * view or in a given root, and stores the title and how-get-code views in the dialog's fields.
 * Clicks on all three views go through debouncing listeners to the dialog's single onClick, which
 * must tell them apart by view id. The clickable views are also held here so that unbind can
 * detach their listeners. A second unbind throws IllegalStateException.
 */
package com.alrelio.english.paper.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class SelectDataDownDialog_ViewBinding implements Unbinder {
  private SelectDataDownDialog target;

  private View tvHowGetCodeView;

  private View tvVipView;

  private View tvMyCodeView;

  @UiThread
  public SelectDataDownDialog_ViewBinding(SelectDataDownDialog target) {
    // The decor view is searched, so the dialog's content view must already be set, or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDataDownDialog_ViewBinding(final SelectDataDownDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string appears in the exception message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_how_get_code, "field 'tvHowGetCode' and method 'onClick'");
    target.tvHowGetCode = Utils.castView(view, R.id.tv_how_get_code, "field 'tvHowGetCode'", TextView.class);
    tvHowGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The vip view has no field on the dialog; this private reference is its only handle, used by
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_vip, "method 'onClick'");
    tvVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_code, "method 'onClick'");
    tvMyCodeView = view;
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
    SelectDataDownDialog target = this.target;
    // Clearing target first makes any later unbind fail here rather than null the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvHowGetCode = null;

    tvHowGetCodeView.setOnClickListener(null);
    tvHowGetCodeView = null;
    tvVipView.setOnClickListener(null);
    tvVipView = null;
    tvMyCodeView.setOnClickListener(null);
    tvMyCodeView = null;
  }
}
