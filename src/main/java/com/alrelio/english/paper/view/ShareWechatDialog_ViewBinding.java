/*
 * Routes clicks on the cancel and confirm views, found in the decor view or a given root, to the
 * dialog's single onClick through debouncing listeners. No dialog fields are assigned. unbind only
 * detaches the two listeners and drops the references, and it throws IllegalStateException on a
 * second call.
 */
package com.alrelio.english.paper.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class ShareWechatDialog_ViewBinding implements Unbinder {
  private ShareWechatDialog target;

  /**
   * This reference is kept only so that unbind can remove the listener.
   */
  private View tvCancelView;

  private View tvConfirmView;

  @UiThread
  public ShareWechatDialog_ViewBinding(ShareWechatDialog target) {
    // The dialog's content must be set before this runs, because both views are required.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareWechatDialog_ViewBinding(final ShareWechatDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
    ShareWechatDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
