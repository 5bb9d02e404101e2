/*
 * Connects the fragment's view fields to views found in the inflated layout. Taps on the sentence
 * text, the give-up button and the delete icon are routed to the fragment's onClick. unbind
 * reverses all of it and may run only once per binding.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.view.InputWordsView;
import com.alrelio.english.view.PlayWordLayout;

public class WordPassFragment5_ViewBinding implements Unbinder {
  private WordPassFragment5 target;

  /**
   * Kept so unbind can detach the click listener from each of the three clickable views.
   */
  private View tvEnglishClickView;

  private View tvCanNotClickView;

  private View ivDeleteClickView;

  public WordPassFragment5_ViewBinding(WordPassFragment5 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout and uses the given description
    // in the message. castView then checks that the view has the expected type.
    view = Utils.findRequiredView(source, R.id.tv_english, "field 'tvEnglish' and method 'onClick'");
    target.tvEnglish = Utils.castView(view, R.id.tv_english, "field 'tvEnglish'", TextView.class);
    tvEnglishClickView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so a double tap gives a
    // single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rvAnswer'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_can_not, "field 'tvCanNot' and method 'onClick'");
    target.tvCanNot = Utils.castView(view, R.id.tv_can_not, "field 'tvCanNot'", TextView.class);
    tvCanNotClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputWord = Utils.findRequiredViewAsType(source, R.id.input_word, "field 'inputWord'", InputWordsView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.playWordLayout = Utils.findRequiredViewAsType(source, R.id.playWordLayout, "field 'playWordLayout'", PlayWordLayout.class);
  }

  @Override
  public void unbind() {
    WordPassFragment5 target = this.target;
    // Clearing target first makes a second call throw. The fields and listeners are then nulled,
    // so the fragment no longer refers to the views and the views no longer call back into the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnglish = null;
    target.rvAnswer = null;
    target.tvCanNot = null;
    target.inputWord = null;
    target.ivDelete = null;
    target.playWordLayout = null;

    tvEnglishClickView.setOnClickListener(null);
    tvEnglishClickView = null;
    tvCanNotClickView.setOnClickListener(null);
    tvCanNotClickView = null;
    ivDeleteClickView.setOnClickListener(null);
    ivDeleteClickView = null;
  }
}
