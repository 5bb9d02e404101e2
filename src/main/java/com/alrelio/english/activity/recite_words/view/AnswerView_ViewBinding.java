/*
 * Wires tvAnswer into an AnswerView by looking it up by id inside the view itself, and clears it
 * again on unbind.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class AnswerView_ViewBinding implements Unbinder {
  private AnswerView target;

  public AnswerView_ViewBinding(AnswerView target) {
    this(target, target);
  }

  public AnswerView_ViewBinding(AnswerView target, View source) {
    this.target = target;

    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerView target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswer = null;
  }
}
