/*
 * Connects MyWordActivity's view fields to the views of its layout and sends taps on six views to
 * the activity's onClick. The constructor finds each view under source, which is the window's
 * decor view when only the activity is given. It casts each view to its field's type and stores it
 * in the activity. Every clickable view is also kept here, so unbind can detach its listener.
 * unbind first marks the binding as released, then clears the activity's fields and removes those
 * listeners. A second call to unbind throws.
 */
package com.alrelio.english.activity.recite_words.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.alrelio.english.coupon.tools.ScrollTabView;
import com.alrelio.english.coupon.tools.UiStateView;
import com.alrelio.english.view.TopBarView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class MyWordActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released.
   */
  private MyWordActivity target;

  /**
   * Views that received a click listener. They are kept so unbind can reach them after the
   * activity's fields are cleared. btn_study is among them even though the activity has no field
   * for it.
   */
  private View viewLlFamiliarWord;
  private View viewLlControlWord;
  private View viewLlCollectWord;
  private View viewBtnStudy;
  private View viewTvAskTeacher;
  private View viewIvBanner;

  public MyWordActivity_ViewBinding(MyWordActivity target) {
    // The decor view covers the whole window, so the activity's content must be set before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  public MyWordActivity_ViewBinding(final MyWordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a wrong layout fails while binding.
    target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
    target.vpWords = Utils.findRequiredViewAsType(source, R.id.vp_words, "field 'vpWords'", ViewPager.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", ScrollTabView.class);
    target.tvFamiliarNum = Utils.findRequiredViewAsType(source, R.id.tv_familiar_num, "field 'tvFamiliarNum'", TextView.class);
    target.tvFamiliar = Utils.findRequiredViewAsType(source, R.id.tv_familiar, "field 'tvFamiliar'", TextView.class);
    // This row is stored in a field and also gets a listener, so the lookup and the cast are
    // split, and the view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_familiar_word, "field 'llFamiliarWord' and method 'onClick'");
    target.llFamiliarWord = Utils.castView(view, R.id.ll_familiar_word, "field 'llFamiliarWord'", LinearLayout.class);
    viewLlFamiliarWord = view;
    // All six listeners pass the tapped view to the same target.onClick. The debouncing listener
    // ignores a second tap that comes before the first has been dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvControlWord = Utils.findRequiredViewAsType(source, R.id.tv_control_word, "field 'tvControlWord'", TextView.class);
    target.tvControl = Utils.findRequiredViewAsType(source, R.id.tv_control, "field 'tvControl'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_control_word, "field 'llControlWord' and method 'onClick'");
    target.llControlWord = Utils.castView(view, R.id.ll_control_word, "field 'llControlWord'", LinearLayout.class);
    viewLlControlWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCollectNum = Utils.findRequiredViewAsType(source, R.id.tv_collect_num, "field 'tvCollectNum'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect_word, "field 'llCollectWord' and method 'onClick'");
    target.llCollectWord = Utils.castView(view, R.id.ll_collect_word, "field 'llCollectWord'", LinearLayout.class);
    viewLlCollectWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPassNum = Utils.findRequiredViewAsType(source, R.id.tv_pass_num, "field 'tvPassNum'", TextView.class);
    target.tvDefeat = Utils.findRequiredViewAsType(source, R.id.tv_defeat, "field 'tvDefeat'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvStrengthen = Utils.findRequiredViewAsType(source, R.id.tv_strengthen, "field 'tvStrengthen'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    // The ask-teacher text is both a field and a tap target, handled like the count rows.
    view = Utils.findRequiredView(source, R.id.tv_ask_teacher, "field 'tvAskTeacher' and method 'onClick'");
    target.tvAskTeacher = Utils.castView(view, R.id.tv_ask_teacher, "field 'tvAskTeacher'", TextView.class);
    viewTvAskTeacher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlLoad = Utils.findRequiredViewAsType(source, R.id.rl_load, "field 'rlLoad'", RelativeLayout.class);
    // The banner image is bound the same way as the ask-teacher text: a field plus a forwarded
    // tap.
    view = Utils.findRequiredView(source, R.id.iv_banner, "field 'ivBanner' and method 'onClick'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    viewIvBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.uiStateView = Utils.findRequiredViewAsType(source, R.id.ui_state_view, "field 'uiStateView'", UiStateView.class);
    // The study button gets only a listener; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_study, "method 'onClick'");
    viewBtnStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWordActivity target = this.target;
    // target is read and cleared before anything else, so a repeated unbind throws here and
    // changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views, which can then be
    // collected even while the activity object lives on.
    target.topBarView = null;
    target.vpWords = null;
    target.tab = null;
    target.tvFamiliarNum = null;
    target.tvFamiliar = null;
    target.llFamiliarWord = null;
    target.tvControlWord = null;
    target.tvControl = null;
    target.llControlWord = null;
    target.tvCollectNum = null;
    target.tvCollect = null;
    target.llCollectWord = null;
    target.tvPassNum = null;
    target.tvDefeat = null;
    target.tvRank = null;
    target.tvName = null;
    target.ivIcon = null;
    target.tvStrengthen = null;
    target.tvLevel = null;
    target.tvAskTeacher = null;
    target.rlLoad = null;
    target.ivBanner = null;
    target.uiStateView = null;

    // Detaching each listener frees the anonymous listeners, which hold the activity through
    // target. The kept references are then cleared.
    viewLlFamiliarWord.setOnClickListener(null);
    viewLlFamiliarWord = null;
    viewLlControlWord.setOnClickListener(null);
    viewLlControlWord = null;
    viewLlCollectWord.setOnClickListener(null);
    viewLlCollectWord = null;
    viewBtnStudy.setOnClickListener(null);
    viewBtnStudy = null;
    viewTvAskTeacher.setOnClickListener(null);
    viewTvAskTeacher = null;
    viewIvBanner.setOnClickListener(null);
    viewIvBanner = null;
  }
}
