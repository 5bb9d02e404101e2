/*
 * Fills the four view fields of a ChooseBooksFragment from its inflated layout by id, and clears
 * them again in unbind. The constructor does all the lookups at once. unbind may run only once: a
 * second call finds target already null and throws IllegalStateException.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class ChooseBooksFragment_ViewBinding implements Unbinder {
  private ChooseBooksFragment target;

  public ChooseBooksFragment_ViewBinding(ChooseBooksFragment target, View source) {
    this.target = target;

    // Each lookup is required. Butter Knife throws if the id is absent or the view is of another
    // type, and names the field in the message.
    target.rvChooseBook = Utils.findRequiredViewAsType(source, R.id.rv_choose_book, "field 'rvChooseBook'", RecyclerView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_book_label, "field 'tvLabel'", TextView.class);
    target.tvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_book_label1, "field 'tvLabel1'", TextView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_book_label2, "field 'tvLabel2'", TextView.class);
  }

  @Override
  public void unbind() {
    ChooseBooksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvChooseBook = null;
    target.tvLabel = null;
    target.tvLabel1 = null;
    target.tvLabel2 = null;
  }
}
