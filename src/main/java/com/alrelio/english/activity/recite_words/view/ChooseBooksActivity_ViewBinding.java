/*
 * Connects ChooseBooksActivity's fields to views found by id, by default under the window's decor
 * view. Clicks on iv_close go to the activity's onClick through a debouncing listener that drops
 * rapid repeat clicks. unbind nulls those fields and removes the click listener; it can run only
 * once and throws on a second call.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class ChooseBooksActivity_ViewBinding implements Unbinder {
  private ChooseBooksActivity target;

  /**
   * Kept so that unbind can detach the click listener from the close view after the activity's own
   * field has been nulled.
   */
  private View ivCloseView;

  public ChooseBooksActivity_ViewBinding(ChooseBooksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseBooksActivity_ViewBinding(final ChooseBooksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if iv_close is absent, and castView then checks that the
    // view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vpSheetList = Utils.findRequiredViewAsType(source, R.id.vp_sheet_list, "field 'vpSheetList'", ViewPager.class);
    target.tvLearning = Utils.findRequiredViewAsType(source, R.id.tv_learning, "field 'tvLearning'", TextView.class);
    target.learningLine = Utils.findRequiredView(source, R.id.learning_line, "field 'learningLine'");
    target.tvBooks = Utils.findRequiredViewAsType(source, R.id.tv_books, "field 'tvBooks'", TextView.class);
    target.booksLine = Utils.findRequiredView(source, R.id.books_line, "field 'booksLine'");
  }

  @Override
  public void unbind() {
    ChooseBooksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.vpSheetList = null;
    target.tvLearning = null;
    target.learningLine = null;
    target.tvBooks = null;
    target.booksLine = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
