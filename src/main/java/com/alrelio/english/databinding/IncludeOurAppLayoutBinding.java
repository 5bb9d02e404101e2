/*
 * Exposes the views of include_our_app_layout: a nested IncludeOurAppBinding for the embedded
 * include_our_app block, and a RelativeLayout. The static inflate and bind methods hand the layout
 * id to ViewDataBinding, which builds the concrete subclass. The constructor only stores the two
 * references.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

public abstract class IncludeOurAppLayoutBinding extends ViewDataBinding {
  /**
   * The embedded layout's own binding, so its views are reached as includeIncludeOurApp.app1 and
   * so on rather than directly on this class.
   */
  @NonNull
  public final IncludeOurAppBinding includeIncludeOurApp;

  @NonNull
  public final RelativeLayout profileItemRecommend;

  protected IncludeOurAppLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeOurAppBinding includeIncludeOurApp, RelativeLayout profileItemRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeIncludeOurApp = includeIncludeOurApp;
    this.profileItemRecommend = profileItemRecommend;
  }

  /**
   * Default-component overloads delegate to the variants that take an explicit component.
   */
  @NonNull
  public static IncludeOurAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOurAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeOurAppLayoutBinding>inflateInternal(inflater, R.layout.include_our_app_layout, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeOurAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOurAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<IncludeOurAppLayoutBinding>inflateInternal(inflater, R.layout.include_our_app_layout, null, false, component);
  }

  public static IncludeOurAppLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOurAppLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeOurAppLayoutBinding)bind(component, view, R.layout.include_our_app_layout);
  }
}
