/*
 * Gives callers direct references to the views of R.layout.activity_video_new as public final
 * fields, plus one bindable variable that holds a VideoNewActivity. The static inflate and bind
 * overloads all end in ViewDataBinding with that layout id. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent(). The variable is read through
 * getActivityNewVideo and written through an abstract setter, so the concrete binding decides how
 * setting it marks bindings dirty. Until a setter stores a value, the getter returns null.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;
import com.alrelio.english.videoNew.view.VideoNewActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The view fields are fixed once the constructor has run; mActivityNewVideo is the only state that
 * can change afterwards.
 */
@SuppressWarnings("unused")
public abstract class ActivityVideoNewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityVideoCache;

  @NonNull
  public final ImageView activityVideoImg;

  @NonNull
  public final ImageView activityVideoImg1;

  @NonNull
  public final ImageView activityVideoImg2;

  @NonNull
  public final ImageView activityVideoImg3;

  @NonNull
  public final ImageView activityVideoImg4;

  @NonNull
  public final ImageView activityVideoImg5;

  @NonNull
  public final ImageView activityVideoImg6;

  @NonNull
  public final View activityVideoNewBlank;

  @NonNull
  public final View activityVideoNewView;

  @NonNull
  public final TextView activityVideoScore;

  @NonNull
  public final TextView activityVideoText;

  @NonNull
  public final AppBarLayout appbarVoice;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView firstVideoRecycler;

  @NonNull
  public final TextView firstVideoSubtitle;

  @NonNull
  public final TextView firstVideoTitle;

  @NonNull
  public final LinearLayout firstView;

  @NonNull
  public final FrameLayout layoutVideoNewFragment;

  @NonNull
  public final RecyclerView problemRecycler;

  @NonNull
  public final LinearLayout problemView;

  @NonNull
  public final View secondBottomLine;

  @NonNull
  public final RecyclerView secondVideoRecycler;

  @NonNull
  public final TextView secondVideoSubtitle;

  @NonNull
  public final TextView secondVideoTitle;

  @NonNull
  public final RelativeLayout secondVideoView;

  @NonNull
  public final LinearLayout secondView;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final LinearLayout videoBottomView;

  @NonNull
  public final RelativeLayout videoInfoContent;

  @NonNull
  public final TextView videoNumber;

  @NonNull
  public final TextView videoText;

  @NonNull
  public final RelativeLayout videoTitleInfo;

  @Bindable
  protected VideoNewActivity mActivityNewVideo;

  /**
   * Parameters match the field declarations one for one and are stored unchanged, so a subclass
   * must pass each view in the matching position. The bindable variable is not a parameter, so it
   * starts as null.
   */
  protected ActivityVideoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout activityVideoCache, ImageView activityVideoImg, ImageView activityVideoImg1,
      ImageView activityVideoImg2, ImageView activityVideoImg3, ImageView activityVideoImg4,
      ImageView activityVideoImg5, ImageView activityVideoImg6, View activityVideoNewBlank,
      View activityVideoNewView, TextView activityVideoScore, TextView activityVideoText,
      AppBarLayout appbarVoice, CoordinatorLayout coordinator, RecyclerView firstVideoRecycler,
      TextView firstVideoSubtitle, TextView firstVideoTitle, LinearLayout firstView,
      FrameLayout layoutVideoNewFragment, RecyclerView problemRecycler, LinearLayout problemView,
      View secondBottomLine, RecyclerView secondVideoRecycler, TextView secondVideoSubtitle,
      TextView secondVideoTitle, RelativeLayout secondVideoView, LinearLayout secondView,
      ImageView star1, ImageView star2, ImageView star3, ImageView star4, ImageView star5,
      RelativeLayout topView, LinearLayout videoBottomView, RelativeLayout videoInfoContent,
      TextView videoNumber, TextView videoText, RelativeLayout videoTitleInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVideoCache = activityVideoCache;
    this.activityVideoImg = activityVideoImg;
    this.activityVideoImg1 = activityVideoImg1;
    this.activityVideoImg2 = activityVideoImg2;
    this.activityVideoImg3 = activityVideoImg3;
    this.activityVideoImg4 = activityVideoImg4;
    this.activityVideoImg5 = activityVideoImg5;
    this.activityVideoImg6 = activityVideoImg6;
    this.activityVideoNewBlank = activityVideoNewBlank;
    this.activityVideoNewView = activityVideoNewView;
    this.activityVideoScore = activityVideoScore;
    this.activityVideoText = activityVideoText;
    this.appbarVoice = appbarVoice;
    this.coordinator = coordinator;
    this.firstVideoRecycler = firstVideoRecycler;
    this.firstVideoSubtitle = firstVideoSubtitle;
    this.firstVideoTitle = firstVideoTitle;
    this.firstView = firstView;
    this.layoutVideoNewFragment = layoutVideoNewFragment;
    this.problemRecycler = problemRecycler;
    this.problemView = problemView;
    this.secondBottomLine = secondBottomLine;
    this.secondVideoRecycler = secondVideoRecycler;
    this.secondVideoSubtitle = secondVideoSubtitle;
    this.secondVideoTitle = secondVideoTitle;
    this.secondVideoView = secondVideoView;
    this.secondView = secondView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.topView = topView;
    this.videoBottomView = videoBottomView;
    this.videoInfoContent = videoInfoContent;
    this.videoNumber = videoNumber;
    this.videoText = videoText;
    this.videoTitleInfo = videoTitleInfo;
  }

  /**
   * Returns the field as it is, without checks: null before any setter call, otherwise the last
   * stored activity.
   */
  @Nullable
  public VideoNewActivity getActivityNewVideo() {
    return mActivityNewVideo;
  }

  /**
   * Declared abstract so the concrete binding controls how a new value is stored and how dependent
   * bindings are refreshed; this class only declares the property.
   */
  public abstract void setActivityNewVideo(@Nullable VideoNewActivity activityNewVideo);

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_video_new and returns the binding attached to its root; a
    // null component is accepted.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching; the caller places binding.getRoot() itself.
   */
  @NonNull
  public static ActivityVideoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root element's layout_ attributes get no LayoutParams until the view is
    // added to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_new, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from activity_video_new instead of creating new views.
   */
  public static ActivityVideoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the layout id, so the result is
    // cast down to this class.
    return (ActivityVideoNewBinding)bind(component, view, R.layout.activity_video_new);
  }
}
