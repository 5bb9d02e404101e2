/*
 * Butter Knife-style binding for ChooseBookTabAdapter.ViewHolder: the constructor finds the
 * required tv_book_label TextView in the source view and stores it in tvLabel, and unbind() clears
 * it.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class ChooseBookTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChooseBookTabAdapter.ViewHolder target;

  public ChooseBookTabAdapter$ViewHolder_ViewBinding(ChooseBookTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_book_label, "field 'tvLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseBookTabAdapter.ViewHolder target = this.target;
    // A second unbind call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
  }
}
