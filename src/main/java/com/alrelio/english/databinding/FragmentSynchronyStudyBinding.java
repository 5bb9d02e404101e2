/*
 * Holds typed references to the views of the fragment_synchrony_study layout, plus static
 * factories that inflate that layout or bind an existing view of it. The protected constructor
 * receives every view already resolved and stores each in a final field of the same name; it does
 * no lookup itself. Overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the overloads that take one. Those overloads pass R.layout.fragment_synchrony_study
 * to inflateInternal or to ViewDataBinding's bind.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSynchronyStudyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout abTop;

  @NonNull
  public final ImageView bookCover;

  @NonNull
  public final RelativeLayout csStudy;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClozeIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPractice;

  @NonNull
  public final ImageView ivReadIcon;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final ImageView ivStudy;

  @NonNull
  public final ImageView ivWriteIcon;

  @NonNull
  public final LinearLayout llAnalysis;

  @NonNull
  public final LinearLayout llData;

  /**
   * A RelativeLayout despite the ll prefix; every other ll field here is a LinearLayout.
   */
  @NonNull
  public final RelativeLayout llGift;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llMoreBtn;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llTool;

  @NonNull
  public final LinearLayout llWrong;

  @NonNull
  public final RelativeLayout questionTypeBg;

  /**
   * A Material TabLayout whose tabs come from addTab or setupWithViewPager. Nothing in this class
   * links it to vpPaper.
   */
  @NonNull
  public final TabLayout questionTypeTabLayout;

  @NonNull
  public final RelativeLayout rlChangeEdition;

  @NonNull
  public final RelativeLayout rlChangeGrade;

  @NonNull
  public final RelativeLayout rlQuestionType;

  @NonNull
  public final RelativeLayout rlStudy;

  @NonNull
  public final RelativeLayout syncTopRl;

  @NonNull
  public final TextView tvCatalogue;

  @NonNull
  public final TextView tvChangeArea;

  @NonNull
  public final TextView tvChooseGrade;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvQuestionTypeTit;

  @NonNull
  public final TextView tvReload;

  @NonNull
  public final TextView tvSpecialTit;

  @NonNull
  public final TextView tvStudy;

  @NonNull
  public final TextView tvStudyBtn;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so calls beyond plain View methods need a cast to whatever class the
   * layout uses.
   */
  @NonNull
  public final View viewLoadError;

  /**
   * A ViewPager shows no pages until a PagerAdapter is set on it.
   */
  @NonNull
  public final ViewPager vpPaper;

  /**
   * A subclass must pass views in exactly this order. There are ten ImageView and ten TextView
   * parameters, so swapping two of one type still compiles but wires fields to the wrong views.
   */
  protected FragmentSynchronyStudyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout abTop, ImageView bookCover, RelativeLayout csStudy,
      ImageView ivArrow, ImageView ivBanner, ImageView ivClozeIcon, ImageView ivMore,
      ImageView ivPractice, ImageView ivReadIcon, ImageView ivSelectIcon, ImageView ivStudy,
      ImageView ivWriteIcon, LinearLayout llAnalysis, LinearLayout llData, RelativeLayout llGift,
      LinearLayout llMore, LinearLayout llMoreBtn, LinearLayout llNote, LinearLayout llTool,
      LinearLayout llWrong, RelativeLayout questionTypeBg, TabLayout questionTypeTabLayout,
      RelativeLayout rlChangeEdition, RelativeLayout rlChangeGrade, RelativeLayout rlQuestionType,
      RelativeLayout rlStudy, RelativeLayout syncTopRl, TextView tvCatalogue, TextView tvChangeArea,
      TextView tvChooseGrade, TextView tvMore, TextView tvQuestionTypeTit, TextView tvReload,
      TextView tvSpecialTit, TextView tvStudy, TextView tvStudyBtn, TextView tvTitle,
      View viewLoadError, ViewPager vpPaper) {
    // _localFieldCount sizes ViewDataBinding's table of observed fields and stays fixed for the
    // life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.abTop = abTop;
    this.bookCover = bookCover;
    this.csStudy = csStudy;
    this.ivArrow = ivArrow;
    this.ivBanner = ivBanner;
    this.ivClozeIcon = ivClozeIcon;
    this.ivMore = ivMore;
    this.ivPractice = ivPractice;
    this.ivReadIcon = ivReadIcon;
    this.ivSelectIcon = ivSelectIcon;
    this.ivStudy = ivStudy;
    this.ivWriteIcon = ivWriteIcon;
    this.llAnalysis = llAnalysis;
    this.llData = llData;
    this.llGift = llGift;
    this.llMore = llMore;
    this.llMoreBtn = llMoreBtn;
    this.llNote = llNote;
    this.llTool = llTool;
    this.llWrong = llWrong;
    this.questionTypeBg = questionTypeBg;
    this.questionTypeTabLayout = questionTypeTabLayout;
    this.rlChangeEdition = rlChangeEdition;
    this.rlChangeGrade = rlChangeGrade;
    this.rlQuestionType = rlQuestionType;
    this.rlStudy = rlStudy;
    this.syncTopRl = syncTopRl;
    this.tvCatalogue = tvCatalogue;
    this.tvChangeArea = tvChangeArea;
    this.tvChooseGrade = tvChooseGrade;
    this.tvMore = tvMore;
    this.tvQuestionTypeTit = tvQuestionTypeTit;
    this.tvReload = tvReload;
    this.tvSpecialTit = tvSpecialTit;
    this.tvStudy = tvStudy;
    this.tvStudyBtn = tvStudyBtn;
    this.tvTitle = tvTitle;
    this.viewLoadError = viewLoadError;
    this.vpPaper = vpPaper;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters, as in LayoutInflater.
   */
  @NonNull
  public static FragmentSynchronyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSynchronyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_synchrony_study with the given component and
    // returns its binding, typed here by the explicit type argument.
    return ViewDataBinding.<FragmentSynchronyStudyBinding>inflateInternal(inflater, R.layout.fragment_synchrony_study, root, attachToRoot, component);
  }

  /**
   * This overload has no parent and does not attach, so the root's layout_ attributes get no
   * parent LayoutParams until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentSynchronyStudyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSynchronyStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null parent and false, so the inflated view is returned detached.
    return ViewDataBinding.<FragmentSynchronyStudyBinding>inflateInternal(inflater, R.layout.fragment_synchrony_study, null, false, component);
  }

  /**
   * view must be the root of a fragment_synchrony_study layout. The result is cast to this type,
   * so a view from another layout fails instead of returning a mismatched binding.
   */
  @NonNull
  public static FragmentSynchronyStudyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSynchronyStudyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind takes the component first and the layout id last, the reverse of this
    // method's argument order.
    return (FragmentSynchronyStudyBinding)bind(component, view, R.layout.fragment_synchrony_study);
  }
}
