/*
 * Exposes the id-bearing views of activity_reading_answer_analysis as final fields. Static
 * factories either inflate a fresh copy of that layout or wrap a root view already inflated from
 * it. Each inflate overload ends in inflateInternal with that layout id, and the overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). A concrete subclass fills the fields
 * through the protected constructor.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;

/**
 * Views of activity_reading_answer_analysis that have ids: the passage with its analysis and the answered questions.
 */
public abstract class ActivityReadingAnswerAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivHandler;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RecyclerView slText;

  @NonNull
  public final TextView tvAnswerCard;

  @NonNull
  public final TextView tvAnswerCardTop;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView tvChangeReadingMaterial;

  @NonNull
  public final TextView tvMaterialNum;

  @NonNull
  public final ViewPager vpSelectAnswer;

  /**
   * Each parameter is stored in the field of the same name. The caller must pass views in exactly
   * this order. Swapping two parameters of one type, such as two of the four ImageViews, still
   * compiles but leaves those fields pointing at each other's views. _localFieldCount tells the
   * base class how many observable fields to track.
   */
  protected ActivityReadingAnswerAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFinish,
      ImageView ivHandler,
      ImageView ivLeftArrow,
      ImageView ivRightArrow,
      RelativeLayout rlAnswer,
      RecyclerView slText,
      TextView tvAnswerCard,
      TextView tvAnswerCardTop,
      TextView tvBuyVip,
      TextView tvChangeReadingMaterial,
      TextView tvMaterialNum,
      ViewPager vpSelectAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinish = ivFinish;
    this.ivHandler = ivHandler;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.rlAnswer = rlAnswer;
    this.slText = slText;
    this.tvAnswerCard = tvAnswerCard;
    this.tvAnswerCardTop = tvAnswerCardTop;
    this.tvBuyVip = tvBuyVip;
    this.tvChangeReadingMaterial = tvChangeReadingMaterial;
    this.tvMaterialNum = tvMaterialNum;
    this.vpSelectAnswer = vpSelectAnswer;
  }

  @NonNull
  public static ActivityReadingAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params, and the caller adds the
    // returned binding's root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadingAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReadingAnswerAnalysisBinding>inflateInternal(inflater, R.layout.activity_reading_answer_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadingAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadingAnswerAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the inflated root has no container layout
    // params until it is added somewhere.
    return ViewDataBinding.<ActivityReadingAnswerAnalysisBinding>inflateInternal(inflater, R.layout.activity_reading_answer_analysis, null, false, component);
  }

  public static ActivityReadingAnswerAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadingAnswerAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated activity_reading_answer_analysis. The base bind looks
    // up the binding for that layout, and the cast narrows it to this type.
    return (ActivityReadingAnswerAnalysisBinding)bind(component, view, R.layout.activity_reading_answer_analysis);
  }
}
