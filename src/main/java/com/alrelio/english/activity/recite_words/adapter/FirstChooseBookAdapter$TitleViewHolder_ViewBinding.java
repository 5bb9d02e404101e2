/*
 * ButterKnife binding for the title row holder: the constructor finds the required tv_title
 * TextView in the source view and stores it in the holder, and unbind later clears that field.
 */
package com.alrelio.english.activity.recite_words.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class FirstChooseBookAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private FirstChooseBookAdapter.TitleViewHolder target;

  public FirstChooseBookAdapter$TitleViewHolder_ViewBinding(
      FirstChooseBookAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FirstChooseBookAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the field makes a second unbind fail the null check with
    // IllegalStateException.
    this.target = null;

    target.tvTitle = null;
  }
}
