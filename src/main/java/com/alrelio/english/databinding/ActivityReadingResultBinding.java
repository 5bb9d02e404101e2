/*
 * Holds the id-bearing views of the reading-result screen as final fields. Static factories either
 * inflate activity_reading_result or wrap a view already inflated from it. The overloads that take
 * no component forward with DataBindingUtil.getDefaultComponent(), and those that take one call
 * inflateInternal with the layout id. bind follows the same pattern through the base class.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

/**
 * Views of activity_reading_result that have ids: score, answer card and the actions.
 */
public abstract class ActivityReadingResultBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView llBuyVip;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final NestedScrollView svAnswer;

  @NonNull
  public final TextView tvAnalysis;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCorrectNum;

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
   * Parameters map one-to-one onto the fields of the same name, in alphabetical order of field
   * name. With eight TextView parameters in a row, swapping two of them still compiles yet sends
   * each text to the wrong view. _localFieldCount is passed on for observable-field tracking.
   */
  protected ActivityReadingResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBg,
      ImageView ivFinish,
      ImageView llBuyVip,
      RecyclerView rvRecycler,
      NestedScrollView svAnswer,
      TextView tvAnalysis,
      TextView tvComplete,
      TextView tvCorrectNum,
      TextView tvName,
      TextView tvScore,
      TextView tvTag,
      TextView tvTime,
      TextView tvTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivFinish = ivFinish;
    this.llBuyVip = llBuyVip;
    this.rvRecycler = rvRecycler;
    this.svAnswer = svAnswer;
    this.tvAnalysis = tvAnalysis;
    this.tvComplete = tvComplete;
    this.tvCorrectNum = tvCorrectNum;
    this.tvName = tvName;
    this.tvScore = tvScore;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTips = tvTips;
  }

  @NonNull
  public static ActivityReadingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise root only supplies
    // layout params.
    return ViewDataBinding.<ActivityReadingResultBinding>inflateInternal(inflater, R.layout.activity_reading_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadingResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadingResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ActivityReadingResultBinding>inflateInternal(inflater, R.layout.activity_reading_result, null, false, component);
  }

  /**
   * Uses the default component, matching what the plain inflate overloads use.
   */
  public static ActivityReadingResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadingResultBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_reading_result inflation. The base bind finds that
    // layout's binding, and the cast narrows it to this type.
    return (ActivityReadingResultBinding)bind(component, view, R.layout.activity_reading_result);
  }
}
