/*
 * Butter Knife-style binding for ChooseBookAdapter.TitleViewHolder: the constructor finds the
 * required tv_title TextView in the source view and stores it in tvTitle, and unbind() clears it.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class ChooseBookAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private ChooseBookAdapter.TitleViewHolder target;

  public ChooseBookAdapter$TitleViewHolder_ViewBinding(ChooseBookAdapter.TitleViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseBookAdapter.TitleViewHolder target = this.target;
    // A second unbind call throws because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
