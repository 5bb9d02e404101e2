/*
 * Connects CompleteTaskActivity's layout to its fields and click handler. The constructor looks up
 * the WebView and the button text by id, then routes clicks on the close view and the copy button
 * to target.onClick through debouncing listeners. unbind clears the fields and listeners and may
 * run only once.
 */
package com.alrelio.english.paper.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class CompleteTaskActivity_ViewBinding implements Unbinder {
  private CompleteTaskActivity target;

  /**
   * Kept so unbind can remove the close view's listener; the other view field plays the same role
   * for the copy button.
   */
  private View view2131296734;

  private View view2131297152;

  public CompleteTaskActivity_ViewBinding(CompleteTaskActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CompleteTaskActivity_ViewBinding(final CompleteTaskActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent or the view is not of the requested type.
    target.wvAnnouncement = Utils.findRequiredViewAsType(source, R.id.wv_complete, "field 'wvAnnouncement'", WebView.class);
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_down, "method 'onClick'");
    view2131297152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompleteTaskActivity target = this.target;
    // A second call throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvAnnouncement = null;
    target.tvDown = null;

    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131297152.setOnClickListener(null);
    view2131297152 = null;
  }
}
