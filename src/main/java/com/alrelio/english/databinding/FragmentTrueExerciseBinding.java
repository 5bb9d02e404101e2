/*
 * Holds typed references to the views of fragment_true_exercise and creates them through
 * ViewDataBinding. Each subclass supplies every view once through the protected constructor. The
 * inflate overloads build a fresh tree, while bind wraps a tree that already exists. Each plain
 * overload adds the default component and then defers to its deprecated counterpart, which does
 * the work.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;

/**
 * Views of fragment_true_exercise that have ids: the reading and cloze tabs with their progress, the VIP button and the pager.
 */
public abstract class FragmentTrueExerciseBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, and the constructor parameters repeat that order,
   * so subclasses must pass views in it.
   */
  @NonNull
  public final View clozeTestLine;

  @NonNull
  public final ProgressBar pbCloze;

  @NonNull
  public final ProgressBar pbReading;

  @NonNull
  public final View readingLine;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView tvClozeDoneNum;

  @NonNull
  public final TextView tvClozeTest;

  @NonNull
  public final TextView tvJoinVip;

  @NonNull
  public final TextView tvReading;

  @NonNull
  public final TextView tvReadingDoneNum;

  @NonNull
  public final ViewPager vpSheetList;

  /**
   * clozeTestLine and readingLine are typed as plain View, so the layout may use any view class
   * under those ids.
   */
  protected FragmentTrueExerciseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clozeTestLine,
      ProgressBar pbCloze,
      ProgressBar pbReading,
      View readingLine,
      RelativeLayout rl1,
      TextView tvClozeDoneNum,
      TextView tvClozeTest,
      TextView tvJoinVip,
      TextView tvReading,
      TextView tvReadingDoneNum,
      ViewPager vpSheetList) {
    // The local field count passed here sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clozeTestLine = clozeTestLine;
    this.pbCloze = pbCloze;
    this.pbReading = pbReading;
    this.readingLine = readingLine;
    this.rl1 = rl1;
    this.tvClozeDoneNum = tvClozeDoneNum;
    this.tvClozeTest = tvClozeTest;
    this.tvJoinVip = tvJoinVip;
    this.tvReading = tvReading;
    this.tvReadingDoneNum = tvReadingDoneNum;
    this.vpSheetList = vpSheetList;
  }

  @NonNull
  public static FragmentTrueExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the tree is added to root. If it is false, root only provides
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrueExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_true_exercise and returns the binding made for its root, cast to this
    // type.
    return ViewDataBinding.<FragmentTrueExerciseBinding>inflateInternal(inflater, R.layout.fragment_true_exercise, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTrueExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree stays detached until the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTrueExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null and attachToRoot is always false here, so only the component
    // varies.
    return ViewDataBinding.<FragmentTrueExerciseBinding>inflateInternal(inflater, R.layout.fragment_true_exercise, null, false, component);
  }

  /**
   * Uses the default component, which is null unless one was set globally.
   */
  public static FragmentTrueExerciseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTrueExerciseBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for an existing view, which should be a root inflated from
    // fragment_true_exercise. The library picks the binding from this layout id.
    return (FragmentTrueExerciseBinding)bind(component, view, R.layout.fragment_true_exercise);
  }
}
