/*
 * Gives a typed reference to the WebView wb_business of activity_business and static ways to get
 * the binding. The inflate overloads without a component pass DataBindingUtil's default component
 * to the deprecated ones, which inflate R.layout.activity_business through inflateInternal; bind
 * wraps a view already inflated from that layout.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Binding for R.layout.activity_business, the business cooperation page. There are no bindable variables, so this class only caches
 * view references.
 */
public abstract class ActivityBusinessBinding extends ViewDataBinding {
  @NonNull
  public final WebView wbBusiness;

  /**
   * ActivityBusinessBindingImpl passes 0 observable fields and the WebView found in slot 1.
   */
  protected ActivityBusinessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView wbBusiness) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wbBusiness = wbBusiness;
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed to the inflater as given.
    return ViewDataBinding.<ActivityBusinessBinding>inflateInternal(inflater, R.layout.activity_business, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached to any container.
    return ViewDataBinding.<ActivityBusinessBinding>inflateInternal(inflater, R.layout.activity_business, null, false, component);
  }

  /**
   * For a view already inflated from activity_business.
   */
  public static ActivityBusinessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id being activity_business, whose binding is this class.
    return (ActivityBusinessBinding)bind(component, view, R.layout.activity_business);
  }
}
