/*
 * Holds final references to the nine id-bearing views of the error point analysis screen and
 * provides the inflate and bind methods that create them. The views include a WebView, a content
 * container, a RelativeLayout and a LinearLayout, three texts and two images. Callers read and
 * change them directly, because the class only stores them. All inflate overloads go through
 * inflateInternal with R.layout.activity_error_point_analysis.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Views of activity_error_point_analysis that have ids: the report page, its error state and the loading animation.
 */
public abstract class ActivityErrorPointAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout errorLogin;

  @NonNull
  public final LinearLayout loadError;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ImageView vipCloseIv;

  /**
   * The only WebView here; loading content into it and releasing it are left to the caller, since
   * the binding only stores the reference.
   */
  @NonNull
  public final WebView wbQuestion;

  /**
   * Nine views arrive by position. Three TextViews in a row and two ImageViews in a row mean a
   * swap within either run would compile and cross the fields.
   */
  protected ActivityErrorPointAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout errorLogin,
      LinearLayout loadError,
      RelativeLayout rlContent,
      TextView tvMessage,
      TextView tvReconnect,
      TextView tvTips,
      ImageView videoImg,
      ImageView vipCloseIv,
      WebView wbQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLogin = errorLogin;
    this.loadError = loadError;
    this.rlContent = rlContent;
    this.tvMessage = tvMessage;
    this.tvReconnect = tvReconnect;
    this.tvTips = tvTips;
    this.videoImg = videoImg;
    this.vipCloseIv = vipCloseIv;
    this.wbQuestion = wbQuestion;
  }

  @NonNull
  public static ActivityErrorPointAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorPointAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the root is added to the given parent, and the binding is returned
    // rather than the parent.
    return ViewDataBinding.<ActivityErrorPointAnalysisBinding>inflateInternal(inflater, R.layout.activity_error_point_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityErrorPointAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityErrorPointAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityErrorPointAnalysisBinding>inflateInternal(inflater, R.layout.activity_error_point_analysis, null, false, component);
  }

  /**
   * Reuses a binding already stored on the view if there is one, otherwise creates one; the view
   * must be the root of activity_error_point_analysis.
   */
  public static ActivityErrorPointAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityErrorPointAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityErrorPointAnalysisBinding)bind(component, view, R.layout.activity_error_point_analysis);
  }
}
