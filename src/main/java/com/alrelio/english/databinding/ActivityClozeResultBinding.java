/*
 * Exposes the eighteen views of the cloze result layout as public final fields and provides static
 * factories for that layout. All inflate overloads reach inflateInternal with
 * activity_cloze_result, and both bind overloads pass that layout id to ViewDataBinding.bind.
 * Overloads without a component supply DataBindingUtil.getDefaultComponent(). The constructor is
 * protected and assigns each field once, so an instance only comes from a subclass produced by
 * these calls.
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

import com.alrelio.english.R;

public abstract class ActivityClozeResultBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView gvSelect;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final LinearLayout llAnswerContent;

  @NonNull
  public final ImageView llBuyVip;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView svAnswer;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCorrectNum;

  @NonNull
  public final TextView tvExerciseNum;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameters follow field order. Every field is final and set exactly once here, so a subclass
   * must supply all eighteen views in this order. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityClozeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView gvSelect, ImageView ivBg, ImageView ivFinish, LinearLayout llAnswerContent,
      ImageView llBuyVip, RelativeLayout rlAnswer, RelativeLayout rlTitle,
      NestedScrollView svAnswer, TextView tvAnalysis, TextView tvComplete, TextView tvCorrectNum,
      TextView tvExerciseNum, TextView tvLine, TextView tvName, TextView tvScore, TextView tvTag,
      TextView tvTime, TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gvSelect = gvSelect;
    this.ivBg = ivBg;
    this.ivFinish = ivFinish;
    this.llAnswerContent = llAnswerContent;
    this.llBuyVip = llBuyVip;
    this.rlAnswer = rlAnswer;
    this.rlTitle = rlTitle;
    this.svAnswer = svAnswer;
    this.tvAnalysis = tvAnalysis;
    this.tvComplete = tvComplete;
    this.tvCorrectNum = tvCorrectNum;
    this.tvExerciseNum = tvExerciseNum;
    this.tvLine = tvLine;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  /**
   * Passes the parent and attach flag through with the default component. With attachToRoot false,
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityClozeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller choose the component. The three-argument overload
   * delegates here with the default component.
   */
  @NonNull
  @Deprecated
  public static ActivityClozeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityClozeResultBinding>inflateInternal(inflater, R.layout.activity_cloze_result, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityClozeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the one-argument form but takes an explicit component. It fixes parent to null and
   * attachToRoot to false.
   */
  @NonNull
  @Deprecated
  public static ActivityClozeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClozeResultBinding>inflateInternal(inflater, R.layout.activity_cloze_result, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_cloze_result instead of inflating a new one.
   */
  public static ActivityClozeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on bind returning a binding for the activity_cloze_result layout id.
   */
  @Deprecated
  public static ActivityClozeResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClozeResultBinding)bind(component, view, R.layout.activity_cloze_result);
  }
}
