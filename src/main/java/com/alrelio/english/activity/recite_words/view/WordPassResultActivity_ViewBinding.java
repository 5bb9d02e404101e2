/*
 * Connects WordPassResultActivity to its layout. The constructor looks up the list, start button,
 * overlay and state view under a root view, and routes clicks on the start button and on the close
 * icon to the activity's single onClick method. unbind undoes these steps.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.coupon.tools.UiStateView;

public class WordPassResultActivity_ViewBinding implements Unbinder {
  private WordPassResultActivity target;

  /**
   * Holds the start button so unbind can remove its click listener.
   */
  private View view7f09008b;

  /**
   * Holds the close icon, which has no field in the activity and is kept only to remove its
   * listener.
   */
  private View view7f0901de;

  /**
   * Binding an activity directly uses its window's decor view as the root for all lookups.
   */
  public WordPassResultActivity_ViewBinding(WordPassResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordPassResultActivity_ViewBinding(final WordPassResultActivity target, View source) {
    this.target = target;

    target.rvPassResult = Utils.findRequiredViewAsType(source, R.id.rv_pass_result, "field 'rvPassResult'", RecyclerView.class);
    View view;
    // Each required lookup throws if the id is missing from the layout. The description string
    // names the field and method for the error message.
    view = Utils.findRequiredView(source, R.id.btn_start_study, "field 'btnStartStudy' and method 'onClick'");
    target.btnStartStudy = Utils.castView(view, R.id.btn_start_study, "field 'btnStartStudy'", Button.class);
    view7f09008b = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap does not call finish and post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.uiStateView = Utils.findRequiredViewAsType(source, R.id.ui_state_view, "field 'uiStateView'", UiStateView.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    WordPassResultActivity target = this.target;
    // A second call to unbind fails here, before any fields are changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPassResult = null;
    target.btnStartStudy = null;
    target.uiStateView = null;
    target.rlLoad = null;

    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
  }
}
