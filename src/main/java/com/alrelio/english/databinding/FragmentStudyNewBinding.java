/*
 * Declares typed view references for the fragment_study_new layout, plus static entry points that
 * either build a binding from a LayoutInflater or attach one to an existing view. Every reference
 * is final and is set once by the protected constructor. A concrete subclass calls that
 * constructor with views it has already looked up, so this class does no lookup or binding itself.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to the matching
 * overload that takes one. That overload hands R.layout.fragment_study_new to inflateInternal, or
 * to ViewDataBinding's bind.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentStudyNewBinding extends ViewDataBinding {
  /**
   * Typed only as View, so calls beyond plain View methods such as visibility or background need a
   * cast. The same holds for clozeTestLine1, readingLine, readingLine1, specialTestLine and
   * specialTestLine1.
   */
  @NonNull
  public final View clozeTestLine;

  @NonNull
  public final View clozeTestLine1;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBanner;

  /**
   * An AppBarLayout from the Material library, not a plain layout class.
   */
  @NonNull
  public final AppBarLayout layoutA;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  /**
   * A RelativeLayout despite the ll prefix, unlike ll1, ll2, llGrade and llTop, which are
   * LinearLayouts.
   */
  @NonNull
  public final RelativeLayout llGift;

  @NonNull
  public final LinearLayout llGrade;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ProgressBar pbAllSheet;

  @NonNull
  public final ProgressBar pbClozeSheet;

  @NonNull
  public final ProgressBar pbReadSheet;

  @NonNull
  public final View readingLine;

  @NonNull
  public final View readingLine1;

  @NonNull
  public final RelativeLayout rlChangeEdition;

  @NonNull
  public final RelativeLayout rlChangeGrade;

  @NonNull
  public final RelativeLayout rlInformationZone;

  @NonNull
  public final RelativeLayout rlNotebook;

  @NonNull
  public final RelativeLayout rlSheetBanner;

  @NonNull
  public final RelativeLayout rlWrongBook;

  @NonNull
  public final View specialTestLine;

  @NonNull
  public final View specialTestLine1;

  @NonNull
  public final TextView studyChangeJuniorTv;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so it is the type
   * AppCompat's setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvClozeDoneNum;

  @NonNull
  public final TextView tvClozeTest;

  @NonNull
  public final TextView tvClozeTest1;

  /**
   * An ImageView despite the tv prefix, so it takes images, not text. The same holds for
   * tvNotebookImg and tvWrongBookImg.
   */
  @NonNull
  public final ImageView tvInformationImg;

  @NonNull
  public final TextView tvInformationIntro;

  @NonNull
  public final TextView tvInformationName;

  @NonNull
  public final ImageView tvNotebookImg;

  @NonNull
  public final TextView tvNotebookIntro;

  @NonNull
  public final TextView tvNotebookName;

  @NonNull
  public final TextView tvReading;

  @NonNull
  public final TextView tvReading1;

  @NonNull
  public final TextView tvReadingDoneNum;

  @NonNull
  public final TextView tvSpecialDoneNum;

  @NonNull
  public final TextView tvSpecialTest;

  @NonNull
  public final TextView tvSpecialTest1;

  @NonNull
  public final ImageView tvWrongBookImg;

  @NonNull
  public final TextView tvWrongBookIntro;

  @NonNull
  public final TextView tvWrongBookName;

  /**
   * A ViewPager shows no pages until a PagerAdapter is set on it.
   */
  @NonNull
  public final ViewPager vpSheetList;

  /**
   * Each parameter after _localFieldCount is stored unchanged in the field of the same name. A
   * subclass must pass views in exactly this order. Seven parameters are RelativeLayouts and many
   * are TextViews, so swapping two of one type still compiles but points fields at the wrong
   * views.
   */
  protected FragmentStudyNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View clozeTestLine, View clozeTestLine1, ImageView ivArrow, ImageView ivBanner,
      AppBarLayout layoutA, LinearLayout ll1, LinearLayout ll2, RelativeLayout llGift,
      LinearLayout llGrade, LinearLayout llTop, ProgressBar pbAllSheet, ProgressBar pbClozeSheet,
      ProgressBar pbReadSheet, View readingLine, View readingLine1, RelativeLayout rlChangeEdition,
      RelativeLayout rlChangeGrade, RelativeLayout rlInformationZone, RelativeLayout rlNotebook,
      RelativeLayout rlSheetBanner, RelativeLayout rlWrongBook, View specialTestLine,
      View specialTestLine1, TextView studyChangeJuniorTv, Toolbar toolbar, TextView tvClozeDoneNum,
      TextView tvClozeTest, TextView tvClozeTest1, ImageView tvInformationImg,
      TextView tvInformationIntro, TextView tvInformationName, ImageView tvNotebookImg,
      TextView tvNotebookIntro, TextView tvNotebookName, TextView tvReading, TextView tvReading1,
      TextView tvReadingDoneNum, TextView tvSpecialDoneNum, TextView tvSpecialTest,
      TextView tvSpecialTest1, ImageView tvWrongBookImg, TextView tvWrongBookIntro,
      TextView tvWrongBookName, ViewPager vpSheetList) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve.
    // FragmentStudyNewBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clozeTestLine = clozeTestLine;
    this.clozeTestLine1 = clozeTestLine1;
    this.ivArrow = ivArrow;
    this.ivBanner = ivBanner;
    this.layoutA = layoutA;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.llGift = llGift;
    this.llGrade = llGrade;
    this.llTop = llTop;
    this.pbAllSheet = pbAllSheet;
    this.pbClozeSheet = pbClozeSheet;
    this.pbReadSheet = pbReadSheet;
    this.readingLine = readingLine;
    this.readingLine1 = readingLine1;
    this.rlChangeEdition = rlChangeEdition;
    this.rlChangeGrade = rlChangeGrade;
    this.rlInformationZone = rlInformationZone;
    this.rlNotebook = rlNotebook;
    this.rlSheetBanner = rlSheetBanner;
    this.rlWrongBook = rlWrongBook;
    this.specialTestLine = specialTestLine;
    this.specialTestLine1 = specialTestLine1;
    this.studyChangeJuniorTv = studyChangeJuniorTv;
    this.toolbar = toolbar;
    this.tvClozeDoneNum = tvClozeDoneNum;
    this.tvClozeTest = tvClozeTest;
    this.tvClozeTest1 = tvClozeTest1;
    this.tvInformationImg = tvInformationImg;
    this.tvInformationIntro = tvInformationIntro;
    this.tvInformationName = tvInformationName;
    this.tvNotebookImg = tvNotebookImg;
    this.tvNotebookIntro = tvNotebookIntro;
    this.tvNotebookName = tvNotebookName;
    this.tvReading = tvReading;
    this.tvReading1 = tvReading1;
    this.tvReadingDoneNum = tvReadingDoneNum;
    this.tvSpecialDoneNum = tvSpecialDoneNum;
    this.tvSpecialTest = tvSpecialTest;
    this.tvSpecialTest1 = tvSpecialTest1;
    this.tvWrongBookImg = tvWrongBookImg;
    this.tvWrongBookIntro = tvWrongBookIntro;
    this.tvWrongBookName = tvWrongBookName;
    this.vpSheetList = vpSheetList;
  }

  /**
   * With attachToRoot true, the inflated layout is added to root. With false, root only supplies
   * layout parameters, as in LayoutInflater.
   */
  @NonNull
  public static FragmentStudyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_study_new with the given component and returns
    // its binding, typed here by the explicit type argument.
    return ViewDataBinding.<FragmentStudyNewBinding>inflateInternal(inflater, R.layout.fragment_study_new, root, attachToRoot, component);
  }

  /**
   * This overload has no parent and does not attach, so the root's layout_ attributes get no
   * parent LayoutParams until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentStudyNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStudyNewBinding>inflateInternal(inflater, R.layout.fragment_study_new, null, false, component);
  }

  /**
   * view must be the root of a fragment_study_new layout. The result is cast to this type, so a
   * view from another layout fails instead of returning a mismatched binding.
   */
  @NonNull
  public static FragmentStudyNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStudyNewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's bind takes the component first and the layout id last, the reverse of this
    // method's argument order.
    return (FragmentStudyNewBinding)bind(component, view, R.layout.fragment_study_new);
  }
}
