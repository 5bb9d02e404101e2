/*
 * Binds WordPassFragment3's notice label, English text, answer list, can-not label and audio
 * layout from the source view onto its fields. Both clickable labels get debounced listeners that
 * call the same onClick(View), which passes in the clicked view so the fragment can tell them
 * apart by id. unbind nulls all five fields, detaches both listeners and may be called once only.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.view.PlayWordLayout;

public class WordPassFragment3_ViewBinding implements Unbinder {
  private WordPassFragment3 target;

  /**
   * Remembers the notice view so that unbind can remove its click listener.
   */
  private View view7f09054d;

  /**
   * Remembers the can-not view so that its listener can be removed in unbind as well.
   */
  private View view7f0904e0;

  public WordPassFragment3_ViewBinding(final WordPassFragment3 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view7f09054d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is forwarded, so the fragment's id switch decides between revealing the
        // text and skipping the word.
        target.onClick(v);
      }
    });
    target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tvEnglish'", TextView.class);
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_can_not, "field 'tvCanNot' and method 'onClick'");
    target.tvCanNot = Utils.castView(view, R.id.tv_can_not, "field 'tvCanNot'", TextView.class);
    view7f0904e0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like every lookup here, this fails at bind time if the layout has no view with this id.
    target.playWordLayout = Utils.findRequiredViewAsType(source, R.id.playWordLayout, "field 'playWordLayout'", PlayWordLayout.class);
  }

  @Override
  public void unbind() {
    WordPassFragment3 target = this.target;
    // Clearing target first means a repeated unbind throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNotice = null;
    target.tvEnglish = null;
    target.rvAnswer = null;
    target.tvCanNot = null;
    target.playWordLayout = null;

    view7f09054d.setOnClickListener(null);
    view7f09054d = null;
    view7f0904e0.setOnClickListener(null);
    view7f0904e0 = null;
  }
}
