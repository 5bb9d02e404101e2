/*
 * Holds typed references to the answer-selection screen's views and creates them from
 * fragment_select_answer. Each subclass fills every field once through the protected constructor.
 * Callers get an instance from inflate, which builds a new view tree, or from bind, which wraps a
 * tree that already exists. Each non-deprecated overload only adds the default component and hands
 * off to its deprecated twin, which is the one that reaches ViewDataBinding.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Views of fragment_select_answer that have ids: the question, its four options and the analysis.
 */
public abstract class FragmentSelectAnswerBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, and the constructor takes the views in that same
   * order.
   */
  @NonNull
  public final ImageView ivBuyVip;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llOptionA;

  @NonNull
  public final LinearLayout llOptionB;

  @NonNull
  public final LinearLayout llOptionC;

  @NonNull
  public final LinearLayout llOptionD;

  @NonNull
  public final TextView tvA;

  @NonNull
  public final TextView tvAnalyse;

  @NonNull
  public final TextView tvB;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvD;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvSelectA;

  @NonNull
  public final TextView tvSelectB;

  @NonNull
  public final TextView tvSelectC;

  @NonNull
  public final TextView tvSelectD;

  @NonNull
  public final TextView tvTitle;

  /**
   * A subclass must pass views in parameter order. Swapping two of one type, such as tvA and tvB,
   * would still compile, but each field would then point at the other view.
   */
  protected FragmentSelectAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBuyVip,
      ImageView ivImage,
      LinearLayout llAnalysis,
      LinearLayout llOptionA,
      LinearLayout llOptionB,
      LinearLayout llOptionC,
      LinearLayout llOptionD,
      TextView tvA,
      TextView tvAnalyse,
      TextView tvB,
      TextView tvC,
      TextView tvD,
      TextView tvLine,
      TextView tvSelectA,
      TextView tvSelectB,
      TextView tvSelectC,
      TextView tvSelectD,
      TextView tvTitle) {
    // The local field count goes straight to the base class, which sizes its table of observed
    // fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBuyVip = ivBuyVip;
    this.ivImage = ivImage;
    this.llAnalysis = llAnalysis;
    this.llOptionA = llOptionA;
    this.llOptionB = llOptionB;
    this.llOptionC = llOptionC;
    this.llOptionD = llOptionD;
    this.tvA = tvA;
    this.tvAnalyse = tvAnalyse;
    this.tvB = tvB;
    this.tvC = tvC;
    this.tvD = tvD;
    this.tvLine = tvLine;
    this.tvSelectA = tvSelectA;
    this.tvSelectB = tvSelectB;
    this.tvSelectC = tvSelectC;
    this.tvSelectD = tvSelectD;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates fragment_select_answer with root as the parent. When attachToRoot is false, root only
   * supplies layout parameters and the caller must add the returned tree itself.
   */
  @NonNull
  public static FragmentSelectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component last set globally, or null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding for the new tree, typed as
    // this class.
    return ViewDataBinding.<FragmentSelectAnswerBinding>inflateInternal(inflater, R.layout.fragment_select_answer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is not attached anywhere and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null and attachToRoot is always false here, whatever component is
    // passed.
    return ViewDataBinding.<FragmentSelectAnswerBinding>inflateInternal(inflater, R.layout.fragment_select_answer, null, false, component);
  }

  /**
   * Wraps an existing tree instead of inflating one, so view should be the root of a
   * fragment_select_answer tree.
   */
  public static FragmentSelectAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (FragmentSelectAnswerBinding)bind(component, view, R.layout.fragment_select_answer);
  }
}
