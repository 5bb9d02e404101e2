/*
 * Declares the views and inputs of the view_bubble_au layout: a TextView bubbleTime and an
 * ImageView bubbleWave, fed by three ObservableInt values (position, state, duration) and an
 * AuBubble.BubbleHandler. The setters are abstract and left to a concrete subclass, while the
 * getters return whatever was last set, possibly null. The static inflate and bind methods pass
 * the layout id to ViewDataBinding.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;
import com.alrelio.english.video.view.AuBubble;

public abstract class ViewBubbleAuBinding extends ViewDataBinding {
  @NonNull
  public final TextView bubbleTime;

  @NonNull
  public final ImageView bubbleWave;

  /**
   * Bindable inputs written only through the subclass setters; each getter below returns the
   * stored reference unchanged.
   */
  @Bindable
  protected ObservableInt mPosition;

  @Bindable
  protected AuBubble.BubbleHandler mHandler;

  @Bindable
  protected ObservableInt mState;

  @Bindable
  protected ObservableInt mDuration;

  protected ViewBubbleAuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bubbleTime, ImageView bubbleWave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleTime = bubbleTime;
    this.bubbleWave = bubbleWave;
  }

  /**
   * Abstract, leaving storage and any observation of the value to the concrete subclass.
   */
  public abstract void setPosition(@Nullable ObservableInt position);

  @Nullable
  public ObservableInt getPosition() {
    return mPosition;
  }

  public abstract void setHandler(@Nullable AuBubble.BubbleHandler handler);

  @Nullable
  public AuBubble.BubbleHandler getHandler() {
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

  /**
   * Overloads without a component use DataBindingUtil's default and delegate to the forms that
   * take one.
   */
  @NonNull
  public static ViewBubbleAuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBubbleAuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBubbleAuBinding>inflateInternal(inflater, R.layout.view_bubble_au, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBubbleAuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBubbleAuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root for the caller to place.
    return ViewDataBinding.<ViewBubbleAuBinding>inflateInternal(inflater, R.layout.view_bubble_au, null, false, component);
  }

  public static ViewBubbleAuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBubbleAuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewBubbleAuBinding)bind(component, view, R.layout.view_bubble_au);
  }
}
