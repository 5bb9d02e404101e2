/*
 * Holds direct references to the six views of the choose-area layout and offers static ways to get
 * an instance. Every inflate overload ends in inflateInternal with the activity_choose_area
 * layout. Both bind overloads go through ViewDataBinding.bind with the same layout id. Overloads
 * without a component fill in DataBindingUtil.getDefaultComponent(). The constructor is protected,
 * so instances come from a subclass produced by these calls.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

public abstract class ActivityChooseAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView rvArea;

  @NonNull
  public final TextView tvChooseProvince;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGetPaper;

  @NonNull
  public final TextView tvOpenGps;

  /**
   * Each view is stored once in a final field, so a subclass must pass every view in this
   * parameter order.
   */
  protected ActivityChooseAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, RecyclerView rvArea, TextView tvChooseProvince, TextView tvFinish,
      TextView tvGetPaper, TextView tvOpenGps) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.rvArea = rvArea;
    this.tvChooseProvince = tvChooseProvince;
    this.tvFinish = tvFinish;
    this.tvGetPaper = tvGetPaper;
    this.tvOpenGps = tvOpenGps;
  }

  /**
   * Inflates against root, and attaches to it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseAreaBinding>inflateInternal(inflater, R.layout.activity_choose_area, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChooseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChooseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChooseAreaBinding>inflateInternal(inflater, R.layout.activity_choose_area, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating one. The cast in the two-argument
   * form assumes the view came from activity_choose_area.
   */
  public static ActivityChooseAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseAreaBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChooseAreaBinding)bind(component, view, R.layout.activity_choose_area);
  }
}
