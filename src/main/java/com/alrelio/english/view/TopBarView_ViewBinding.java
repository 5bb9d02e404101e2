/*
 * Connects TopBarView's fields to the views of its inflated layout and routes the close icon's
 * clicks to TopBarView.onClick. It also undoes all of this in unbind.
 */
package com.alrelio.english.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class TopBarView_ViewBinding implements Unbinder {
  private TopBarView target;

  private View ivCloseView;

  @UiThread
  public TopBarView_ViewBinding(TopBarView target) {
    // The bar is itself the root of its inflated layout, so it serves as both target and search
    // root.
    this(target, target);
  }

  @UiThread
  public TopBarView_ViewBinding(final TopBarView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without iv_close fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops further clicks that arrive in quick succession, so one tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.divided = Utils.findRequiredView(source, R.id.divided, "field 'divided'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopBarView target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.tvTitle = null;
    target.divided = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
