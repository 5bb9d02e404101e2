/*
 * Wires WordPassFragment4's answer list, sentence label and can-not label from the source view
 * into its fields. Clicks on the can-not label reach the fragment's onClick through a debounced
 * listener. Every lookup fails at construction if its view is missing. unbind reverses the
 * binding, clearing all three fields and the listener, and throws on a second call.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class WordPassFragment4_ViewBinding implements Unbinder {
  private WordPassFragment4 target;

  /**
   * Stored so that unbind can still reach the can-not view and detach its listener after the field
   * is nulled.
   */
  private View view7f0904e0;

  public WordPassFragment4_ViewBinding(final WordPassFragment4 target, View source) {
    this.target = target;

    View view;
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    target.tvSentence = Utils.findRequiredViewAsType(source, R.id.tv_sentence, "field 'tvSentence'", TextView.class);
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
    WordPassFragment4 target = this.target;
    // A null target means unbind has already run, so it throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAnswer = null;
    target.tvSentence = null;
    target.tvCanNot = null;

    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
  }
}
