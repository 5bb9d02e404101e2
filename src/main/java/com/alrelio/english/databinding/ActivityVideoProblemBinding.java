/*
 * Offers typed access to the back text view and the content container of activity_video_problem.
 * Instances come either from inflating the layout through the inflate overloads or from binding an
 * already inflated root. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and defer to their deprecated twins, which pass the layout
 * id to ViewDataBinding.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Binding for R.layout.activity_video_problem, the common-questions screen: a back button and the
 * container the questions and answers are added to. There are no bindable variables.
 */
public abstract class ActivityVideoProblemBinding extends ViewDataBinding {
  @NonNull
  public final TextView problemBack;

  @NonNull
  public final LinearLayout problemContent;

  /**
   * Receives views already found by the generated subclass and stores each in a final field;
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ActivityVideoProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView problemBack, LinearLayout problemContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.problemBack = problemBack;
    this.problemContent = problemContent;
  }

  @NonNull
  public static ActivityVideoProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_video_problem with root as parent; with attachToRoot false the root only
    // lends layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityVideoProblemBinding>inflateInternal(inflater, R.layout.activity_video_problem, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityVideoProblemBinding>inflateInternal(inflater, R.layout.activity_video_problem, null, false, component);
  }

  public static ActivityVideoProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_video_problem, whose layout id selects
    // the binding class to create.
    return (ActivityVideoProblemBinding)bind(component, view, R.layout.activity_video_problem);
  }
}
