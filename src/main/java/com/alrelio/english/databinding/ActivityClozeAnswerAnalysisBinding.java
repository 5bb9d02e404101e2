/*
 * Exposes the seventeen views of the cloze answer analysis layout as public final fields and
 * provides static factories for that layout. The inflate overloads differ only in parent, attach
 * flag and component. Those without a component pass DataBindingUtil.getDefaultComponent(), and
 * all of them reach inflateInternal with activity_cloze_answer_analysis. The bind overloads wrap a
 * view already inflated from that layout. Fields are set once in the protected constructor and
 * never change afterwards.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;

public abstract class ActivityClozeAnswerAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivHandler;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final LinearLayout llAnswerContent;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final LinearLayout rlSelect;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView slText;

  @NonNull
  public final NestedScrollView svAnswer;

  @NonNull
  public final TextView tvAnswerCard;

  @NonNull
  public final TextView tvAnswerCardTop;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvCurrentQuestion;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ViewPager vpSelectAnswer;

  /**
   * Parameters come in alphabetical field order, and a subclass must pass its views in that order.
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityClozeAnswerAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivFinish, ImageView ivHandler, ImageView ivLeftArrow,
      ImageView ivRightArrow, LinearLayout llAnswerContent, RelativeLayout rlAnswer,
      LinearLayout rlSelect, RelativeLayout rlTitle, RecyclerView slText, NestedScrollView svAnswer,
      TextView tvAnswerCard, TextView tvAnswerCardTop, TextView tvBuyVip, TextView tvCompleteNum,
      TextView tvCurrentQuestion, TextView tvName, ViewPager vpSelectAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinish = ivFinish;
    this.ivHandler = ivHandler;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.llAnswerContent = llAnswerContent;
    this.rlAnswer = rlAnswer;
    this.rlSelect = rlSelect;
    this.rlTitle = rlTitle;
    this.slText = slText;
    this.svAnswer = svAnswer;
    this.tvAnswerCard = tvAnswerCard;
    this.tvAnswerCardTop = tvAnswerCardTop;
    this.tvBuyVip = tvBuyVip;
    this.tvCompleteNum = tvCompleteNum;
    this.tvCurrentQuestion = tvCurrentQuestion;
    this.tvName = tvName;
    this.vpSelectAnswer = vpSelectAnswer;
  }

  /**
   * Passes root and attachToRoot through. When attachToRoot is false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityClozeAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller choose the component. The three-argument form delegates
   * here.
   */
  @NonNull
  @Deprecated
  public static ActivityClozeAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClozeAnswerAnalysisBinding>inflateInternal(inflater, R.layout.activity_cloze_answer_analysis, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the returned root has no container layout parameters until the caller
   * attaches it.
   */
  @NonNull
  public static ActivityClozeAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClozeAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClozeAnswerAnalysisBinding>inflateInternal(inflater, R.layout.activity_cloze_answer_analysis, null, false, component);
  }

  /**
   * Inflates nothing. It wraps a view already built from this layout, using the default component.
   */
  public static ActivityClozeAnswerAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes bind returns a binding for activity_cloze_answer_analysis.
   */
  @Deprecated
  public static ActivityClozeAnswerAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityClozeAnswerAnalysisBinding)bind(component, view, R.layout.activity_cloze_answer_analysis);
  }
}
