/*
 * Binds the activity's top bar to its view by id and releases it on unbind, which may be called
 * only once per binding.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.view.TopBarView;

public class IdentifyWordActivity_ViewBinding implements Unbinder {
  private IdentifyWordActivity target;

  /**
   * Searches from the window's decor view, so the content layout with the top bar must already be
   * set when this runs.
   */
  @UiThread
  public IdentifyWordActivity_ViewBinding(IdentifyWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyWordActivity_ViewBinding(IdentifyWordActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
  }

  @Override
  public void unbind() {
    IdentifyWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
