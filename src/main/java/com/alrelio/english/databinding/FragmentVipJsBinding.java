/*
 * Gives typed access to the views of fragment_vip_js, a layout with a web view, a content area and
 * error panels. Instances come from inflate, which builds a new tree, or bind, which wraps an
 * existing one. Each non-deprecated overload adds the default component and then calls the
 * deprecated overload, which reaches ViewDataBinding.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Exposes the views of fragment_vip_js that have ids. Each field is assigned once in the
 * constructor and is never null.
 */
public abstract class FragmentVipJsBinding extends ViewDataBinding {
  /**
   * Fields follow alphabetical order, as do the constructor parameters.
   */
  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlError;

  @NonNull
  public final RelativeLayout rlLoadError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvTips;

  /**
   * The web view in this tree, which is held like any other field.
   */
  @NonNull
  public final WebView wbVip;

  /**
   * Parameters must be passed in this order. tvMessage, tvReconnect and tvTips are all TextViews,
   * so passing two of them in swapped positions would still compile but leave each field pointing
   * at the other view.
   */
  protected FragmentVipJsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGift, RelativeLayout rlContent, RelativeLayout rlError,
      RelativeLayout rlLoadError, TextView tvMessage, TextView tvReconnect, TextView tvTips,
      WebView wbVip) {
    // Hands the local field count to the base class, which sizes its table of observed fields from
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.llGift = llGift;
    this.rlContent = rlContent;
    this.rlError = rlError;
    this.rlLoadError = rlLoadError;
    this.tvMessage = tvMessage;
    this.tvReconnect = tvReconnect;
    this.tvTips = tvTips;
    this.wbVip = wbVip;
  }

  @NonNull
  public static FragmentVipJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller must attach the
    // tree itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_vip_js and returns the binding built for its root, cast to this type.
    return ViewDataBinding.<FragmentVipJsBinding>inflateInternal(inflater, R.layout.fragment_vip_js, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVipJsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tree detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVipJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null and attachToRoot is always false here.
    return ViewDataBinding.<FragmentVipJsBinding>inflateInternal(inflater, R.layout.fragment_vip_js, null, false, component);
  }

  /**
   * Uses the default component, which is null unless one was set globally.
   */
  public static FragmentVipJsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVipJsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view.
    return (FragmentVipJsBinding)bind(component, view, R.layout.fragment_vip_js);
  }
}
