/*
 * Exposes the id-bearing views of activity_reading_test as final fields: the passage list, the
 * answer panel with its pager and arrows, and the progress and timer views. Static factories
 * inflate that layout or wrap a view already inflated from it. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent(), and every inflate path ends in inflateInternal with
 * the layout id.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
 * Views of activity_reading_test that have ids: the passage, the answer panel with the question pager and the navigation bar.
 */
public abstract class ActivityReadingTestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivHandler;

  @NonNull
  public final ImageView ivLeftArrow;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final ProgressBar pbCurrent;

  @NonNull
  public final RelativeLayout rlAnswer;

  @NonNull
  public final RecyclerView slText;

  @NonNull
  public final TextView tvAnswerCard;

  @NonNull
  public final TextView tvChangeReadingMaterial;

  @NonNull
  public final TextView tvCommitSheets;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView tvMaterialNum;

  @NonNull
  public final TextView tvNextMaterial;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ViewPager vpSelectAnswer;

  /**
   * Fifteen parameters are stored one-to-one in the fields of the same name, in alphabetical
   * order. Six TextViews and four ImageViews sit next to each other, so reordering within one type
   * compiles but binds fields to the wrong views. _localFieldCount is passed on for
   * observable-field tracking.
   */
  protected ActivityReadingTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFinish,
      ImageView ivHandler,
      ImageView ivLeftArrow,
      ImageView ivRightArrow,
      ProgressBar pbCurrent,
      RelativeLayout rlAnswer,
      RecyclerView slText,
      TextView tvAnswerCard,
      TextView tvChangeReadingMaterial,
      TextView tvCommitSheets,
      TextView tvCurrentIndex,
      TextView tvMaterialNum,
      TextView tvNextMaterial,
      TextView tvTime,
      ViewPager vpSelectAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFinish = ivFinish;
    this.ivHandler = ivHandler;
    this.ivLeftArrow = ivLeftArrow;
    this.ivRightArrow = ivRightArrow;
    this.pbCurrent = pbCurrent;
    this.rlAnswer = rlAnswer;
    this.slText = slText;
    this.tvAnswerCard = tvAnswerCard;
    this.tvChangeReadingMaterial = tvChangeReadingMaterial;
    this.tvCommitSheets = tvCommitSheets;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvMaterialNum = tvMaterialNum;
    this.tvNextMaterial = tvNextMaterial;
    this.tvTime = tvTime;
    this.vpSelectAnswer = vpSelectAnswer;
  }

  @NonNull
  public static ActivityReadingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. The four-argument overload then inflates and, when
    // attachToRoot is true, adds the result to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. When it is not null and attachToRoot is false, it only supplies layout
    // params for the inflated view.
    return ViewDataBinding.<ActivityReadingTestBinding>inflateInternal(inflater, R.layout.activity_reading_test, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReadingTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReadingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityReadingTestBinding>inflateInternal(inflater, R.layout.activity_reading_test, null, false, component);
  }

  public static ActivityReadingTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReadingTestBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_reading_test inflation. The base bind finds that
    // layout's binding, and the cast narrows it to this type.
    return (ActivityReadingTestBinding)bind(component, view, R.layout.activity_reading_test);
  }
}
