/*
 * Binds WordPassFragment1's answer list, question text and can-not label from the inflated layout
 * onto the fragment's fields. It routes debounced clicks on the can-not label to the fragment's
 * onClick. The constructor does all lookups at once and fails if a required view is absent. unbind
 * then clears the fields and the listener, and it may run only once per binding.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class WordPassFragment1_ViewBinding implements Unbinder {
  private WordPassFragment1 target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View view7f0904e0;

  public WordPassFragment1_ViewBinding(final WordPassFragment1 target, View source) {
    this.target = target;

    View view;
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_can_not, "field 'tvCanNot' and method 'onClick'");
    target.tvCanNot = Utils.castView(view, R.id.tv_can_not, "field 'tvCanNot'", TextView.class);
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WordPassFragment1 target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnswer = null;
    target.tvQuestion = null;
    target.tvCanNot = null;

    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
  }
}
