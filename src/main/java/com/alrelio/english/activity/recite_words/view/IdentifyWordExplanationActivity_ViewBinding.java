/*
 * Binds the explanation screen's top bar and word container by id and clears both on unbind, which
 * may be called only once per binding.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.view.TopBarView;

public class IdentifyWordExplanationActivity_ViewBinding implements Unbinder {
  private IdentifyWordExplanationActivity target;

  /**
   * Searches from the window's decor view, so both views must already be in the inflated content
   * at this point.
   */
  @UiThread
  public IdentifyWordExplanationActivity_ViewBinding(IdentifyWordExplanationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyWordExplanationActivity_ViewBinding(IdentifyWordExplanationActivity target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.flWordContainer = Utils.findRequiredViewAsType(source, R.id.fl_word_container, "field 'flWordContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IdentifyWordExplanationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of writing to fields
    // that were already released.
    this.target = null;

    target.topBar = null;
    target.flWordContainer = null;
  }
}
