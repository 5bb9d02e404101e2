/*
 * Gives typed access to the RecyclerView of the fragment_cloze_list layout and the static entry
 * points that create or recover a binding for it. Each inflate and bind overload either fills in
 * the default DataBindingComponent from DataBindingUtil or takes one explicitly. It then hands the
 * layout id to the ViewDataBinding helpers, which build the matching implementation class.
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
 * Views of fragment_cloze_list that have ids: the list of papers.
 */
public abstract class FragmentClozeListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view whose id is sheets_list.
   */
  @NonNull
  public final RecyclerView sheetsList;

  /**
   * _localFieldCount passes straight to ViewDataBinding; FragmentClozeListBindingImpl gives 0
   * because it watches no observable fields.
   */
  protected FragmentClozeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView sheetsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetsList = sheetsList;
  }

  @NonNull
  public static FragmentClozeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClozeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentClozeListBinding>inflateInternal(inflater, R.layout.fragment_cloze_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClozeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClozeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the XML layout parameters of the root are not applied until the caller adds
    // the view to a parent.
    return ViewDataBinding.<FragmentClozeListBinding>inflateInternal(inflater, R.layout.fragment_cloze_list, null, false, component);
  }

  public static FragmentClozeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClozeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_cloze_list; the cast narrows the general
    // binding that the layout id selects.
    return (FragmentClozeListBinding)bind(component, view, R.layout.fragment_cloze_list);
  }
}
