/*
 * Connects WordPassPrepareActivity's annotated fields to views found by id, and routes clicks on
 * five views to its single onClick switch. Each clickable view is also kept in a field here so
 * unbind can detach its listener. unbind nulls the activity's view fields and these references,
 * and works only once.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.coupon.tools.UiStateView;
import com.alrelio.english.view.PassSituationChartView;

public class WordPassPrepareActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private WordPassPrepareActivity target;

  /**
   * Clickable views are held here so their listeners can be removed in unbind, after the activity
   * fields are already cleared.
   */
  private View btnVipView;
  private View btnPassView;
  private View tvTitleView;
  private View btnStartPassView;
  private View ivCloseView;

  public WordPassPrepareActivity_ViewBinding(WordPassPrepareActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public WordPassPrepareActivity_ViewBinding(final WordPassPrepareActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is missing from the layout
    // or has the wrong type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.chatView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatView'", PassSituationChartView.class);
    target.uiStateView = Utils.findRequiredViewAsType(source, R.id.ui_state_view, "field 'uiStateView'", UiStateView.class);
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_vip, "field 'btnVip' and method 'onClick'");
    target.btnVip = Utils.castView(view, R.id.btn_vip, "field 'btnVip'", Button.class);
    btnVipView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pass, "field 'btnPass' and method 'onClick'");
    target.btnPass = Utils.castView(view, R.id.btn_pass, "field 'btnPass'", Button.class);
    btnPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFamiliarNum = Utils.findRequiredViewAsType(source, R.id.tv_familiar_num, "field 'tvFamiliarNum'", TextView.class);
    target.tvGrasped = Utils.findRequiredViewAsType(source, R.id.tv_grasped, "field 'tvGrasped'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPassNum = Utils.findRequiredViewAsType(source, R.id.tv_pass_num, "field 'tvPassNum'", TextView.class);
    target.tvAccuracy = Utils.findRequiredViewAsType(source, R.id.tv_accuracy, "field 'tvAccuracy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start_pass, "field 'btnStartPass' and method 'onClick'");
    target.btnStartPass = Utils.castView(view, R.id.btn_start_pass, "field 'btnStartPass'", Button.class);
    btnStartPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_close has no field in the activity; only its click is bound, so this reference exists
    // solely for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WordPassPrepareActivity target = this.target;
    // Guards against a second unbind, which would otherwise fail on the already-cleared view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.chatView = null;
    target.uiStateView = null;
    target.rlLoad = null;
    target.btnVip = null;
    target.btnPass = null;
    target.tvFamiliarNum = null;
    target.tvGrasped = null;
    target.tvTitle = null;
    target.tvPassNum = null;
    target.tvAccuracy = null;
    target.btnStartPass = null;

    // Detaching listeners stops these views from calling back into the activity after unbinding.
    btnVipView.setOnClickListener(null);
    btnVipView = null;
    btnPassView.setOnClickListener(null);
    btnPassView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    btnStartPassView.setOnClickListener(null);
    btnStartPassView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
