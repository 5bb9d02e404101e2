/*
 * Exposes five views of fragment_paper as final fields and offers static ways to obtain a binding
 * for that layout. The inflate overloads without a component and the one-argument bind pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts. Those counterparts reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_paper.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

/**
 * Views of fragment_paper that have ids: the paper list, its empty state and the refresh button.
 */
public abstract class FragmentPaperBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlRefresh;

  @NonNull
  public final RecyclerView rvPaper;

  @NonNull
  public final TextView tvPaperLoad;

  @NonNull
  public final TextView tvRefresh;

  /**
   * Typed as a plain View, so only View methods such as visibility changes are available without a
   * cast.
   */
  @NonNull
  public final View viewNull;

  /**
   * Parameters run alphabetically by field name, and FragmentPaperBindingImpl passes slots 4, 1,
   * 3, 5 and 2 in that order.
   */
  protected FragmentPaperBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlRefresh,
      RecyclerView rvPaper,
      TextView tvPaperLoad,
      TextView tvRefresh,
      View viewNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlRefresh = rlRefresh;
    this.rvPaper = rvPaper;
    this.tvPaperLoad = tvPaperLoad;
    this.tvRefresh = tvRefresh;
    this.viewNull = viewNull;
  }

  @NonNull
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent root and the attachToRoot flag are handed to the LayoutInflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPaperBinding>inflateInternal(inflater, R.layout.fragment_paper, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and its XML layout parameters
    // are not applied.
    return ViewDataBinding.<FragmentPaperBinding>inflateInternal(inflater, R.layout.fragment_paper, null, false, component);
  }

  public static FragmentPaperBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaperBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_paper; the cast narrows the result of the runtime
    // lookup.
    return (FragmentPaperBinding)bind(component, view, R.layout.fragment_paper);
  }
}
