/*
 * Gives callers typed, final references to twelve views of R.layout.activity_fallibility_study,
 * plus static factories that inflate the layout or attach to a view that already exists. Each
 * inflate or bind overload without a component argument passes DataBindingUtil's default component
 * to its deprecated twin. That twin calls ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout's id. The fields are set only by the protected constructor, which
 * ActivityFallibilityStudyBindingImpl calls with the views it took from the inflated tree.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

/**
 * Views of activity_fallibility_study that have ids: the point list, the two training modes and the start button.
 */
public abstract class ActivityFallibilityStudyBinding extends ViewDataBinding {
  /**
   * Every view field is public and final. It is assigned once in the constructor, so it refers to
   * the same view for the whole life of the binding.
   */
  @NonNull
  public final ImageView fallibilityIcTrain;

  @NonNull
  public final ImageView fallibilityIcVipTrain;

  @NonNull
  public final RelativeLayout rlChooseTrain;

  @NonNull
  public final RelativeLayout rlChooseVipTrain;

  @NonNull
  public final RecyclerView rvFallibilityContent;

  @NonNull
  public final TextView tvFallibilityTittle;

  @NonNull
  public final TextView tvReal;

  @NonNull
  public final TextView tvRealSub;

  @NonNull
  public final TextView tvStartToStudy;

  @NonNull
  public final TextView tvSubTittle;

  @NonNull
  public final TextView tvTittle;

  @NonNull
  public final ImageView vipCloseIv;

  /**
   * _localFieldCount tells the superclass how many observable fields to track; the shown subclass
   * passes 0. The view parameters must arrive in this exact order, because each is stored into the
   * field of the same position.
   */
  protected ActivityFallibilityStudyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fallibilityIcTrain,
      ImageView fallibilityIcVipTrain,
      RelativeLayout rlChooseTrain,
      RelativeLayout rlChooseVipTrain,
      RecyclerView rvFallibilityContent,
      TextView tvFallibilityTittle,
      TextView tvReal,
      TextView tvRealSub,
      TextView tvStartToStudy,
      TextView tvSubTittle,
      TextView tvTittle,
      ImageView vipCloseIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fallibilityIcTrain = fallibilityIcTrain;
    this.fallibilityIcVipTrain = fallibilityIcVipTrain;
    this.rlChooseTrain = rlChooseTrain;
    this.rlChooseVipTrain = rlChooseVipTrain;
    this.rvFallibilityContent = rvFallibilityContent;
    this.tvFallibilityTittle = tvFallibilityTittle;
    this.tvReal = tvReal;
    this.tvRealSub = tvRealSub;
    this.tvStartToStudy = tvStartToStudy;
    this.tvSubTittle = tvSubTittle;
    this.tvTittle = tvTittle;
    this.vipCloseIv = vipCloseIv;
  }

  @NonNull
  public static ActivityFallibilityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component was last set through DataBindingUtil; that value stays null unless
    // one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFallibilityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the given parent only supplies layout parameters and the new
    // view is not added to it. The binding's own root is available through getRoot().
    return ViewDataBinding.<ActivityFallibilityStudyBinding>inflateInternal(inflater, R.layout.activity_fallibility_study, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFallibilityStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFallibilityStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the view comes back detached and the caller
    // must add it, for example through setContentView(getRoot()).
    return ViewDataBinding.<ActivityFallibilityStudyBinding>inflateInternal(inflater, R.layout.activity_fallibility_study, null, false, component);
  }

  public static ActivityFallibilityStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFallibilityStudyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build over the view. The
    // cast assumes the view's layout is activity_fallibility_study.
    return (ActivityFallibilityStudyBinding)bind(component, view, R.layout.activity_fallibility_study);
  }
}
