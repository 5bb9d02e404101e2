/*
 * Attaches WordPassFragment2's answer list, question label and can-not label to its fields from
 * the given source view. Clicks on the can-not label pass through a debounced listener to the
 * fragment's no-argument onClick. unbind undoes the binding: it nulls the three fields, detaches
 * the listener and throws if it is called again.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class WordPassFragment2_ViewBinding implements Unbinder {
  private WordPassFragment2 target;

  /**
   * Holds the can-not view so that unbind can remove its listener after the fragment's field has
   * been cleared.
   */
  private View view7f0904e0;

  public WordPassFragment2_ViewBinding(final WordPassFragment2 target, View source) {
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
    WordPassFragment2 target = this.target;
    // Clearing target first turns any later unbind into an immediate IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnswer = null;
    target.tvQuestion = null;
    target.tvCanNot = null;

    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
  }
}
