/*
 * Gives typed references to the title, the finish button, the icon list, the tips text and the
 * close icon of activity_activate_code, and static factories for the binding. The overloads
 * without a component forward DataBindingUtil's default component to the deprecated ones, which
 * inflate R.layout.activity_activate_code through inflateInternal. bind wraps a view already
 * inflated from that layout. ActivityActivateCodeBindingImpl fills all five fields from views
 * found by id.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Binding for R.layout.activity_activate_code, the member-code result screen. There are no bindable variables, so this class only caches
 * view references.
 */
public abstract class ActivityActivateCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView activateTitle;

  @NonNull
  public final Button btnComplete;

  @NonNull
  public final RecyclerView iconRecyclerView;

  @NonNull
  public final TextView tvTipsContents;

  @NonNull
  public final ImageView userinfoCloseIv;

  /**
   * Parameters come in alphabetical order of field name, not in the order the views are
   * registered; the subclass maps array slots onto them.
   */
  protected ActivityActivateCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activateTitle, Button btnComplete, RecyclerView iconRecyclerView, TextView tvTipsContents, ImageView userinfoCloseIv) {
    // _localFieldCount is the number of observable fields tracked; ActivityActivateCodeBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.activateTitle = activateTitle;
    this.btnComplete = btnComplete;
    this.iconRecyclerView = iconRecyclerView;
    this.tvTipsContents = tvTipsContents;
    this.userinfoCloseIv = userinfoCloseIv;
  }

  @NonNull
  public static ActivityActivateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so both public overloads end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the inflater unchanged.
    return ViewDataBinding.<ActivityActivateCodeBinding>inflateInternal(inflater, R.layout.activity_activate_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityActivateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityActivateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned root is not added to any container.
    return ViewDataBinding.<ActivityActivateCodeBinding>inflateInternal(inflater, R.layout.activity_activate_code, null, false, component);
  }

  /**
   * For a view already inflated from activity_activate_code.
   */
  public static ActivityActivateCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityActivateCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id naming this binding's layout.
    return (ActivityActivateCodeBinding)bind(component, view, R.layout.activity_activate_code);
  }
}
