/*
 * Butter Knife binding that finds R.id.top_bar in the activity's decor view, or in a given root
 * view, and assigns it to topBar; unbind clears that field again.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.view.TopBarView;

public class WordPassActivity_ViewBinding implements Unbinder {
  private WordPassActivity target;

  public WordPassActivity_ViewBinding(WordPassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WordPassActivity_ViewBinding(WordPassActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
  }

  @Override
  public void unbind() {
    WordPassActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
  }
}
