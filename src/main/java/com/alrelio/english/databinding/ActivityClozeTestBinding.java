/*
 * Exposes the id-bearing views of the cloze test screen as final, non-null fields, and provides
 * the inflate and bind entry points that create them. Whichever inflate overload a caller picks
 * ends in inflateInternal with R.layout.activity_cloze_test. ActivityClozeTestBindingImpl then
 * fills the fields by calling the constructor with views found in the inflated tree. Apart from
 * storing these references, the class adds no behaviour of its own, and callers read and change
 * the views directly.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;

/**
 * Views of activity_cloze_test that have ids: the passage with its blanks, the answer panel with the question pager and the navigation bar.
 */
public abstract class ActivityClozeTestBinding extends ViewDataBinding {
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

  /**
   * A RecyclerView held inside svAnswer's layout slot order; its adapter and layout manager are
   * set by the caller, not by the binding.
   */
  @NonNull
  public final RecyclerView slText;

  @NonNull
  public final NestedScrollView svAnswer;

  @NonNull
  public final TextView tvAnswerCard;

  @NonNull
  public final TextView tvCommitSheets;

  @NonNull
  public final TextView tvCompleteNum;

  @NonNull
  public final TextView tvCurrentIndex;

  @NonNull
  public final TextView tvCurrentQuestion;

  @NonNull
  public final TextView tvTime;

  /**
   * The androidx.viewpager ViewPager, not ViewPager2, so it takes a PagerAdapter.
   */
  @NonNull
  public final ViewPager vpSelectAnswer;

  /**
   * Fifteen views arrive by position, six of them TextViews in a row, so reordering any two would
   * compile and swap fields silently.
   */
  protected ActivityClozeTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFinish,
      ImageView ivHandler,
      ImageView ivLeftArrow,
      ImageView ivRightArrow,
      ProgressBar pbCurrent,
      RelativeLayout rlAnswer,
      RecyclerView slText,
      NestedScrollView svAnswer,
      TextView tvAnswerCard,
      TextView tvCommitSheets,
      TextView tvCompleteNum,
      TextView tvCurrentIndex,
      TextView tvCurrentQuestion,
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
    this.svAnswer = svAnswer;
    this.tvAnswerCard = tvAnswerCard;
    this.tvCommitSheets = tvCommitSheets;
    this.tvCompleteNum = tvCompleteNum;
    this.tvCurrentIndex = tvCurrentIndex;
    this.tvCurrentQuestion = tvCurrentQuestion;
    this.tvTime = tvTime;
    this.vpSelectAnswer = vpSelectAnswer;
  }

  /**
   * Passes the default component, which is null unless DataBindingUtil.setDefaultComponent was
   * called.
   */
  @NonNull
  public static ActivityClozeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClozeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to the given parent, and the binding is returned
    // rather than the parent.
    return ViewDataBinding.<ActivityClozeTestBinding>inflateInternal(inflater, R.layout.activity_cloze_test, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a window
   * or container itself.
   */
  @NonNull
  public static ActivityClozeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityClozeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityClozeTestBinding>inflateInternal(inflater, R.layout.activity_cloze_test, null, false, component);
  }

  /**
   * Reuses the binding already stored on the view if there is one, otherwise creates one; the view
   * must be the root of activity_cloze_test.
   */
  public static ActivityClozeTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClozeTestBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityClozeTestBinding)bind(component, view, R.layout.activity_cloze_test);
  }
}
