/*
 * Gives the code activation screen typed access to its close image, code input field and activate
 * button, and supplies the inflate and bind methods that produce the binding. Every inflate
 * overload ends in inflateInternal with R.layout.activity_code, and bind wraps a root that was
 * already inflated from that layout.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Binding for R.layout.activity_code, the member-code input screen. There are no bindable variables, so this class only caches
 * view references.
 */
public abstract class ActivityCodeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnActivate;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView userinfoCloseIv;

  /**
   * Views are taken by position and stored once in final fields; there is nothing to recompute
   * later.
   */
  protected ActivityCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnActivate, EditText etCode, ImageView userinfoCloseIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActivate = btnActivate;
    this.etCode = etCode;
    this.userinfoCloseIv = userinfoCloseIv;
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to the given parent, and the binding is returned
    // rather than the parent.
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, so the caller must attach getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCodeBinding>inflateInternal(inflater, R.layout.activity_code, null, false, component);
  }

  /**
   * Reuses a binding already stored on the view if there is one, otherwise creates one; the view
   * must be the root of activity_code.
   */
  public static ActivityCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCodeBinding)bind(component, view, R.layout.activity_code);
  }
}
