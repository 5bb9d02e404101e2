/*
 * Connects EnglishWalkmanPrepareActivity's view fields to the views of its layout and routes taps
 * on seven views to the activity's onClick. The constructor finds each view under source and casts
 * it to the field's type. It keeps its own reference to every view that got a listener, so unbind
 * can detach that listener later. unbind clears the activity's fields and these references, and it
 * works only once. Binding must happen after the activity's content view is set, because the
 * lookup starts from the window's decor view.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.alrelio.english.coupon.tools.ScrollTabView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class EnglishWalkmanPrepareActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as already released.
   */
  private EnglishWalkmanPrepareActivity target;

  /**
   * Kept only so unbind can remove the listener. Some of these views have no field in the
   * activity.
   */
  private View viewLlFamiliarWord;
  private View viewTvTitle;
  private View viewLlCollectWord;
  private View viewLlControlWord;
  private View viewLlTotalWord;
  private View viewIvClose;
  private View viewBtnStart;

  public EnglishWalkmanPrepareActivity_ViewBinding(EnglishWalkmanPrepareActivity target) {
    // Uses the whole window as the search root, so ids anywhere in the set content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public EnglishWalkmanPrepareActivity_ViewBinding(final EnglishWalkmanPrepareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method when the id is
    // missing, so a layout without iv_close fails at bind time, not on first use.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // Every listener here passes the tapped view to the same target.onClick. The debouncing
    // listener drops a second tap that arrives before the first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept in this class.
    target.vpWords = Utils.findRequiredViewAsType(source, R.id.vp_words, "field 'vpWords'", ViewPager.class);
    target.tvTabFamiliarWord = Utils.findRequiredViewAsType(source, R.id.tv_tab_familiar_word, "field 'tvTabFamiliarWord'", TextView.class);
    target.tvTabFamiliar = Utils.findRequiredViewAsType(source, R.id.tv_tab_familiar, "field 'tvTabFamiliar'", TextView.class);
    target.tvTabControlWord = Utils.findRequiredViewAsType(source, R.id.tv_tab_control_word, "field 'tvTabControlWord'", TextView.class);
    target.tvTabControl = Utils.findRequiredViewAsType(source, R.id.tv_tab_control, "field 'tvTabControl'", TextView.class);
    target.tvTabCollectWord = Utils.findRequiredViewAsType(source, R.id.tv_tab_collect_word, "field 'tvTabCollectWord'", TextView.class);
    target.tvTabCollect = Utils.findRequiredViewAsType(source, R.id.tv_tab_collect, "field 'tvTabCollect'", TextView.class);
    target.tvTabTotalWord = Utils.findRequiredViewAsType(source, R.id.tv_tab_total_word, "field 'tvTabTotalWord'", TextView.class);
    target.tvTabTotal = Utils.findRequiredViewAsType(source, R.id.tv_tab_total, "field 'tvTabTotal'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ScrollTabView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ll_* rows have no activity field; only their listener is set, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_familiar_word, "method 'onClick'");
    viewLlFamiliarWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect_word, "method 'onClick'");
    viewLlCollectWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_control_word, "method 'onClick'");
    viewLlControlWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_total_word, "method 'onClick'");
    viewLlTotalWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start button has no field either, only a listener.
    view = Utils.findRequiredView(source, R.id.btn_start, "method 'onClick'");
    viewBtnStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnglishWalkmanPrepareActivity target = this.target;
    // A second unbind throws instead of running, because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's references lets the views be collected while the activity object may
    // still live.
    target.ivClose = null;
    target.vpWords = null;
    target.tvTabFamiliarWord = null;
    target.tvTabFamiliar = null;
    target.tvTabControlWord = null;
    target.tvTabControl = null;
    target.tvTabCollectWord = null;
    target.tvTabCollect = null;
    target.tvTabTotalWord = null;
    target.tvTabTotal = null;
    target.tab = null;
    target.tvTitle = null;

    // Removing each listener frees the anonymous listener objects, which hold the activity through
    // target.
    viewLlFamiliarWord.setOnClickListener(null);
    viewLlFamiliarWord = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewLlCollectWord.setOnClickListener(null);
    viewLlCollectWord = null;
    viewLlControlWord.setOnClickListener(null);
    viewLlControlWord = null;
    viewLlTotalWord.setOnClickListener(null);
    viewLlTotalWord = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewBtnStart.setOnClickListener(null);
    viewBtnStart = null;
  }
}
