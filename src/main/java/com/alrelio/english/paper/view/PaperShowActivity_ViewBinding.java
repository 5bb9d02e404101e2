/*
 * Binds PaperShowActivity's six typed view fields and wires the close and download views to the
 * activity's onClick. The one-argument constructor uses the window's decor view as the root.
 * unbind nulls the fields and removes both listeners, and throws if it is called twice.
 */
package com.alrelio.english.paper.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.coupon.tools.UiStateView;
import com.github.barteksc.pdfviewer.PDFView;

public class PaperShowActivity_ViewBinding implements Unbinder {
  /**
   * target is set to null by unbind, which marks the bindings as cleared.
   */
  private PaperShowActivity target;

  private View view7f0901de;

  private View view7f090380;

  public PaperShowActivity_ViewBinding(PaperShowActivity target) {
    // Delegates using the whole window's view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public PaperShowActivity_ViewBinding(final PaperShowActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not of the expected class.
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdf_view, "field 'pdfView'", PDFView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.uiStateView = Utils.findRequiredViewAsType(source, R.id.ui_state_view, "field 'uiStateView'", UiStateView.class);
    target.flVip = Utils.findRequiredViewAsType(source, R.id.fl_vip, "field 'flVip'", FrameLayout.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.flCover = Utils.findRequiredViewAsType(source, R.id.fl_cover, "field 'flCover'", FrameLayout.class);
    // The close and download views have no field in the activity. They are kept here only so that
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0901de = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_down, "method 'onClick'");
    view7f090380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaperShowActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pdfView = null;
    target.tvTitle = null;
    target.uiStateView = null;
    target.flVip = null;
    target.tvVip = null;
    target.flCover = null;

    // Removing the listeners stops the views from referencing the activity through the anonymous
    // listeners.
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f090380.setOnClickListener(null);
    view7f090380 = null;
  }
}
