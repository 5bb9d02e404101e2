/*
 * Holds typed references to the views of the include_our_app layout. That layout has four rows,
 * each a LinearLayout with an ImageView icon and a TextView title, inside the outer appLayout
 * container. The static inflate and bind methods pass the layout id to ViewDataBinding so the
 * library builds the concrete subclass, and the constructor only stores the views it is handed.
 * Callers then reach every view through the public final fields.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

public abstract class IncludeOurAppBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout app1;

  @NonNull
  public final ImageView app1Icon;

  @NonNull
  public final TextView app1title;

  @NonNull
  public final LinearLayout app2;

  @NonNull
  public final ImageView app2Icon;

  @NonNull
  public final TextView app2title;

  @NonNull
  public final LinearLayout app3;

  @NonNull
  public final ImageView app3Icon;

  @NonNull
  public final TextView app3title;

  @NonNull
  public final LinearLayout app4;

  @NonNull
  public final ImageView app4Icon;

  @NonNull
  public final TextView app4title;

  /**
   * Outer container for the four rows; in the concrete subclass it is the view taken from binding
   * slot 0.
   */
  @NonNull
  public final LinearLayout appLayout;

  /**
   * The subclass locates the views before calling this; keeping them in final fields means they
   * cannot be replaced after construction.
   */
  protected IncludeOurAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout app1, ImageView app1Icon, TextView app1title, LinearLayout app2,
      ImageView app2Icon, TextView app2title, LinearLayout app3, ImageView app3Icon,
      TextView app3title, LinearLayout app4, ImageView app4Icon, TextView app4title,
      LinearLayout appLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.app1 = app1;
    this.app1Icon = app1Icon;
    this.app1title = app1title;
    this.app2 = app2;
    this.app2Icon = app2Icon;
    this.app2title = app2title;
    this.app3 = app3;
    this.app3Icon = app3Icon;
    this.app3title = app3title;
    this.app4 = app4;
    this.app4Icon = app4Icon;
    this.app4title = app4title;
    this.appLayout = appLayout;
  }

  /**
   * These overloads fill in DataBindingUtil's default component and delegate to the forms that
   * take a component explicitly.
   */
  @NonNull
  public static IncludeOurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeOurAppBinding>inflateInternal(inflater, R.layout.include_our_app, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeOurAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeOurAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and no parent layout params are
    // applied to it.
    return ViewDataBinding.<IncludeOurAppBinding>inflateInternal(inflater, R.layout.include_our_app, null, false, component);
  }

  /**
   * Attaches to an already inflated view; the cast holds only for a view inflated from
   * include_our_app.
   */
  public static IncludeOurAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeOurAppBinding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeOurAppBinding)bind(component, view, R.layout.include_our_app);
  }
}
