/*
 * Holds final references to the ten id-bearing views of activity_main and offers static ways to
 * get them: inflate builds a new tree, and bind wraps an existing one. The short overloads supply
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_main. Fields are
 * set exactly once, in the protected constructor that subclasses call.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.viewpager.widget.ViewPager;
import com.alrelio.english.view.BottomNavigationViewEx;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Binding for R.layout.activity_main, the main screen: the page ViewPager, the bottom bar, the five tab pictures over the bar and the loading cover. There are no bindable variables, so this class only caches
 * view references.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationViewEx bnve;

  @NonNull
  public final ImageView mainImg;

  @NonNull
  public final RelativeLayout rlLoad;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final ImageView sheetsImg;

  @NonNull
  public final ImageView studioImg;

  @NonNull
  public final ImageView videoImg;

  @NonNull
  public final ViewPager viewpagerMain;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final RelativeLayout vipRelative;

  /**
   * The parameters follow the fields in alphabetical order, bnve through vipRelative. Five
   * ImageView and three RelativeLayout parameters share types, so a subclass that swaps two of
   * them compiles but wires a field to the wrong view.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bnve, ImageView mainImg, RelativeLayout rlLoad, RelativeLayout rlVideo, ImageView sheetsImg, ImageView studioImg, ImageView videoImg, ViewPager viewpagerMain, ImageView vipImg, RelativeLayout vipRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnve = bnve;
    this.mainImg = mainImg;
    this.rlLoad = rlLoad;
    this.rlVideo = rlVideo;
    this.sheetsImg = sheetsImg;
    this.studioImg = studioImg;
    this.videoImg = videoImg;
    this.viewpagerMain = viewpagerMain;
    this.vipImg = vipImg;
    this.vipRelative = vipRelative;
  }

  /**
   * When attachToRoot is true, root must be non-null and receives the inflated tree. When it is
   * false, root only supplies layout params.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the id and binds it with component, returning the result typed as
    // this class.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent and attachToRoot false.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps an already-inflated activity_main tree instead of creating a new one.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
