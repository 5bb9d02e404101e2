/*
 * Declares the views and inputs of the view_bar_au layout: an ImageView imgStart, a SeekBar and a
 * TextView tvTimeAu. They are driven by three ObservableInt values (position, state, duration) and
 * an AuBar.AuBarHandler. The setters are abstract so the concrete subclass can register observers
 * and mark what must be recomputed, while the getters just return the last value set. The static
 * inflate and bind methods route through ViewDataBinding with the layout id.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;
import com.alrelio.english.video.view.AuBar;

public abstract class ViewBarAuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgStart;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView tvTimeAu;

  /**
   * Bindable inputs stored by the subclass setters; any of them may be null, and the subclass
   * reads a null ObservableInt as 0.
   */
  @Bindable
  protected ObservableInt mPosition;

  @Bindable
  protected AuBar.AuBarHandler mHandler;

  @Bindable
  protected ObservableInt mState;

  @Bindable
  protected ObservableInt mDuration;

  protected ViewBarAuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgStart, SeekBar seekbar, TextView tvTimeAu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgStart = imgStart;
    this.seekbar = seekbar;
    this.tvTimeAu = tvTimeAu;
  }

  /**
   * The subclass also subscribes to the given observable, so later set() calls on it trigger a
   * rebind.
   */
  public abstract void setPosition(@Nullable ObservableInt position);

  @Nullable
  public ObservableInt getPosition() {
    return mPosition;
  }

  /**
   * The handler is stored without observation; only assigning a new handler causes a rebind.
   */
  public abstract void setHandler(@Nullable AuBar.AuBarHandler handler);

  @Nullable
  public AuBar.AuBarHandler getHandler() {
    return mHandler;
  }

  public abstract void setState(@Nullable ObservableInt state);

  @Nullable
  public ObservableInt getState() {
    return mState;
  }

  public abstract void setDuration(@Nullable ObservableInt duration);

  @Nullable
  public ObservableInt getDuration() {
    return mDuration;
  }

  @NonNull
  public static ViewBarAuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBarAuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With no parent, the root comes back detached for the caller to add.
    return ViewDataBinding.<ViewBarAuBinding>inflateInternal(inflater, R.layout.view_bar_au, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBarAuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBarAuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBarAuBinding>inflateInternal(inflater, R.layout.view_bar_au, null, false, component);
  }

  public static ViewBarAuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBarAuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_bar_au.
    return (ViewBarAuBinding)bind(component, view, R.layout.view_bar_au);
  }
}
