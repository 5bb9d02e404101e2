/*
 * Gives callers typed handles to the views of activity_vip_js. These include a WebView, a
 * load-error panel with message, tips and reconnect text views, a close control and a gift
 * container. Instances come from the inflate overloads, which inflate the layout, or from bind,
 * which wraps an existing root. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and calls its deprecated twin, which hands the layout id
 * to ViewDataBinding.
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
 * Exposes the views of activity_vip_js that have ids. Each field is assigned once in the
 * constructor and is never null.
 */
public abstract class ActivityVipJsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final RelativeLayout loginRelative;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlLoadError;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final TextView vipCloseIv;

  @NonNull
  public final WebView wbVip;

  /**
   * Parameters follow alphabetical field order rather than layout order, so the subclass must pass
   * each slot to the matching position. Swapping two views of the same type, such as tvMessage and
   * tvTips, would compile but bind the wrong view.
   */
  protected ActivityVipJsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGift, RelativeLayout loginRelative, RelativeLayout rlContent,
      RelativeLayout rlLoadError, TextView tvMessage, TextView tvReconnect, TextView tvTips,
      ImageView videoImg, TextView vipCloseIv, WebView wbVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGift = llGift;
    this.loginRelative = loginRelative;
    this.rlContent = rlContent;
    this.rlLoadError = rlLoadError;
    this.tvMessage = tvMessage;
    this.tvReconnect = tvReconnect;
    this.tvTips = tvTips;
    this.videoImg = videoImg;
    this.vipCloseIv = vipCloseIv;
    this.wbVip = wbVip;
  }

  @NonNull
  public static ActivityVipJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is left
    // unattached.
    return ViewDataBinding.<ActivityVipJsBinding>inflateInternal(inflater, R.layout.activity_vip_js, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipJsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipJsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view to a container.
    return ViewDataBinding.<ActivityVipJsBinding>inflateInternal(inflater, R.layout.activity_vip_js, null, false, component);
  }

  public static ActivityVipJsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipJsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_vip_js; the layout id selects which
    // binding class is created.
    return (ActivityVipJsBinding)bind(component, view, R.layout.activity_vip_js);
  }
}
