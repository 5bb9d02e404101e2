/*
 * Builds the study home screen: it loads the exercise papers and sorts them into reading and cloze
 * lists, shows done counts and progress bars for courses, reading and cloze work, and hosts three
 * list pages in a ViewPager whose current page is mirrored by tab buttons. initView runs the setup
 * steps in a fixed order, and onResume recounts mistakes, notes and paper progress and resets the
 * gift entry's visibility. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy, and login, sign-out and VIP events re-run the banner, coupon and edition-switch
 * logic. Login, VIP state and grade come from the AppStateManager singleton; the fields isReading,
 * state, studyBanner, miniId and miniPath carry state between setup code and later click or scroll
 * callbacks. The grade popup writes the chosen grade back through modifyStatus.
 */
package com.alrelio.english.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;
import com.alrelio.english.activity.login.TeenagerModelDialog;
import com.alrelio.english.activity.mistake.MistakesActivity;
import com.alrelio.english.activity.note.NotesActivity;
import com.alrelio.english.adapter.StudyAdapter;
import com.alrelio.english.adapter.TabPaperUpdateAdapter;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.bean.Course;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.LogLoginOut;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.coupon.bean.msg.CouponRefreshEvent;
import com.alrelio.english.coupon.bean.msg.LoginSuccessEvent;
import com.alrelio.english.coupon.bean.msg.SignOutEvent;
import com.alrelio.english.coupon.bean.msg.StartGetCouponEvent;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.coupon.utils.OnGetVipState;
import com.alrelio.english.coupon.view.CouponDialog;
import com.alrelio.english.databinding.FragmentStudyNewBinding;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.model.CourseModel;
import com.alrelio.english.model.MistakeModel;
import com.alrelio.english.model.NoteModel;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.paper.view.PaperActivity;
import com.alrelio.english.sheets.eventBusBean.SheetProgress;
import com.alrelio.english.sheets.fragment.ClozeListFragment;
import com.alrelio.english.sheets.fragment.ReadingListFragment;
import com.alrelio.english.sheets.fragment.SpecialListFragment;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.util.ReadPaperJsonUtil;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.syncstudy.message.ChangeStudyEditionEvent;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.view.UnLoginCouponDialog;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Registered as a page-change listener on vpSheetList in initFragment, so onPageSelected keeps the
 * tab highlighting in step with swipes and with programmatic setCurrentItem calls.
 */
public class NewStudyFragment extends BaseFragment<FragmentStudyNewBinding> implements ViewPager.OnPageChangeListener {
    private StudyAdapter adapter;
    /**
     * Filled in init and reassigned on each countSpecialDoneNum call; showPaperDoneNum uses its
     * size as the denominator for the course progress text.
     */
    private List<Course> courses;
    private RecyclerView recyclerView;

    /**
     * Holds every paper loaded by initRecycler; sorting copies its Reading and Cloze entries into
     * the two typed lists, and papers of any other type stay only here.
     */
    private List<EnglishPaper> list;
    private List<EnglishPaper> clozeList;
    private List<EnglishPaper> readingList;
    /**
     * The last banner config parsed by setBannerView; the banner click listener reads its type at
     * click time to pick the destination.
     */
    private StudyBanner studyBanner;
    /**
     * Created lazily on first use and then reused, so repeated triggers show the same dialog
     * instance.
     */
    TeenagerModelDialog teenagerModelDialog;

    /**
     * Guarded by isAdded because the refresh uses getBinding and getActivity. EventBus also
     * delivers this event type to onMessage(LoginStateEvent) below, so one login event refreshes
     * the banner, the edition button and the grade label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
        // 登录后更新
    public void onEventTouched(LoginStateEvent status) {
        if (isAdded()) {
            setBannerView();
            setEditionChangeShow();
        }
    }

    /**
     * Sign-out re-runs setCouponView, which asks for the VIP state again and shows the gift entry
     * for the logged-out user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
        // 退出
    public void onEventTouched(SignOutEvent status) {
        if (isAdded()) {
            setCouponView();
        }
    }
    /**
     * Same refresh as sign-out: after a successful login setCouponView hides the gift entry and
     * re-checks coupons and the teenager dialog for the new user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
        // 登录成功
    public void onEventTouched(LoginSuccessEvent status) {
        if (isAdded()) {
            setCouponView();
        }
    }

    /**
     * After a purchase the banner is rebuilt from the VIP config key and any coupon dialog still
     * held is dismissed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
        // 购买会员
    public void onEventTouched(BuyVipEvent buyVipEvent) {
        if (isAdded()) {
            setBannerView();
            if(couponDialog != null){
                couponDialog.dismiss();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_study_new;
    }

    /**
     * Order matters: init loads courses and the coupon and book views, initRecycler must fill the
     * paper lists before progress is counted and the pager is built, and selectButton runs last to
     * highlight the tab that matches isReading.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        init();
        setBannerView();
        initRecycler();
        initEvent();
        setCourses();
        setEditionChangeShow();
        // isReading is an instance field, so a rebuilt view restores the last tab: 0 highlights
        // special practice, 1 highlights reading, and anything else highlights cloze, the same
        // mapping initFragment uses for the pager.
        if(isReading==0){
            selectButton(0);
        }else if(isReading==1){
            selectButton(1);
        }else {
            selectButton(2);
        }
    }

    /**
     * Page 1 of the pager, created anew on each initFragment call.
     */
    ReadingListFragment readingListFragment;

