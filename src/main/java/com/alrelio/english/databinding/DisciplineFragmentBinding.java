/*
 * Gives typed access to the RecyclerView of discipline_fragment. An instance comes from inflating
 * the layout through an inflate overload, or from bind on a root that is already inflated.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and call
 * their deprecated twins, which pass R.layout.discipline_fragment to ViewDataBinding.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

/**
 * Binding for R.layout.discipline_fragment, the list of one video tab. There are no bindable
 * variables, so this class only caches the list view.
 */
public abstract class DisciplineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView disciplineRecyclerView;

  /**
   * Called by the generated subclass with the list view it found; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected DisciplineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView disciplineRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disciplineRecyclerView = disciplineRecyclerView;
  }

  @NonNull
  public static DisciplineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisciplineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters and the view is not added to it.
    return ViewDataBinding.<DisciplineFragmentBinding>inflateInternal(inflater, R.layout.discipline_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DisciplineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DisciplineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is detached until the caller adds it.
    return ViewDataBinding.<DisciplineFragmentBinding>inflateInternal(inflater, R.layout.discipline_fragment, null, false, component);
  }

  public static DisciplineFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DisciplineFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from discipline_fragment; the layout id picks the
    // binding class.
    return (DisciplineFragmentBinding)bind(component, view, R.layout.discipline_fragment);
  }
}
