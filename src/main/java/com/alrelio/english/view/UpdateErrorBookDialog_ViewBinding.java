/*
 * Connects UpdateErrorBookDialog's image and title fields to views in its window. It routes clicks
 * on the main button and the cancel text to onViewClicked. unbind removes those listeners and
 * clears the fields, and a second unbind call throws.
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

public class UpdateErrorBookDialog_ViewBinding implements Unbinder {
  private UpdateErrorBookDialog target;

  private View errorBookBtnView;

  private View errorBookCancelTvView;

  @UiThread
  public UpdateErrorBookDialog_ViewBinding(UpdateErrorBookDialog target) {
    // The views are looked up under the window decor view, so binding only works once the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateErrorBookDialog_ViewBinding(final UpdateErrorBookDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not the expected type.
    target.errorBookIv = Utils.findRequiredViewAsType(source, R.id.error_book_iv, "field 'errorBookIv'", ImageView.class);
    target.errorBookTitleTv = Utils.findRequiredViewAsType(source, R.id.error_book_title_tv, "field 'errorBookTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.error_book_btn, "method 'onViewClicked'");
    errorBookBtnView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so the listener is not called twice for
    // one quick double press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_book_cancel_tv, "method 'onViewClicked'");
    errorBookCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateErrorBookDialog target = this.target;
    // Nulling target before clearing the fields makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorBookIv = null;
    target.errorBookTitleTv = null;

    errorBookBtnView.setOnClickListener(null);
    errorBookBtnView = null;
    errorBookCancelTvView.setOnClickListener(null);
    errorBookCancelTvView = null;
  }
}
