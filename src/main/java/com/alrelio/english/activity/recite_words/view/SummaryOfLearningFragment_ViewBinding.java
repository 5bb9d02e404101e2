/*
 * Wires the fragment's views for ButterKnife. The constructor looks up each view by id in
 * `source`, stores it in the fragment's field, and wraps the three buttons in debouncing listeners
 * that all forward to `onClick`. `unbind` clears the fields and the listeners, and may run only
 * once.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.coupon.tools.UiStateView;

public class SummaryOfLearningFragment_ViewBinding implements Unbinder {
  private SummaryOfLearningFragment target;

  /**
   * The button views are kept here so that `unbind` can detach their listeners after the
   * fragment's fields are nulled.
   */
  private View reviewWordsView;
  private View learnAnotherGroupView;
  private View startWordPassView;

  @UiThread
  public SummaryOfLearningFragment_ViewBinding(final SummaryOfLearningFragment target,
      View source) {
    this.target = target;

    // A missing or wrongly typed view makes the lookup throw, and the quoted description names the
    // field in the error.
    target.rvWords = Utils.findRequiredViewAsType(source, R.id.rv_words, "field 'rvWords'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_review_words, "field 'btnReviewWords' and method 'onClick'");
    target.btnReviewWords = Utils.castView(view, R.id.btn_review_words, "field 'btnReviewWords'", Button.class);
    reviewWordsView = view;
    // `DebouncingOnClickListener` drops further clicks until the main thread's next loop pass, so
    // a double tap reaches `onClick` once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_learn_another_group, "field 'btnLearnAnotherGroup' and method 'onClick'");
    target.btnLearnAnotherGroup = Utils.castView(view, R.id.btn_learn_another_group, "field 'btnLearnAnotherGroup'", Button.class);
    learnAnotherGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_word_pass, "field 'btnStartWordPass' and method 'onClick'");
    target.btnStartWordPass = Utils.castView(view, R.id.btn_start_word_pass, "field 'btnStartWordPass'", Button.class);
    startWordPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uiStateView = Utils.findRequiredViewAsType(source, R.id.ui_state_view, "field 'uiStateView'", UiStateView.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryOfLearningFragment target = this.target;
    // A second `unbind` throws, because the first one cleared `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvWords = null;
    target.btnReviewWords = null;
    target.btnLearnAnotherGroup = null;
    target.btnStartWordPass = null;
    target.uiStateView = null;
    target.rlLoad = null;

    // Removing the listeners stops the buttons from forwarding clicks to the fragment after
    // unbinding.
    reviewWordsView.setOnClickListener(null);
    reviewWordsView = null;
    learnAnotherGroupView.setOnClickListener(null);
    learnAnotherGroupView = null;
    startWordPassView.setOnClickListener(null);
    startWordPassView = null;
  }
}
