/*
 * Wires the fragment's book list, three label views and start button to views found by id under a
 * given root, and clears them again through ButterKnife's Unbinder; unbind may follow a binding
 * only once.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class FirstChooseBooksFragment_ViewBinding implements Unbinder {
  private FirstChooseBooksFragment target;

  /**
   * Each lookup requires a view with that id and type to exist under source; the quoted field name
   * only describes a failed lookup.
   */
  @UiThread
  public FirstChooseBooksFragment_ViewBinding(FirstChooseBooksFragment target, View source) {
    this.target = target;

    target.rvChooseBook = Utils.findRequiredViewAsType(source, R.id.rv_choose_book, "field 'rvChooseBook'", RecyclerView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_book_label, "field 'tvLabel'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_book_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_book_label2, "field 'tvLabel2'", TextView.class);
    target.btnStart = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btnStart'", Button.class);
  }

  @Override
  public void unbind() {
    FirstChooseBooksFragment target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChooseBook = null;
    target.tvLabel = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
    target.btnStart = null;
  }
}
