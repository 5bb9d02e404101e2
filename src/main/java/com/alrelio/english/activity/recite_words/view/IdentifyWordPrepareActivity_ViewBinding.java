/*
 * Binds the views of an IdentifyWordPrepareActivity's layout to that activity's fields, and sends
 * clicks on seven views to its single onClick method. The constructor looks up each id under one
 * root view, throws if a required view is missing or has the wrong type, and stores the result in
 * the target. It also keeps its own references to the clickable views. unbind then clears the
 * target's fields, detaches every listener and drops those references. Construct it once, after
 * the activity's content is in place; a second unbind throws.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.coupon.tools.ScrollTabView;
import com.alrelio.english.view.RectProgressView;
import com.alrelio.english.view.TopBarView;

public class IdentifyWordPrepareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second unbind call is detected.
   */
  private IdentifyWordPrepareActivity target;

  /**
   * The clickable views are kept here apart from the target's fields so that unbind can still
   * reach them to remove their listeners after the fields are cleared.
   */
  private View btnUpdateVipView;

  private View btnPurchasedBookView;

  private View btnStartStudyView;

  /**
   * The four word-list rows have no field on the target, so these references are the only way
   * unbind can reach them.
   */
  private View llStrangerWordView;

  private View llFamiliarWordView;

  private View llControlWordView;

  private View llCollectWordView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window;
   * call this only after the content view is set, or the required lookups throw.
   */
  public IdentifyWordPrepareActivity_ViewBinding(IdentifyWordPrepareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentifyWordPrepareActivity_ViewBinding(final IdentifyWordPrepareActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class; the quoted
    // text names the field in that error message.
    target.vpWords = Utils.findRequiredViewAsType(source, R.id.vp_words, "field 'vpWords'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ScrollTabView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopBarView.class);
    target.ivLoad = Utils.findRequiredViewAsType(source, R.id.iv_load, "field 'ivLoad'", ImageView.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
    target.ivWordBook = Utils.findRequiredViewAsType(source, R.id.iv_word_book, "field 'ivWordBook'", ImageView.class);
    target.tvWordBookTitle = Utils.findRequiredViewAsType(source, R.id.tv_word_book_title, "field 'tvWordBookTitle'", TextView.class);
    target.tvWordBookNum = Utils.findRequiredViewAsType(source, R.id.tv_word_book_num, "field 'tvWordBookNum'", TextView.class);
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    target.sbWordBook = Utils.findRequiredViewAsType(source, R.id.sb_word_book, "field 'sbWordBook'", RectProgressView.class);
    target.tvGraspNum = Utils.findRequiredViewAsType(source, R.id.tv_grasp_num, "field 'tvGraspNum'", TextView.class);
    target.tvFamiliarNum = Utils.findRequiredViewAsType(source, R.id.tv_familiar_num, "field 'tvFamiliarNum'", TextView.class);
    target.tvStrangerNum = Utils.findRequiredViewAsType(source, R.id.tv_stranger_num, "field 'tvStrangerNum'", TextView.class);
    target.tvTabStrangerNum = Utils.findRequiredViewAsType(source, R.id.tv_tab_stranger_num, "field 'tvTabStrangerNum'", TextView.class);
    target.tvTabFamiliarWord = Utils.findRequiredViewAsType(source, R.id.tv_tab_familiar_word, "field 'tvTabFamiliarWord'", TextView.class);
    target.tvTabControlWord = Utils.findRequiredViewAsType(source, R.id.tv_tab_control_word, "field 'tvTabControlWord'", TextView.class);
    target.tvTabCollectWord = Utils.findRequiredViewAsType(source, R.id.tv_tab_collect_word, "field 'tvTabCollectWord'", TextView.class);
    // The view is found once as a plain View and then cast, so the same instance gets both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_update_vip, "field 'btnUpdateVip' and method 'onClick'");
    target.btnUpdateVip = Utils.castView(view, R.id.btn_update_vip, "field 'btnUpdateVip'", Button.class);
    btnUpdateVipView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // re-enable posted to the main thread runs, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so target.onClick has to tell the seven sources
        // apart by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_purchased_book, "field 'btnPurchasedBook' and method 'onClick'");
    target.btnPurchasedBook = Utils.castView(view, R.id.btn_purchased_book, "field 'btnPurchasedBook'", Button.class);
    btnPurchasedBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_study, "field 'btnStartStudy' and method 'onClick'");
    target.btnStartStudy = Utils.castView(view, R.id.btn_start_study, "field 'btnStartStudy'", Button.class);
    btnStartStudyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a click handler is bound here, no field, so the error text mentions just the method.
    view = Utils.findRequiredView(source, R.id.ll_stranger_word, "method 'onClick'");
    llStrangerWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_familiar_word, "method 'onClick'");
    llFamiliarWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_control_word, "method 'onClick'");
    llControlWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect_word, "method 'onClick'");
    llCollectWordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdentifyWordPrepareActivity target = this.target;
    // this.target is cleared first, so any later unbind call fails here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.vpWords = null;
    target.tab = null;
    target.topBar = null;
    target.ivLoad = null;
    target.rlLoad = null;
    target.ivWordBook = null;
    target.tvWordBookTitle = null;
    target.tvWordBookNum = null;
    target.tvPractice = null;
    target.sbWordBook = null;
    target.tvGraspNum = null;
    target.tvFamiliarNum = null;
    target.tvStrangerNum = null;
    target.tvTabStrangerNum = null;
    target.tvTabFamiliarWord = null;
    target.tvTabControlWord = null;
    target.tvTabCollectWord = null;
    target.btnUpdateVip = null;
    target.btnPurchasedBook = null;
    target.btnStartStudy = null;

    // Each anonymous listener captures the target; removing them means views that outlive the
    // binding no longer keep the activity reachable.
    btnUpdateVipView.setOnClickListener(null);
    btnUpdateVipView = null;
    btnPurchasedBookView.setOnClickListener(null);
    btnPurchasedBookView = null;
    btnStartStudyView.setOnClickListener(null);
    btnStartStudyView = null;
    llStrangerWordView.setOnClickListener(null);
    llStrangerWordView = null;
    llFamiliarWordView.setOnClickListener(null);
    llFamiliarWordView = null;
    llControlWordView.setOnClickListener(null);
    llControlWordView = null;
    llCollectWordView.setOnClickListener(null);
    llCollectWordView = null;
  }
}