    //检查今天是否弹出过青少年模式对话框
    private void showTeenagerModelDialog() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            String userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
            boolean hasShow = AppStateManager.getInstance().getIsShowTeenagerModel(userId, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            boolean isShowTeenager = AppStateManager.getInstance().getTeenagerNoticeDialog();
            if (!isShowTeenager && !hasShow) {
                // A Handler built with no arguments posts to the calling thread's looper, so the
                // dialog appears on the UI thread half a second later.
                new Handler().postDelayed(new Runnable() { // 延迟0.5秒显示青少年模式对话框
                    @Override
                    public void run() {
                            if(teenagerModelDialog == null){
                                teenagerModelDialog = new TeenagerModelDialog(getActivity());
                            }
                            teenagerModelDialog.showDialog();
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate keeps the subscriptions for the fragment's whole life, until
        // onDestroy, including times when its view is not attached; the handlers above check
        // isAdded for that reason.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        // Each resume recomputes the mistake and note counts and the paper progress, so the
        // numbers are current when the user returns from another screen.
        super.onResume();
        if (isAdded()) {
            initBook();
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                getBinding().llGift.setVisibility(View.VISIBLE);
            } else {
                getBinding().llGift.setVisibility(View.GONE);
            }
            showPaperDoneNum();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the same LoginStateEvent as onEventTouched above and updates only the grade label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginStateEvent event) {
        setCourses();
    }

    /**
     * Receives the SheetProgress this fragment posts at the end of showPaperDoneNum, and does
     * nothing with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(SheetProgress status) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogLoginOut loginOut) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
    }

    /**
     * List order fixes the page indexes used everywhere else: 0 is special practice, 1 is reading,
     * 2 is cloze.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Clears the list first, so a repeated call rebuilds the three pages instead of appending
     * more.
     */
    private void initFragment() {
        fragmentList.clear();
        specialListFragment = new SpecialListFragment();
        fragmentList.add(specialListFragment);
        readingListFragment = new ReadingListFragment();
        fragmentList.add(readingListFragment);
        clozeListFragment = new ClozeListFragment();
        fragmentList.add(clozeListFragment);
        tabPagerAdapter = new TabPaperUpdateAdapter(getChildFragmentManager(), fragmentList);
        getBinding().vpSheetList.addOnPageChangeListener(this);
        // The offscreen limit equals the page count (3), so the ViewPager keeps every list page
        // alive and switching tabs does not recreate them.
        getBinding().vpSheetList.setOffscreenPageLimit(fragmentList.size());
        getBinding().vpSheetList.setAdapter(tabPagerAdapter);
        Log.e("----vp1", getBinding().vpSheetList.getHeight() + "");
        // Selects the page that matches isReading using the same 0, 1 and other mapping as
        // initView.
        if(isReading==0){
            getBinding().vpSheetList.setCurrentItem(0);
        }else if(isReading==1){
            getBinding().vpSheetList.setCurrentItem(1);
        }else {
            getBinding().vpSheetList.setCurrentItem(2);
        }
    }

    private TabPaperUpdateAdapter tabPagerAdapter;
    SpecialListFragment specialListFragment;
    ClozeListFragment clozeListFragment;


    /**
     * The lists are rebuilt from scratch here. When ReadPaperJsonUtil returns nothing, list stays
     * empty and the counts show 0/0. sorting must run before showPaperDoneNum, because the reading
     * and cloze counts come from the typed lists.
     */
    private void initRecycler() {
        list = new ArrayList<>();
        readingList = new ArrayList<>();
        clozeList = new ArrayList<>();

        if (ReadPaperJsonUtil.readJson(getActivity()).size() > 0) {
            list.addAll(ReadPaperJsonUtil.readJson(getActivity()));
        }
        sorting();
        showPaperDoneNum();
        initFragment();
    }


    /**
     * The edition-switch button shows only when all three hold: the user is logged in, is not a
     * new user, and the online switch allows it. Any failed check hides it.
     */
    public void setEditionChangeShow() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            //用户是老用户才展示切换按钮
            if (AppStateManager.getInstance().isNewUser()) {
                getBinding().rlChangeEdition.setVisibility(View.GONE);
            } else {
                if (OnlineParamSwitchUtils.switchSetChangeEnter(getActivity())) {
                    getBinding().rlChangeEdition.setVisibility(View.VISIBLE);
                } else {
                    getBinding().rlChangeEdition.setVisibility(View.GONE);
                }
            }
        } else {
            getBinding().rlChangeEdition.setVisibility(View.GONE);
        }
    }

    private void initEvent() {
        // For a logged-in user the stored home page version becomes 1 and a
        // ChangeStudyEditionEvent(true) is posted; a logged-out user is sent to login instead.
        getBinding().rlChangeEdition.setOnClickListener(view -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                //设置当前使用习题版本为v1
                AppStateManager.getInstance().setUserChooseHomePageVersion(1);
                EventBus.getDefault().post(new ChangeStudyEditionEvent(true));
            } else {
                ProfileModel.getInstance().toLogin(getActivity());
            }
        });
        // Each tab has a twin view with the suffix 1, wired the same way. A click logs the
        // analytics label and then only moves the pager; the highlighting follows through
        // onPageSelected.
        getBinding().tvSpecialTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(getActivity(),"sheet_indextab_clicks","专项练习");
                getBinding().vpSheetList.setCurrentItem(0);
            }
        });
        getBinding().tvSpecialTest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(getActivity(),"sheet_indextab_clicks","专项练习");
                getBinding().vpSheetList.setCurrentItem(0);
            }
        });
        getBinding().tvClozeTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(getActivity(),"sheet_indextab_clicks","完形填空");
                getBinding().vpSheetList.setCurrentItem(2);
            }
        });
        getBinding().tvClozeTest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(getActivity(),"sheet_indextab_clicks","完形填空");
                getBinding().vpSheetList.setCurrentItem(2);
            }
        });
        getBinding().tvReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(getActivity(),"sheet_indextab_clicks","阅读理解");
                getBinding().vpSheetList.setCurrentItem(1);

            }
        });
        getBinding().tvReading1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(getActivity(),"sheet_indextab_clicks","阅读理解");
                getBinding().vpSheetList.setCurrentItem(1);
            }
        });


        // verticalOffset is 0 when the app bar is fully open and grows more negative as it scrolls
        // up. With a total scroll range of 300, offset 0 is expanded, 150 is in between and 300 is
        // collapsed. The toolbar is visible only in the collapsed case.
        getBinding().layoutA.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int offset = Math.abs(verticalOffset);
                if (offset == 0) {
                    // Comparing with the stored state means setVisibility runs only on a change of
                    // state, not on every scroll callback.
                    if (state != STAET_EXPANDED) {
                        state = STAET_EXPANDED;
                        getBinding().toolbar.setVisibility(View.GONE);
                    }
                } else if (offset >= appBarLayout.getTotalScrollRange()) {
                    if (state != STAET_COLLAPSED) {
                        state = STAET_COLLAPSED;
                        getBinding().toolbar.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (state != STAET_ING) {
                        state = STAET_ING;
                        getBinding().toolbar.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Values for the state field. They only need to differ from one another and from the initial
     * value.
     */
    public static final int STAET_ING = 0;
    public static final int STAET_EXPANDED = 1;
    public static final int STAET_COLLAPSED = -1;
    /**
     * Starts at 2, which matches none of the constants, so the first offset callback always sets
     * the toolbar's visibility.
     */
    int state = 2;

    /**
     * Maps the stored grade 初一, 初二 or 初三 to the label 七年级, 八年级 or 九年级. Any other value leaves the
     * label text unchanged.
     */
    private void setCourses() {
        String grade = AppStateManager.getInstance().getGrade();
        switch (grade) {
            case "初一":
                getBinding().studyChangeJuniorTv.setText("七年级");
                break;

            case "初二":
                getBinding().studyChangeJuniorTv.setText("八年级");
                break;
            case "初三":
                getBinding().studyChangeJuniorTv.setText("九年级");
                break;
        }
    }

    /**
     * Sets isReading and marks exactly one tab's text and underline as selected: 0 picks special
     * practice, 1 picks reading, and any other value picks cloze.
     */
    private void selectButton(int poosition) {
        if (poosition == 0) {
            isReading = 0;
            getBinding().tvSpecialTest.setSelected(true);
            getBinding().specialTestLine.setSelected(true);
            getBinding().tvReading.setSelected(false);
            getBinding().readingLine.setSelected(false);
            getBinding().tvClozeTest.setSelected(false);
            getBinding().clozeTestLine.setSelected(false);

        } else if (poosition == 1) {
            isReading = 1;
            getBinding().tvSpecialTest.setSelected(false);
            getBinding().specialTestLine.setSelected(false);
            getBinding().tvReading.setSelected(true);
            getBinding().readingLine.setSelected(true);
            getBinding().tvClozeTest.setSelected(false);
            getBinding().clozeTestLine.setSelected(false);
        } else {
            isReading = 2;
            getBinding().tvSpecialTest.setSelected(false);
            getBinding().specialTestLine.setSelected(false);
            getBinding().tvReading.setSelected(false);
            getBinding().readingLine.setSelected(false);
            getBinding().tvClozeTest.setSelected(true);
            getBinding().clozeTestLine.setSelected(true);
        }
    }

    private int isReading = 0;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Runs for both swipes and setCurrentItem calls, which is why the tab click handlers do not
     * update the highlighting themselves.
     */
    @Override
    public void onPageSelected(int position) {
        selectButton(position);
    }

    /**
     * Clears both typed lists first, so repeated calls do not double the counts. Types are matched
     * exactly against "Reading" and "Cloze", and anything else is left out of both.
     */
    private void sorting() {
        clozeList.clear();
        readingList.clear();
        if (list.size() > 0)
            for (EnglishPaper item : list) {
                switch (item.getType()) {
                    case "Reading":
                        readingList.add(item);
                        break;
                    case "Cloze":
                        clozeList.add(item);
                        break;
                }
            }
    }

    /**
     * Reloads the course list each time and counts the courses whose progress is exactly 100. It
     * also refreshes the courses field that the caller then divides by.
     */
    private int countSpecialDoneNum() {
        int num = 0;
        courses = CourseModel.getCourses(getActivity());
        for (Course item : courses) {
            if (item.getProgress() == 100) {
                num++;
            }
        }
        return num;
    }

    private void showPaperDoneNum() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isVip()) {
            // k must be computed first, because countSpecialDoneNum reassigns courses before
            // courses.size() is read. With 3 of 8 courses done the bar gets 300 / 8 = 37 after
            // integer division, and the text shows 3/8.
            int k = countSpecialDoneNum();
            int pr = (k * 100) / courses.size();
            getBinding().pbAllSheet.setProgress(pr);
            getBinding().tvSpecialDoneNum.setText(k + "/" + courses.size());
        } else {
            getBinding().pbAllSheet.setProgress(0);
            getBinding().tvSpecialDoneNum.setText(0 + "/" + courses.size());
        }

        // Both counts return 0 for logged-out users, so the combined progress posted below is 0
        // for them.
        int doneReading = countDoneReading();
        int doneCloze = countClozeDone();


        if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isVip()) {
            getBinding().tvReadingDoneNum.setText(doneReading + "/" + readingList.size());
            getBinding().tvClozeDoneNum.setText(doneCloze + "/" + clozeList.size());
            // An empty list gives 0 instead of dividing by zero. With 2 of 5 reading papers done
            // the bar gets 200 / 5 = 40.
            getBinding().pbReadSheet.setProgress(readingList.size() == 0 ? 0 : (doneReading * 100) / readingList.size());
            getBinding().pbClozeSheet.setProgress(clozeList.size() == 0 ? 0 : (doneCloze * 100) / clozeList.size());
        } else {
            getBinding().tvReadingDoneNum.setText(0 + "/" + readingList.size());
            getBinding().tvClozeDoneNum.setText(0 + "/" + clozeList.size());
            getBinding().pbReadSheet.setProgress(0);
            getBinding().pbClozeSheet.setProgress(0);
        }
        // Posts the combined reading and cloze percentage for other subscribers. With 2 of 6
        // reading and 1 of 4 cloze papers done it is 300 / 10 = 30. This value is posted whether
        // or not the user is VIP.
        SheetProgress sheetProgress = new SheetProgress();
        int paperTotal = readingList.size() + clozeList.size();
        sheetProgress.setAllProgress(paperTotal == 0 ? 0 : ((doneCloze + doneReading) * 100) / paperTotal);
        EventBus.getDefault().post(sheetProgress);
    }

    /**
     * For a logged-in user it starts from the list size and subtracts one for each paper whose
     * stored score is -1. With 4 cloze papers and one at -1 the result is 3. Logged-out users get
     * 0.
     */
    private int countClozeDone() {
        int doneCloze = 0;
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            doneCloze = clozeList.size();
            for (EnglishPaper item : clozeList) {
                if ((SpUtil.getInstance(getActivity()).getPaperScore(item.getPaperId())) == -1) {
                    doneCloze--;
                }
            }
        }
        return doneCloze;
    }

    /**
     * Same counting as countClozeDone, applied to readingList.
     */
    private int countDoneReading() {
        int doneReading = 0;
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            doneReading = readingList.size();
            for (EnglishPaper item : readingList) {
                if ((SpUtil.getInstance(getActivity()).getPaperScore(item.getPaperId())) == -1) {
                    doneReading--;
                }
            }
        }
        return doneReading;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Parses the papers.json asset, takes its "data" member as a JSON array string and converts it
     * to EnglishPaper objects with Gson through a TypeToken for the generic list type. Any
     * exception is logged and list is left as it was.
     */
    private void readJson() {
        try {
            JSONObject jsonObject = new JSONObject(getJson("papers.json", getActivity()));
            Type type = new TypeToken<List<EnglishPaper>>() {
            }.getType();
            List<EnglishPaper> data = new Gson().fromJson(jsonObject.get("data").toString(), type);
            list.addAll(data);
        } catch (Exception e) {
            Log.e("expection1111", e.toString());
        }
    }

    private void popup(View view) {
        // The popup layout is inflated without a parent, and the grade button switches to its
        // highlighted look while the arrow animation rotates. setFillAfter keeps the arrow in its
        // rotated position after the animation ends.
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View popupView = layoutInflater.inflate(R.layout.study_popup_new, null, false);
        getBinding().llGrade.setBackgroundResource(R.drawable.study_new_change_grade__btn_bg_theme);
        getBinding().studyChangeJuniorTv.setTextColor(Color.WHITE);
        getBinding().ivArrow.setImageResource(R.drawable.study_arrow_white);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.arrow_rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        animation.setFillAfter(true);
        getBinding().ivArrow.startAnimation(animation);

        TextView grade2 = popupView.findViewById(R.id.study_popup_junior2);
        TextView grade3 = popupView.findViewById(R.id.study_popup_junior3);


        // The popup is as wide as the grade button, so it lines up under it. The last argument
        // makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(popupView, getBinding().llGrade.getWidth(),
                LinearLayout.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);
        // Returning false leaves every touch to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        // Dismissing the popup, whether by picking a grade or otherwise, restores the plain button
        // look and the blue text, plays the reverse arrow animation and sets the down-arrow image.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                getBinding().llGrade.setBackgroundResource(R.drawable.study_new_change_grade__btn_bg);
                getBinding().studyChangeJuniorTv.setTextColor(Color.parseColor("#3BA2F5"));
                Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.arrow_rotate_back_anim);
                LinearInterpolator lin = new LinearInterpolator();
                animation.setInterpolator(lin);
                animation.setFillAfter(true);
                getBinding().ivArrow.startAnimation(animation);
                getBinding().ivArrow.setImageResource(R.mipmap.study_arrow_down);
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));

        // Shown directly below the grade button with no offset.
        popupWindow.showAsDropDown(getBinding().llGrade, 0, 0);

        // 根据当前年级设置弹窗中的可选年级
        int clickTime = 1;
        String grade = AppStateManager.getInstance().getGrade();
        switch (grade) {
            case "初一":
                clickTime = 1;
                getBinding().studyChangeJuniorTv.setText("七年级");
                grade2.setText("八年级");
                grade3.setText("九年级");
                break;


            case "初二":
                clickTime = 2;
                grade2.setText("九年级");
                grade3.setText("七年级");
                getBinding().studyChangeJuniorTv.setText("八年级");
                break;
            case "初三":
                clickTime = 3;
                grade2.setText("八年级");
                grade3.setText("七年级");
                getBinding().studyChangeJuniorTv.setText("九年级");
                break;
        }

        // Copied into a final local so the anonymous click listeners below can read it.
        final int finalClick = clickTime;
        // The first entry picks grade 2 from grade 1, grade 3 from grade 2, and grade 2 from grade
        // 3. It updates the label, saves the choice through modifyStatus and closes the popup.
        grade2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalClick == 1) {
                    getBinding().studyChangeJuniorTv.setText("八年级");
                    grade2.setText("九年级");
                    grade3.setText("七年级");
                    modifyStatus(2);
                    popupWindow.dismiss();
                } else if (finalClick == 2) {
                    getBinding().studyChangeJuniorTv.setText("九年级");
                    grade2.setText("八年级");
                    grade3.setText("七年级");
                    modifyStatus(3);
                    popupWindow.dismiss();
                } else {
                    getBinding().studyChangeJuniorTv.setText("八年级");
                    grade2.setText("九年级");
                    grade3.setText("七年级");
                    modifyStatus(2);
                    popupWindow.dismiss();
                }
            }
        });
        // The second entry picks grade 3 from grade 1, and grade 1 from grade 2 or grade 3,
        // matching the texts set above.
        grade3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalClick == 1) {
                    getBinding().studyChangeJuniorTv.setText("九年级");
                    grade2.setText("八年级");
                    grade3.setText("七年级");
                    modifyStatus(3);
                    popupWindow.dismiss();
                } else if (finalClick == 2) {
                    getBinding().studyChangeJuniorTv.setText("七年级");
                    grade2.setText("八年级");
                    grade3.setText("九年级");
                    modifyStatus(1);
                    popupWindow.dismiss();
                } else {
                    getBinding().studyChangeJuniorTv.setText("七年级");
                    grade2.setText("八年级");
                    grade3.setText("九年级");
                    modifyStatus(1);
                    popupWindow.dismiss();
                }
            }
        });
    }


    /**
     * Reads an asset file line by line into one string. Line breaks are dropped because readLine
     * strips them and nothing is appended. try-with-resources closes the reader. On IOException it
     * returns whatever was read, possibly an empty string.
     */
    public String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * status is the chosen grade, 1 to 3. For a logged-in user whose stored status is above 10, 40
     * is added, so picking grade 3 with a stored 41 saves 43. The new value is sent through
     * ProfileModel, stored as the grade and written into the cached login user. A logged-out user
     * only has the local grade changed.
     */
    private void modifyStatus(int status) {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            int status1 = AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus();
            if (status1 > 10) {
                ProfileModel.getInstance().modifyStatus(status + 40);
                AppStateManager.getInstance().setGrade(status + 40);
                LocalUser loginUsers = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                loginUsers.setStatus(status + 40);
                AppStateManager.getInstance().setLoginStatus(true, loginUsers);
            } else {
                ProfileModel.getInstance().modifyStatus(status);
                AppStateManager.getInstance().setGrade(status);
                LocalUser loginUsers = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                loginUsers.setStatus(status);
                AppStateManager.getInstance().setLoginStatus(true, loginUsers);
            }
        } else {
            AppStateManager.getInstance().setGrade(status);
        }
    }

    /**
     * The most recently created coupon dialog; BuyVipEvent dismisses it if it exists.
     */
    private CouponDialog couponDialog;

    /**
     * Courses are loaded here so that the course list exists before initRecycler's
     * showPaperDoneNum reads its size. Tapping the grade label opens the grade popup.
     */
    private void init() {
        setCouponView();
        courses = CourseModel.getCourses(getActivity());
        getBinding().studyChangeJuniorTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popup(view);
            }
        });
        setUnLoginDialog();
        initBook();
    }

    /**
     * CouponUtils.getVipState reports the coupon list and a result string to the callback. The
     * gift entry's visibility and its login click are set straight away, without waiting for the
     * callback.
     */
    private void setCouponView(){
        Context context = getContext();
        OnGetVipState onGetVipState = new OnGetVipState() {
            @Override
            public void onComplete(List<NativeCoupon> nativeCoupons, String result) {
                // Logged-in branch: when teenager mode is on, the notice flag is false and the
                // flag for today's date is false, the dialogs are handled after 500 ms. Otherwise
                // users who are not super VIP get the coupon dialog if coupons exist and
                // getIsEject allows today, and StartGetCouponEvent is posted in every other case.
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    String userId = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
                    boolean hasShow = AppStateManager.getInstance().getIsShowTeenagerModel(userId, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
                    if ( AppStateManager.getInstance().getTeenagerModel() && !AppStateManager.getInstance().getTeenagerNoticeDialog() && !hasShow) {
                        new Handler().postDelayed(new Runnable() { // 延迟0.5秒显示青少年模式对话框
                            @Override
                            public void run() {
                                // getContext is checked again inside the delayed task, so nothing
                                // is shown if the fragment has been detached during the delay.
                                if (nativeCoupons!=null && nativeCoupons.size() > 0 && getContext() != null) {
                                    couponDialog = new CouponDialog(getContext(), nativeCoupons, result);
                                    couponDialog.show();
                                    couponDialog.cancel();
                                }
                                if(getContext()!=null){
                                    if(teenagerModelDialog == null){
                                        teenagerModelDialog = new TeenagerModelDialog(getActivity());
                                    }
                                    teenagerModelDialog.showDialog();
                                }
                            }
                        }, 500);
                    } else {
                        // Before the dialog opens, a non-empty coupon list that getIsEject allows
                        // for today is posted as CouponRefreshEvent and passed to
                        // CouponUtils.branchPrice. Super VIPs skip coupons entirely.
                        if (!AppStateManager.getInstance().isSuperVip()) {
                            if (nativeCoupons != null && nativeCoupons.size() != 0 && AppStateManager.getInstance().getIsEject(CouponUtils.getTodayDate())) {
                                EventBus.getDefault().post(new CouponRefreshEvent(nativeCoupons));
                                CouponUtils.branchPrice(false, nativeCoupons, 0);
                                couponDialog = new CouponDialog(context, nativeCoupons, result);
                                couponDialog.show();
                            } else {
                                EventBus.getDefault().post(new StartGetCouponEvent());
                            }
                        }

                    }
                } else {
                    // Logged-out branch: same coupon rule without the super VIP check; the context
                    // captured when setCouponView began is used for the dialog.
                    if (nativeCoupons != null && nativeCoupons.size() != 0 && AppStateManager.getInstance().getIsEject(CouponUtils.getTodayDate())) {
                        EventBus.getDefault().post(new CouponRefreshEvent(nativeCoupons));
                        CouponUtils.branchPrice(false, nativeCoupons, 0);
                        couponDialog = new CouponDialog(context, nativeCoupons, result);
                        couponDialog.show();
                    } else {
                        EventBus.getDefault().post(new StartGetCouponEvent());

                    }
                }
            }
        };
        CouponUtils.getVipState(onGetVipState, context);

        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            getBinding().llGift.setVisibility(View.VISIBLE);
        } else {
            getBinding().llGift.setVisibility(View.GONE);
        }
        getBinding().llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProfileModel.getInstance().toLogin(getActivity());
            }
        });
    }

    /**
     * Gives the whole days from smdate to now, truncated by integer division. Three days ago gives
     * "3" and 36 hours ago gives "1". A result of 0 or a negative value, which happens for a date
     * less than a day old or in the future, is raised to "1".
     */
    public String daysBetween(Date smdate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DAY_OF_YEAR, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date2 = date.getTime();
        cal.setTime(date2);
        long time2 = cal.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        if (between_days <= 0) {
            between_days = 1;
        }
        return String.valueOf(between_days);
    }

    /**
     * Reloads the course list from CourseModel and hands it to the adapter before redrawing.
     */
    private void update() {
        List<Course> list = CourseModel.getCourses(getActivity());
        adapter.update(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Mini program id and path taken from the fifth @-separated banner field. They keep their
     * previous values when a later config does not set them, and the click handler acts only if
     * both are non-empty.
     */
    private String miniId = "";
    private String miniPath = "";

    /**
     * 首页轮播条运营位
     */
    private void setBannerView() {
        // Logged-out users never see the banner. Logged-in users read the VIP or non-VIP online
        // parameter, which defaults to "off", and the first @-separated field must be "on" for the
        // banner to show.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                String typeNonVip_off = OnlineParamUtil.getString("co_ad_nonvip_setting", "off");
                String typeVip_off = OnlineParamUtil.getString("co_ad_vip_setting", "off");
                if (!AppStateManager.getInstance().isVip()) {
                    String[] length = typeNonVip_off.split("@");
                    if ("on".equals(length[0])) {
                        getBinding().ivBanner.setVisibility(View.VISIBLE);
                        // BannerUtils parses the whole parameter string into icon URL, height,
                        // type and target. The exposure event is logged each time the banner is
                        // shown.
                        studyBanner = BannerUtils.getIsVipShowBanner(typeNonVip_off);

                        BannerUtils.setBannerIconNew(getActivity(), getBinding().ivBanner, studyBanner.getIconUrl(), studyBanner.getHeight(), 0);
                        EventUtils.onEvent(getActivity(), "ad_all_locations_exposure", "1.非会员首页广告位展示量");
                        // A fifth field that is neither "none" nor an http link is split on '-':
                        // the first piece becomes miniId and the second becomes miniPath, and any
                        // further pieces are ignored.
                        if (length.length > 4) {
                            if (!"none".equals(length[4]) && !length[4].startsWith("http")) {
                                String mini = length[4];
                                String[] id_path = mini.split("-");
                                miniId = id_path[0];
                                miniPath = id_path[1];
                            }
                        }
                    } else {
                        getBinding().ivBanner.setVisibility(View.GONE);
                    }
                } else {
                    String[] length = typeVip_off.split("@");
                    if ("on".equals(length[0])) {
                        getBinding().ivBanner.setVisibility(View.VISIBLE);
                        studyBanner = BannerUtils.getIsVipShowBanner(typeVip_off);
                        BannerUtils.setBannerIconNew(getActivity(), getBinding().ivBanner, studyBanner.getIconUrl(), studyBanner.getHeight(), 0);
                        EventUtils.onEvent(getActivity(), "ad_all_locations_exposure", "4." + "会员首页广告位展示量");
                        if (length.length > 4) {
                            if (!"none".equals(length[4]) && !length[4].startsWith("http")) {
                                String mini = length[4];
                                String[] id_path = mini.split("-");
                                miniId = id_path[0];
                                miniPath = id_path[1];

                            }
                        }
                    } else {
                        getBinding().ivBanner.setVisibility(View.GONE);
                    }

                }
                // Attached even when the banner is hidden. Type 1 opens the VIP page, type 2 opens
                // its URL when one is present, and type 4 opens the mini program when both mini
                // fields are set. A null studyBanner or any other type does nothing beyond the
                // click analytics.
                getBinding().ivBanner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!AppStateManager.getInstance().isVip()) {
                                EventUtils.onEvent(getActivity(), "ad_all_locations_click", "1." + "非会员首页广告位点击量");
                        } else {
                                EventUtils.onEvent(getActivity(), "ad_all_locations_click", "4." + "会员首页广告位点击量");
                        }
                        if (studyBanner != null && studyBanner.getType() == 1) {
                            CouponUtils.toVip("", getContext());
                        } else if (studyBanner != null && studyBanner.getType() == 2 && studyBanner.getUrl() != null) {
                            JumpToOtherAppUtils.toPrivatePage(getActivity(), studyBanner.getUrl());
                        } else if (studyBanner != null && studyBanner.getType() == 4) {
                            //跳转小程序
                            if (!"".equals(miniId) && !"".equals(miniPath)) {
                                ProfileModel.getInstance().toMiniProgram(getActivity(), miniId, miniPath);
                            }
                        }
                    }
                });

        } else {
            getBinding().ivBanner.setVisibility(View.GONE);
        }
    }


    /**
     * 非登录用户优惠券弹框
     */
    UnLoginCouponDialog unLoginCouponDialog;

    /**
     * Shown only when the online switch is on, the user is logged out and isShowTeenageSelect is
     * false. The delayed task skips a detached fragment, reuses one dialog instance and does not
     * call show while it is already showing.
     */
    private void setUnLoginDialog() {
        if (OnlineParamUtil.getSwitch("couponvip_dialog_switch") && !AppStateManager.getInstance().getLoginStatus().isStatus()
                && !AppStateManager.getInstance().isShowTeenageSelect()) {
            new Handler().postDelayed(new Runnable() { // 延迟1秒显示优惠券对话框
                @Override
                public void run() {
                    if (getContext() != null) {
                            if (unLoginCouponDialog == null) {
                                unLoginCouponDialog = new UnLoginCouponDialog(getContext());
                            }
                            if (!unLoginCouponDialog.isShowing()) {
                                unLoginCouponDialog.show();
                            }
                        }
                    }
                }, 1000);
        }
    }


    /**
     * Called from init and on every resume, so the counts are refreshed each time. Setting the
     * listeners again replaces the earlier ones. Each of the three entries logs its label and
     * opens its screen for logged-in users, and sends logged-out users to login.
     */
    private void initBook() {
        long wrongcount = MistakeModel.getMistakeCount(getActivity());
        long notecount = NoteModel.getNotesCount(getActivity());
        getBinding().tvWrongBookIntro.setText("共有" + wrongcount + "题");
        getBinding().tvNotebookIntro.setText("共有" + notecount + "题");
        getBinding().rlInformationZone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        EventUtils.onEvent(getActivity(), "index_tools_clicks","资料专区");
                        Intent intent = new Intent(getContext(), PaperActivity.class);
                        startActivity(intent);
                } else {
                    ProfileModel.getInstance().toLogin(getActivity());
                }
            }
        });
        getBinding().rlWrongBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        EventUtils.onEvent(getActivity(), "index_tools_clicks","错题本");
                        Intent intent0 = new Intent(getActivity(), MistakesActivity.class);
                        startActivity(intent0);
                } else {
                    ProfileModel.getInstance().toLogin(getActivity());
                }
            }
        });

        getBinding().rlNotebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                        EventUtils.onEvent(getActivity(), "index_tools_clicks","笔记本");
                        Intent intent = new Intent(getActivity(), NotesActivity.class);
                        startActivity(intent);

                } else {
                    ProfileModel.getInstance().toLogin(getActivity());
                }
            }
        });
    }
}
