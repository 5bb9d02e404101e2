/*
 * Resolves this app's layout resources to their concrete ViewDataBinding classes and back,
 * extending the androidx DataBinderMapper. A layout resource id is first translated through a
 * static SparseIntArray into a dense local id from 1 to 54. getDataBinder switches on that local
 * id and compares the root view's tag string to pick the binding class: the default one or, for
 * nine layouts, a layout-large one. getLayoutId goes the other way, from tag string to resource
 * id, through a HashMap in a holder class, and convertBrIdToString names binding variables through
 * a SparseArray in a second holder. All three tables are static, filled once during class
 * initialization and only read afterwards, so every instance shares one set. collectDependencies
 * adds the androidx base adapters mapper alongside this one.
 */
package com.alrelio.english;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.databinding.ActivityAboutusBindingImpl;
import com.alrelio.english.databinding.ActivityAccountBindingImpl;
import com.alrelio.english.databinding.ActivityAccountBindingLargeImpl;
import com.alrelio.english.databinding.ActivityActivateCodeBindingImpl;
import com.alrelio.english.databinding.ActivityBusinessBindingImpl;
import com.alrelio.english.databinding.ActivityChangePasswordBindingImpl;
import com.alrelio.english.databinding.ActivityChapterBindingImpl;
import com.alrelio.english.databinding.ActivityChooseAreaBindingImpl;
import com.alrelio.english.databinding.ActivityClozeAnswerAnalysisBindingImpl;
import com.alrelio.english.databinding.ActivityClozeResultBindingImpl;
import com.alrelio.english.databinding.ActivityClozeTestBindingImpl;
import com.alrelio.english.databinding.ActivityCodeBindingImpl;
import com.alrelio.english.databinding.ActivityErrorPointAnalysisBindingImpl;
import com.alrelio.english.databinding.ActivityFallibilityStudyBindingImpl;
import com.alrelio.english.databinding.ActivityForgetPasswordBindingImpl;
import com.alrelio.english.databinding.ActivityGradeBindingImpl;
import com.alrelio.english.databinding.ActivityIdentitGralBindingImpl;
import com.alrelio.english.databinding.ActivityIdentityNewBindingImpl;
import com.alrelio.english.databinding.ActivityIdentityNewBindingLargeImpl;
import com.alrelio.english.databinding.ActivityImagePreviewBindingImpl;
import com.alrelio.english.databinding.ActivityMainBindingImpl;
import com.alrelio.english.databinding.ActivityPaperListBindingImpl;
import com.alrelio.english.databinding.ActivityReadingAnswerAnalysisBindingImpl;
import com.alrelio.english.databinding.ActivityReadingResultBindingImpl;
import com.alrelio.english.databinding.ActivityReadingTestBindingImpl;
import com.alrelio.english.databinding.ActivityRecallAgreementBindingImpl;
import com.alrelio.english.databinding.ActivityRechargeBindingImpl;
import com.alrelio.english.databinding.ActivitySetPasswordBindingImpl;
import com.alrelio.english.databinding.ActivitySetnicknameBindingImpl;
import com.alrelio.english.databinding.ActivityTeenagerModelBindingImpl;
import com.alrelio.english.databinding.ActivityTeenagerModelCloseBindingImpl;
import com.alrelio.english.databinding.ActivityThematicStudyBindingImpl;
import com.alrelio.english.databinding.ActivityUserinfoBindingImpl;
import com.alrelio.english.databinding.ActivityVideoNewBindingImpl;
import com.alrelio.english.databinding.ActivityVideoProblemBindingImpl;
import com.alrelio.english.databinding.ActivityVipJsBindingImpl;
import com.alrelio.english.databinding.DisciplineFragmentBindingImpl;
import com.alrelio.english.databinding.FragmentAccountBindingImpl;
import com.alrelio.english.databinding.FragmentAccountBindingLargeImpl;
import com.alrelio.english.databinding.FragmentClozeListBindingImpl;
import com.alrelio.english.databinding.FragmentLoginPasswordBindingImpl;
import com.alrelio.english.databinding.FragmentLoginPasswordBindingLargeImpl;
import com.alrelio.english.databinding.FragmentLoginSetPasswordBindingImpl;
import com.alrelio.english.databinding.FragmentLoginSetPasswordBindingLargeImpl;
import com.alrelio.english.databinding.FragmentNewVideoBindingImpl;
import com.alrelio.english.databinding.FragmentNewVideoBindingLargeImpl;
import com.alrelio.english.databinding.FragmentPaperBindingImpl;
import com.alrelio.english.databinding.FragmentProfileNewBindingImpl;
import com.alrelio.english.databinding.FragmentProfileNewBindingLargeImpl;
import com.alrelio.english.databinding.FragmentReadingListBindingImpl;
import com.alrelio.english.databinding.FragmentReciteWordBindingImpl;
import com.alrelio.english.databinding.FragmentRegisterBindingImpl;
import com.alrelio.english.databinding.FragmentRegisterBindingLargeImpl;
import com.alrelio.english.databinding.FragmentSelectAnswerBindingImpl;
import com.alrelio.english.databinding.FragmentStudyNewBindingImpl;
import com.alrelio.english.databinding.FragmentSynchronyStudyBindingImpl;
import com.alrelio.english.databinding.FragmentSynchronyStudyBindingLargeImpl;
import com.alrelio.english.databinding.FragmentTrueExerciseBindingImpl;
import com.alrelio.english.databinding.FragmentVipJsBindingImpl;
import com.alrelio.english.databinding.IncludeOurAppBindingImpl;
import com.alrelio.english.databinding.IncludeOurAppLayoutBindingImpl;
import com.alrelio.english.databinding.ViewBarAuBindingImpl;
import com.alrelio.english.databinding.ViewBubbleAuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only the static tables. The JVM finishes a static
 * initializer before any thread can use the class, so readers always see fully filled tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run contiguously from 1 to 54 in alphabetical order of layout name, and they serve
   * only as switch labels inside this class. They start at 1 because SparseIntArray.get returns 0
   * for a missing key, which lets getDataBinder read 0 as "not one of these layouts". Adding a
   * layout takes four edits: a new constant, a put in the static block, a case in getDataBinder,
   * and its tag strings in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  /**
   * activity_account is one of nine layouts with a layout-large variant. Both variants share this
   * single local id and are told apart only by the root view's tag in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 2;

  private static final int LAYOUT_ACTIVITYACTIVATECODE = 3;

  private static final int LAYOUT_ACTIVITYBUSINESS = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYCHAPTER = 6;

  private static final int LAYOUT_ACTIVITYCHOOSEAREA = 7;

  private static final int LAYOUT_ACTIVITYCLOZEANSWERANALYSIS = 8;

  private static final int LAYOUT_ACTIVITYCLOZERESULT = 9;

  private static final int LAYOUT_ACTIVITYCLOZETEST = 10;

  private static final int LAYOUT_ACTIVITYCODE = 11;

  private static final int LAYOUT_ACTIVITYERRORPOINTANALYSIS = 12;

  private static final int LAYOUT_ACTIVITYFALLIBILITYSTUDY = 13;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYGRADE = 15;

  private static final int LAYOUT_ACTIVITYIDENTITGRAL = 16;

  /**
   * activity_identity_new is also a two-variant layout. ActivityIdentityNewBindingLargeImpl is
   * chosen when the tag begins with layout-large/.
   */
  private static final int LAYOUT_ACTIVITYIDENTITYNEW = 17;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 18;

  private static final int LAYOUT_ACTIVITYMAIN = 19;

  private static final int LAYOUT_ACTIVITYPAPERLIST = 20;

  private static final int LAYOUT_ACTIVITYREADINGANSWERANALYSIS = 21;

  private static final int LAYOUT_ACTIVITYREADINGRESULT = 22;

  private static final int LAYOUT_ACTIVITYREADINGTEST = 23;

  private static final int LAYOUT_ACTIVITYRECALLAGREEMENT = 24;

  private static final int LAYOUT_ACTIVITYRECHARGE = 25;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 26;

  private static final int LAYOUT_ACTIVITYSETNICKNAME = 27;

  private static final int LAYOUT_ACTIVITYTEENAGERMODEL = 28;

  private static final int LAYOUT_ACTIVITYTEENAGERMODELCLOSE = 29;

  private static final int LAYOUT_ACTIVITYTHEMATICSTUDY = 30;

  private static final int LAYOUT_ACTIVITYUSERINFO = 31;

  private static final int LAYOUT_ACTIVITYVIDEONEW = 32;

  private static final int LAYOUT_ACTIVITYVIDEOPROBLEM = 33;

  /**
   * Ids 1 to 34 are the activity_ layouts. They come first only because "activity" sorts before
   * the other name prefixes.
   */
  private static final int LAYOUT_ACTIVITYVIPJS = 34;

  /**
   * discipline_fragment sits between the activity_ and fragment_ groups because numbering follows
   * alphabetical order of the full layout name, not grouping by prefix.
   */
  private static final int LAYOUT_DISCIPLINEFRAGMENT = 35;

  /**
   * fragment_account also has both a default and a large binding, as do the layouts with local ids
   * 38, 39, 40, 42, 45 and 48.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 36;

  private static final int LAYOUT_FRAGMENTCLOZELIST = 37;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 38;

  private static final int LAYOUT_FRAGMENTLOGINSETPASSWORD = 39;

  private static final int LAYOUT_FRAGMENTNEWVIDEO = 40;

  private static final int LAYOUT_FRAGMENTPAPER = 41;

  private static final int LAYOUT_FRAGMENTPROFILENEW = 42;

  private static final int LAYOUT_FRAGMENTREADINGLIST = 43;

  private static final int LAYOUT_FRAGMENTRECITEWORD = 44;

  private static final int LAYOUT_FRAGMENTREGISTER = 45;

  private static final int LAYOUT_FRAGMENTSELECTANSWER = 46;

  private static final int LAYOUT_FRAGMENTSTUDYNEW = 47;

  /**
   * fragment_synchrony_study, id 48, is the last layout with two binding classes; ids 49 to 54
   * each have exactly one.
   */
  private static final int LAYOUT_FRAGMENTSYNCHRONYSTUDY = 48;

  private static final int LAYOUT_FRAGMENTTRUEEXERCISE = 49;

  private static final int LAYOUT_FRAGMENTVIPJS = 50;

  /**
   * The two include_ layouts have separate ids and tags even though one name extends the other.
   * The switch compares full tag strings, so include_our_app_0 never matches
   * include_our_app_layout_0.
   */
  private static final int LAYOUT_INCLUDEOURAPP = 51;

  private static final int LAYOUT_INCLUDEOURAPPLAYOUT = 52;

  private static final int LAYOUT_VIEWBARAU = 53;

  /**
   * 54 is the highest local id and equals the number of layouts, which is why the lookup table
   * below is created with capacity 54.
   */
  private static final int LAYOUT_VIEWBUBBLEAU = 54;

  /**
   * Keys are R.layout resource ids, which are large, non-contiguous integers assigned by the
   * resource build; values are the local ids above. SparseIntArray keeps its keys sorted and finds
   * them by binary search, and get returns 0 for an absent key. An initial capacity of 54 matches
   * the number of puts, so the backing arrays do not have to grow during initialization.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Runs once when the class is initialized, before any method here can read the table. Each
    // resource id appears in exactly one put, so no entry overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aboutus, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_activate_code, LAYOUT_ACTIVITYACTIVATECODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_business, LAYOUT_ACTIVITYBUSINESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chapter, LAYOUT_ACTIVITYCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_area, LAYOUT_ACTIVITYCHOOSEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloze_answer_analysis, LAYOUT_ACTIVITYCLOZEANSWERANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloze_result, LAYOUT_ACTIVITYCLOZERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cloze_test, LAYOUT_ACTIVITYCLOZETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_code, LAYOUT_ACTIVITYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_error_point_analysis, LAYOUT_ACTIVITYERRORPOINTANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fallibility_study, LAYOUT_ACTIVITYFALLIBILITYSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grade, LAYOUT_ACTIVITYGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identit_gral, LAYOUT_ACTIVITYIDENTITGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity_new, LAYOUT_ACTIVITYIDENTITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_paper_list, LAYOUT_ACTIVITYPAPERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_answer_analysis, LAYOUT_ACTIVITYREADINGANSWERANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_result, LAYOUT_ACTIVITYREADINGRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reading_test, LAYOUT_ACTIVITYREADINGTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recall_agreement, LAYOUT_ACTIVITYRECALLAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, LAYOUT_ACTIVITYRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setnickname, LAYOUT_ACTIVITYSETNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager_model, LAYOUT_ACTIVITYTEENAGERMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenager_model_close, LAYOUT_ACTIVITYTEENAGERMODELCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_thematic_study, LAYOUT_ACTIVITYTHEMATICSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_userinfo, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_new, LAYOUT_ACTIVITYVIDEONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_problem, LAYOUT_ACTIVITYVIDEOPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_js, LAYOUT_ACTIVITYVIPJS);
    // Insertion order has no effect on lookups, because SparseIntArray sorts its keys as they are
    // inserted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discipline_fragment, LAYOUT_DISCIPLINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cloze_list, LAYOUT_FRAGMENTCLOZELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_set_password, LAYOUT_FRAGMENTLOGINSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_video, LAYOUT_FRAGMENTNEWVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_paper, LAYOUT_FRAGMENTPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_new, LAYOUT_FRAGMENTPROFILENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reading_list, LAYOUT_FRAGMENTREADINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recite_word, LAYOUT_FRAGMENTRECITEWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_register, LAYOUT_FRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_answer, LAYOUT_FRAGMENTSELECTANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_study_new, LAYOUT_FRAGMENTSTUDYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_synchrony_study, LAYOUT_FRAGMENTSYNCHRONYSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_true_exercise, LAYOUT_FRAGMENTTRUEEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vip_js, LAYOUT_FRAGMENTVIPJS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_our_app, LAYOUT_INCLUDEOURAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_our_app_layout, LAYOUT_INCLUDEOURAPPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bar_au, LAYOUT_VIEWBARAU);
    // After this put the table holds exactly 54 entries, one for each constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bubble_au, LAYOUT_VIEWBUBBLEAU);
  }

  /**
   * Builds the binding for a single root view that was inflated from layoutId. The result depends
   * on two checks: the resource id must be in INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag must
   * equal one of that layout's tag strings. Example: R.layout.fragment_register with tag
   * "layout-large/fragment_register_0" maps to local id 45, matches the first comparison, and
   * returns a FragmentRegisterBindingLargeImpl. An unknown layoutId returns null without touching
   * the view. A known one with a null tag throws RuntimeException, and with any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A miss returns 0, which fails the test below and drops straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so this method never
      // demands a tag from views of other layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in the lookup table has a case here, and every case ends in a return or
      // a throw, so control never leaves the switch by falling through. There is no default label,
      // and none is needed for any value the table can produce.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTUS: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, simply fails the comparison and reaches the IllegalArgumentException instead
          // of causing a ClassCastException.
          if ("layout/activity_aboutus_0".equals(tag)) {
            return new ActivityAboutusBindingImpl(component, view);
          }
          // Reached for any non-null tag that is not exactly the expected string. Matching is
          // case-sensitive and needs the full directory prefix and the _0 suffix.
          throw new IllegalArgumentException("The tag for activity_aboutus is invalid. Received: " + tag);
        }
        // Two tags are accepted here, one per resource directory. The view's own tag decides which
        // class is built, so the same layoutId can yield ActivityAccountBindingImpl or
        // ActivityAccountBindingLargeImpl depending on which file was inflated.
        case  LAYOUT_ACTIVITYACCOUNT: {
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          if ("layout-large/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACTIVATECODE: {
          if ("layout/activity_activate_code_0".equals(tag)) {
            return new ActivityActivateCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_activate_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBUSINESS: {
          if ("layout/activity_business_0".equals(tag)) {
            return new ActivityBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_business is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        // Single-variant layouts such as this one accept exactly one tag. A layout-large tag for
        // activity_chapter is not recognised and ends in the IllegalArgumentException.
        case  LAYOUT_ACTIVITYCHAPTER: {
          if ("layout/activity_chapter_0".equals(tag)) {
            return new ActivityChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEAREA: {
          if ("layout/activity_choose_area_0".equals(tag)) {
            return new ActivityChooseAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_area is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOZEANSWERANALYSIS: {
          if ("layout/activity_cloze_answer_analysis_0".equals(tag)) {
            return new ActivityClozeAnswerAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloze_answer_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOZERESULT: {
          if ("layout/activity_cloze_result_0".equals(tag)) {
            return new ActivityClozeResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloze_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLOZETEST: {
          if ("layout/activity_cloze_test_0".equals(tag)) {
            return new ActivityClozeTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cloze_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCODE: {
          if ("layout/activity_code_0".equals(tag)) {
            return new ActivityCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYERRORPOINTANALYSIS: {
          if ("layout/activity_error_point_analysis_0".equals(tag)) {
            return new ActivityErrorPointAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_error_point_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFALLIBILITYSTUDY: {
          if ("layout/activity_fallibility_study_0".equals(tag)) {
            return new ActivityFallibilityStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fallibility_study is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRADE: {
          if ("layout/activity_grade_0".equals(tag)) {
            return new ActivityGradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTITGRAL: {
          if ("layout/activity_identit_gral_0".equals(tag)) {
            return new ActivityIdentitGralBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identit_gral is invalid. Received: " + tag);
        }
        // As with activity_account, the layout-large tag selects the Large binding. The order of
        // the checks does not matter, because both strings can never equal the same tag.
        case  LAYOUT_ACTIVITYIDENTITYNEW: {
          if ("layout/activity_identity_new_0".equals(tag)) {
            return new ActivityIdentityNewBindingImpl(component, view);
          }
          if ("layout-large/activity_identity_new_0".equals(tag)) {
            return new ActivityIdentityNewBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identity_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAPERLIST: {
          if ("layout/activity_paper_list_0".equals(tag)) {
            return new ActivityPaperListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_paper_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADINGANSWERANALYSIS: {
          if ("layout/activity_reading_answer_analysis_0".equals(tag)) {
            return new ActivityReadingAnswerAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reading_answer_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADINGRESULT: {
          if ("layout/activity_reading_result_0".equals(tag)) {
            return new ActivityReadingResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reading_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADINGTEST: {
          if ("layout/activity_reading_test_0".equals(tag)) {
            return new ActivityReadingTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reading_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECALLAGREEMENT: {
          if ("layout/activity_recall_agreement_0".equals(tag)) {
            return new ActivityRecallAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recall_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECHARGE: {
          if ("layout/activity_recharge_0".equals(tag)) {
            return new ActivityRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETNICKNAME: {
          if ("layout/activity_setnickname_0".equals(tag)) {
            return new ActivitySetnicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setnickname is invalid. Received: " + tag);
        }
        // Each case constructs a new binding object on every call and nothing is cached, so two
        // calls for one view produce two separate binding objects over that same view.
        case  LAYOUT_ACTIVITYTEENAGERMODEL: {
          if ("layout/activity_teenager_model_0".equals(tag)) {
            return new ActivityTeenagerModelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_model is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGERMODELCLOSE: {
          if ("layout/activity_teenager_model_close_0".equals(tag)) {
            return new ActivityTeenagerModelCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenager_model_close is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEMATICSTUDY: {
          if ("layout/activity_thematic_study_0".equals(tag)) {
            return new ActivityThematicStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_thematic_study is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_userinfo_0".equals(tag)) {
            return new ActivityUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEONEW: {
          if ("layout/activity_video_new_0".equals(tag)) {
            return new ActivityVideoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPROBLEM: {
          if ("layout/activity_video_problem_0".equals(tag)) {
            return new ActivityVideoProblemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_problem is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPJS: {
          if ("layout/activity_vip_js_0".equals(tag)) {
            return new ActivityVipJsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip_js is invalid. Received: " + tag);
        }
        // The expected tag follows the resource name discipline_fragment, not the binding class
        // name, so the comparison is against the layout file name.
        case  LAYOUT_DISCIPLINEFRAGMENT: {
          if ("layout/discipline_fragment_0".equals(tag)) {
            return new DisciplineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for discipline_fragment is invalid. Received: " + tag);
        }
        // Here the layout-large tag is tested first, unlike activity_account. Because the two
        // literals differ, swapping the order would not change which binding is returned.
        case  LAYOUT_FRAGMENTACCOUNT: {
          if ("layout-large/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingLargeImpl(component, view);
          }
          if ("layout/fragment_account_0".equals(tag)) {
            return new FragmentAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLOZELIST: {
          if ("layout/fragment_cloze_list_0".equals(tag)) {
            return new FragmentClozeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cloze_list is invalid. Received: " + tag);
        }
        // Both login fragments below follow the same two-tag pattern. Each Large binding class is
        // constructed only when its exact layout-large tag is present.
        case  LAYOUT_FRAGMENTLOGINPASSWORD: {
          if ("layout/fragment_login_password_0".equals(tag)) {
            return new FragmentLoginPasswordBindingImpl(component, view);
          }
          if ("layout-large/fragment_login_password_0".equals(tag)) {
            return new FragmentLoginPasswordBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSETPASSWORD: {
          if ("layout/fragment_login_set_password_0".equals(tag)) {
            return new FragmentLoginSetPasswordBindingImpl(component, view);
          }
          if ("layout-large/fragment_login_set_password_0".equals(tag)) {
            return new FragmentLoginSetPasswordBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWVIDEO: {
          if ("layout/fragment_new_video_0".equals(tag)) {
            return new FragmentNewVideoBindingImpl(component, view);
          }
          if ("layout-large/fragment_new_video_0".equals(tag)) {
            return new FragmentNewVideoBindingLargeImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_new_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAPER: {
          if ("layout/fragment_paper_0".equals(tag)) {
            return new FragmentPaperBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_paper is invalid. Received: " + tag);
        }
        // The large variant is tested first; a tag from the default directory falls through to
        // FragmentProfileNewBindingImpl.
        case  LAYOUT_FRAGMENTPROFILENEW: {
          if ("layout-large/fragment_profile_new_0".equals(tag)) {
            return new FragmentProfileNewBindingLargeImpl(component, view);
          }
          if ("layout/fragment_profile_new_0".equals(tag)) {
            return new FragmentProfileNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREADINGLIST: {
          if ("layout/fragment_reading_list_0".equals(tag)) {
            return new FragmentReadingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reading_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECITEWORD: {
          if ("layout/fragment_recite_word_0".equals(tag)) {
            return new FragmentReciteWordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recite_word is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTER: {
          if ("layout-large/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingLargeImpl(component, view);
          }
          if ("layout/fragment_register_0".equals(tag)) {
            return new FragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTANSWER: {
          if ("layout/fragment_select_answer_0".equals(tag)) {
            return new FragmentSelectAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTUDYNEW: {
          if ("layout/fragment_study_new_0".equals(tag)) {
            return new FragmentStudyNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_study_new is invalid. Received: " + tag);
        }
        // This is the last of the nine two-variant layouts; every remaining case accepts only its
        // layout/ tag.
        case  LAYOUT_FRAGMENTSYNCHRONYSTUDY: {
          if ("layout-large/fragment_synchrony_study_0".equals(tag)) {
            return new FragmentSynchronyStudyBindingLargeImpl(component, view);
          }
          if ("layout/fragment_synchrony_study_0".equals(tag)) {
            return new FragmentSynchronyStudyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_synchrony_study is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRUEEXERCISE: {
          if ("layout/fragment_true_exercise_0".equals(tag)) {
            return new FragmentTrueExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_true_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIPJS: {
          if ("layout/fragment_vip_js_0".equals(tag)) {
            return new FragmentVipJsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vip_js is invalid. Received: " + tag);
        }
        // A view inflated from include_our_app gets IncludeOurAppBindingImpl. Passing a layoutId
        // that differs from the file actually inflated causes a tag mismatch and an
        // IllegalArgumentException.
        case  LAYOUT_INCLUDEOURAPP: {
          if ("layout/include_our_app_0".equals(tag)) {
            return new IncludeOurAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_our_app is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEOURAPPLAYOUT: {
          if ("layout/include_our_app_layout_0".equals(tag)) {
            return new IncludeOurAppLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_our_app_layout is invalid. Received: " + tag);
        }
        // The view_ layouts are handled exactly like the activity and fragment layouts; the mapper
        // treats no name prefix differently.
        case  LAYOUT_VIEWBARAU: {
          if ("layout/view_bar_au_0".equals(tag)) {
            return new ViewBarAuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bar_au is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUBBLEAU: {
          if ("layout/view_bubble_au_0".equals(tag)) {
            return new ViewBubbleAuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bubble_au is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when localizedLayoutId is 0, meaning layoutId is not listed in this mapper's
    // table.
    return null;
  }

  /**
   * Overload for layouts inflated into several root views. For layouts this class knows, it only
   * checks that views[0] has a tag and throws RuntimeException if it does not. No branch builds a
   * binding from an array, so every call that does not throw returns null. Example: two views with
   * a tagged first view and layoutId R.layout.activity_main pass the check and return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so a null or empty array returns null instead of throwing.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to the R.layout id it came from. Both tags of a
   * two-variant layout map to the same id, so "layout/fragment_register_0" and
   * "layout-large/fragment_register_0" both return R.layout.fragment_register. The variant is lost
   * here and is told apart only by getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before the map lookup. The not-found value 0 is the same value
    // getDataBinder treats as an unknown layout.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag, and the conditional turns that into 0 instead
    // of unboxing null, which would throw NullPointerException. The first access to
    // InnerLayoutIdLookup here is what initializes that holder class and fills its map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name through InnerBrLookup. Ids 0 to 7 return the names
   * listed there; for example, 4 gives "handler" and 0 gives "_all". Any other id gives null,
   * because SparseArray.get returns null for an absent key and the value is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new single-element ArrayList on each call, holding a fresh base adapters mapper. A
   * caller that changes the list does not affect what later calls return.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name, DataBinderMapperImpl, is the same as this
    // class's name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding-variable names. As a static nested class it is initialized only on the
   * first access to sKeys, in convertBrIdToString, so the table is not built until a name is first
   * asked for.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 8 matches the eight ids put below, whose keys run densely from 0 to 7.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // Apart from "_all" at 0, the seven names follow in alphabetical order with ids 1 to 7.
      sKeys.put(0, "_all");
      sKeys.put(1, "activityNewVideo");
      sKeys.put(2, "duration");
      sKeys.put(3, "fragmentvideo");
      sKeys.put(4, "handler");
      sKeys.put(5, "onChick");
      sKeys.put(6, "position");
      sKeys.put(7, "state");
    }
  }

  /**
   * Holder for the tag-to-resource-id map used by getLayoutId, initialized on first access like
   * InnerBrLookup. It has 63 entries: one layout/ tag for each of the 54 layouts plus nine
   * layout-large tags, so several keys share a value.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(63);

    static {
      // Each key must match, character for character, the literal tested in the matching
      // getDataBinder case. The two places hold separate copies of every tag, so renaming a layout
      // means changing both.
      sKeys.put("layout/activity_aboutus_0", com.alrelio.english.R.layout.activity_aboutus);
      sKeys.put("layout/activity_account_0", com.alrelio.english.R.layout.activity_account);
      // A second key for the same resource id. Each tag is its own key, so the large tag is stored
      // separately and resolves to the shared layout id.
      sKeys.put("layout-large/activity_account_0", com.alrelio.english.R.layout.activity_account);
      sKeys.put("layout/activity_activate_code_0", com.alrelio.english.R.layout.activity_activate_code);
      sKeys.put("layout/activity_business_0", com.alrelio.english.R.layout.activity_business);
      sKeys.put("layout/activity_change_password_0", com.alrelio.english.R.layout.activity_change_password);
      sKeys.put("layout/activity_chapter_0", com.alrelio.english.R.layout.activity_chapter);
      sKeys.put("layout/activity_choose_area_0", com.alrelio.english.R.layout.activity_choose_area);
      sKeys.put("layout/activity_cloze_answer_analysis_0", com.alrelio.english.R.layout.activity_cloze_answer_analysis);
      sKeys.put("layout/activity_cloze_result_0", com.alrelio.english.R.layout.activity_cloze_result);
      sKeys.put("layout/activity_cloze_test_0", com.alrelio.english.R.layout.activity_cloze_test);
      sKeys.put("layout/activity_code_0", com.alrelio.english.R.layout.activity_code);
      sKeys.put("layout/activity_error_point_analysis_0", com.alrelio.english.R.layout.activity_error_point_analysis);
      sKeys.put("layout/activity_fallibility_study_0", com.alrelio.english.R.layout.activity_fallibility_study);
      sKeys.put("layout/activity_forget_password_0", com.alrelio.english.R.layout.activity_forget_password);
      sKeys.put("layout/activity_grade_0", com.alrelio.english.R.layout.activity_grade);
      sKeys.put("layout/activity_identit_gral_0", com.alrelio.english.R.layout.activity_identit_gral);
      sKeys.put("layout/activity_identity_new_0", com.alrelio.english.R.layout.activity_identity_new);
      sKeys.put("layout-large/activity_identity_new_0", com.alrelio.english.R.layout.activity_identity_new);
      sKeys.put("layout/activity_image_preview_0", com.alrelio.english.R.layout.activity_image_preview);
      sKeys.put("layout/activity_main_0", com.alrelio.english.R.layout.activity_main);
      sKeys.put("layout/activity_paper_list_0", com.alrelio.english.R.layout.activity_paper_list);
      sKeys.put("layout/activity_reading_answer_analysis_0", com.alrelio.english.R.layout.activity_reading_answer_analysis);
      sKeys.put("layout/activity_reading_result_0", com.alrelio.english.R.layout.activity_reading_result);
      sKeys.put("layout/activity_reading_test_0", com.alrelio.english.R.layout.activity_reading_test);
      sKeys.put("layout/activity_recall_agreement_0", com.alrelio.english.R.layout.activity_recall_agreement);
      sKeys.put("layout/activity_recharge_0", com.alrelio.english.R.layout.activity_recharge);
      sKeys.put("layout/activity_set_password_0", com.alrelio.english.R.layout.activity_set_password);
      sKeys.put("layout/activity_setnickname_0", com.alrelio.english.R.layout.activity_setnickname);
      sKeys.put("layout/activity_teenager_model_0", com.alrelio.english.R.layout.activity_teenager_model);
      sKeys.put("layout/activity_teenager_model_close_0", com.alrelio.english.R.layout.activity_teenager_model_close);
      sKeys.put("layout/activity_thematic_study_0", com.alrelio.english.R.layout.activity_thematic_study);
      sKeys.put("layout/activity_userinfo_0", com.alrelio.english.R.layout.activity_userinfo);
      sKeys.put("layout/activity_video_new_0", com.alrelio.english.R.layout.activity_video_new);
      sKeys.put("layout/activity_video_problem_0", com.alrelio.english.R.layout.activity_video_problem);
      sKeys.put("layout/activity_vip_js_0", com.alrelio.english.R.layout.activity_vip_js);
      sKeys.put("layout/discipline_fragment_0", com.alrelio.english.R.layout.discipline_fragment);
      // For fragment_account the large tag is put first. HashMap lookups do not depend on
      // insertion order, so this ordering has no effect.
      sKeys.put("layout-large/fragment_account_0", com.alrelio.english.R.layout.fragment_account);
      sKeys.put("layout/fragment_account_0", com.alrelio.english.R.layout.fragment_account);
      sKeys.put("layout/fragment_cloze_list_0", com.alrelio.english.R.layout.fragment_cloze_list);
      sKeys.put("layout/fragment_login_password_0", com.alrelio.english.R.layout.fragment_login_password);
      sKeys.put("layout-large/fragment_login_password_0", com.alrelio.english.R.layout.fragment_login_password);
      sKeys.put("layout/fragment_login_set_password_0", com.alrelio.english.R.layout.fragment_login_set_password);
      sKeys.put("layout-large/fragment_login_set_password_0", com.alrelio.english.R.layout.fragment_login_set_password);
      sKeys.put("layout/fragment_new_video_0", com.alrelio.english.R.layout.fragment_new_video);
      sKeys.put("layout-large/fragment_new_video_0", com.alrelio.english.R.layout.fragment_new_video);
      sKeys.put("layout/fragment_paper_0", com.alrelio.english.R.layout.fragment_paper);
      sKeys.put("layout-large/fragment_profile_new_0", com.alrelio.english.R.layout.fragment_profile_new);
      sKeys.put("layout/fragment_profile_new_0", com.alrelio.english.R.layout.fragment_profile_new);
      sKeys.put("layout/fragment_reading_list_0", com.alrelio.english.R.layout.fragment_reading_list);
      sKeys.put("layout/fragment_recite_word_0", com.alrelio.english.R.layout.fragment_recite_word);
      sKeys.put("layout-large/fragment_register_0", com.alrelio.english.R.layout.fragment_register);
      sKeys.put("layout/fragment_register_0", com.alrelio.english.R.layout.fragment_register);
      sKeys.put("layout/fragment_select_answer_0", com.alrelio.english.R.layout.fragment_select_answer);
      sKeys.put("layout/fragment_study_new_0", com.alrelio.english.R.layout.fragment_study_new);
      sKeys.put("layout-large/fragment_synchrony_study_0", com.alrelio.english.R.layout.fragment_synchrony_study);
      sKeys.put("layout/fragment_synchrony_study_0", com.alrelio.english.R.layout.fragment_synchrony_study);
      sKeys.put("layout/fragment_true_exercise_0", com.alrelio.english.R.layout.fragment_true_exercise);
      sKeys.put("layout/fragment_vip_js_0", com.alrelio.english.R.layout.fragment_vip_js);
      sKeys.put("layout/include_our_app_0", com.alrelio.english.R.layout.include_our_app);
      sKeys.put("layout/include_our_app_layout_0", com.alrelio.english.R.layout.include_our_app_layout);
      sKeys.put("layout/view_bar_au_0", com.alrelio.english.R.layout.view_bar_au);
      // Final entry, bringing the map to 63 keys. All keys are distinct strings, so no put
      // replaces another.
      sKeys.put("layout/view_bubble_au_0", com.alrelio.english.R.layout.view_bubble_au);
    }
  }
}
