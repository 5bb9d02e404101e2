/*
 * Looks up the add-book row and the book RecyclerView in the fragment's root view and assigns them
 * to its fields, throwing if either id is missing or has the wrong type. unbind clears both
 * fields, and a second unbind call throws.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class LearningBooksFragment_ViewBinding implements Unbinder {
  private LearningBooksFragment target;

  public LearningBooksFragment_ViewBinding(LearningBooksFragment target, View source) {
    this.target = target;

    target.rlAddBook = Utils.findRequiredViewAsType(source, R.id.rl_add_book, "field 'rlAddBook'", RelativeLayout.class);
    target.rvChooseBook = Utils.findRequiredViewAsType(source, R.id.rv_choose_book, "field 'rvChooseBook'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LearningBooksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAddBook = null;
    target.rvChooseBook = null;
  }
}
