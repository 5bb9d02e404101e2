/*
 * Gives typed, final references to the close icon, the list and the ICP text of activity_aboutus,
 * and static ways to get such a binding. The inflate overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads that take one, which inflate
 * R.layout.activity_aboutus through inflateInternal. bind wraps a view already inflated from that
 * layout. ActivityAboutusBindingImpl fills the fields from the views it finds by id.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Binding for R.layout.activity_aboutus, the about-us screen. There are no bindable variables, so this class only caches
 * view references.
 */
public abstract class ActivityAboutusBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAbout;

  @NonNull
  public final TextView tvIcp;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ActivityAboutusBindingImpl passes 0.
   */
  protected ActivityAboutusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvAbout, TextView tvIcp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvAbout = rvAbout;
    this.tvIcp = tvIcp;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers that set no global component get the same
    // result as the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return ViewDataBinding.<ActivityAboutusBinding>inflateInternal(inflater, R.layout.activity_aboutus, null, false, component);
  }

  /**
   * For a view already inflated from activity_aboutus; the layout id passed on selects which
   * binding class is built for it.
   */
  public static ActivityAboutusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id given is activity_aboutus, whose binding is this class.
    return (ActivityAboutusBinding)bind(component, view, R.layout.activity_aboutus);
  }
}
