/*
 * Drives a study home screen: it loads a module list, shows the current module's title and cover,
 * a four-tab pager of question-type pages, a banner, a grade picker and a coupon popup, and sends
 * taps to study screens or to login. Modules arrive asynchronously into `modules`; setStudyData
 * pairs them with the saved study part through getCustomModule, and loadStudyData switches between
 * the normal and the load-failure card, recording the result in `loadState`, which gates the
 * catalogue and cover taps. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy. Login, VIP, area and refresh events re-run the matching setters on the main thread,
 * each guarded by isAdded. Nearly every setter branches on the login status read fresh from
 * AppStateManager.
 */
package com.alrelio.english.syncstudy.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.alrelio.english.R;
import com.alrelio.english.activity.login.TeenagerModelDialog;
import com.alrelio.english.adapter.TabPaperUpdateAdapter;
import com.alrelio.english.base.BaseFragments;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.coupon.bean.msg.CouponRefreshEvent;
import com.alrelio.english.coupon.bean.msg.LoginSuccessEvent;
import com.alrelio.english.coupon.bean.msg.StartGetCouponEvent;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.coupon.utils.OnGetVipState;
import com.alrelio.english.coupon.view.CouponDialog;
import com.alrelio.english.databinding.FragmentSynchronyStudyBinding;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.paper.view.PaperActivity;
import com.alrelio.english.syncstudy.activity.ChooseAreaActivity;
import com.alrelio.english.syncstudy.activity.ErrorPointAnalysisActivity;
import com.alrelio.english.syncstudy.activity.ThematicStudyActivity;
import com.alrelio.english.syncstudy.dialog.ChangeEditionDialog;
import com.alrelio.english.syncstudy.dialog.SyncStudyDialog;
import com.alrelio.english.syncstudy.message.ChooseAreaEvent;
import com.alrelio.english.syncstudy.message.RefreshEvent;
import com.alrelio.english.syncstudy.util.AssignQuestionsUtils;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.ResourceUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.google.android.material.tabs.TabLayout;
import com.garneno.brushquestionhelper.category.bean.CustomModule;
import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;
import com.garneno.brushquestionhelper.category.inter.IGetEnglishModuleLister;
import com.garneno.brushquestionhelper.category.inter.IGetUnionIdLister;
import com.garneno.brushquestionhelper.category.open.OpenDataUtils;
import com.garneno.brushquestionhelper.category.utils.FastClickUtils;
import com.garneno.brushquestionhelper.helper.QuestionBankCallHelper;
import com.garneno.brushquestionhelper.helper.UserRecordCallHelper;
import com.garneno.brushquestionhelper.model.DoQuestion;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.progress.CurrentStudyPart;
import com.garneno.brushquestionhelper.someInterface.QuestionBankOperationEvent;
import com.garneno.brushquestionhelper.someInterface.QuestionTypeDataListener;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Views are reached only through getBinding(). Each setter rewrites the views of its branch, so
 * calling it again after an event is how the screen refreshes.
 */
public class SynchronyStudyFragment extends BaseFragments<FragmentSynchronyStudyBinding> {

    /**
     * Tab titles, rebuilt by setTabView. An index here matches the "type" argument of the
     * PaperFragment at that index and the position switch in setQuestionTypeChangeView.
     */
    private List<String> stringList  = new ArrayList<>();
    /**
     * Replaced by a new adapter on every setTabView call.
     */
    private TabPaperUpdateAdapter paperViewPagerAdapter;
    /**
     * Re-read from UserRecordCallHelper on each logged-in setStudyData call, and read by
     * getCustomModule. When the user is logged out it keeps its last value.
     */
    private CurrentStudyPart currentStudyPart;
    /**
     * Starts false, so the cover and catalogue taps do nothing until setStudyData has found
     * modules.
     */
    private boolean loadState;  //模块加载状态
    /**
     * Read once in initView from an online switch. Events do not re-read it.
     */
    private boolean showArea;   //是否显示地区
    /**
     * Holds the most recently created CouponDialog, so that BuyVipEvent can dismiss it.
     */
    private CouponDialog dialog;
    /**
     * Set by setBannerView only when the banner switch is "on". The banner click handler checks it
     * for null.
     */
    private StudyBanner studyBanner;
    /**
     * Created lazily on first need and reused afterwards.
     */
    TeenagerModelDialog teenagerModelDialog;
    /**
     * Parsed from the optional fifth "@" field of the banner config. A type 4 banner opens the
     * mini program only when both values are non-empty. They keep earlier values when a later
     * config lacks the field.
     */
    private String miniId = "";
    private String miniPath = "";
    /**
     * Pager pages, cleared and rebuilt together with stringList.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * The loader callbacks replace this list with whatever list they receive, so every reader
     * checks it for null and empty first.
     */
    private List<CustomModule> modules = new ArrayList<>();

    /**
     * A non-blank area hides the change-area prompt. A blank area leaves the prompt as setTabView
     * last set it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(ChooseAreaEvent event) {
        if (isAdded()) {
            if (!StringUtils.isBlank(event.getArea())) {
                getBinding().tvChangeArea.setVisibility(View.GONE);
            }
        }
    }

    /**
     * On a login event with no stored union id, the id is fetched first. Both failure callbacks
     * are empty, so the id stays blank until a later attempt. The four refreshes below run on
     * login and logout alike, and each picks its own branch from AppStateManager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(LoginStateEvent event) {
        if (isAdded()) {
            if (event.isLogin && StringUtils.isBlank(AppStateManager.getInstance().getUserUnionId())) {
                // The fetch is asynchronous: the refreshes below run before the union id arrives.
                OpenDataUtils.getUnionId(AppStateManager.getInstance().getPhone(), "1002", String.valueOf(3), new IGetUnionIdLister() {
                    @Override
                    public void onSucc(String unionId) {
                        AppStateManager.getInstance().setUserUnionId(unionId);
                    }

                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onMessage(int code, String msg) {

                    }
                });
            }
            setBannerView();
            setEditionChangeShow();
            // updateInfo runs after setStudyData, so its tvStudy text replaces the text
            // loadStudyData set. When logged out, it also resets the title and cover.
            setStudyData();
            updateInfo();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(RefreshEvent event) {
        if (isAdded()) {
            setStudyData();
        }
    }

    /**
     * Priority 1 means EventBus delivers this before default-priority subscribers on the same
     * thread mode. Only type 2 with fromType 0 or 1 reopens the study dialog, and only once modules
     * are loaded.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void Refresh(QuestionBankOperationEvent operationEvent) {
        if (isAdded()) {
            if (operationEvent.type == 2) {
                // With no modules loaded there is no module to open, so no dialog is shown.
                if ((operationEvent.fromType == 1 || operationEvent.fromType == 0) && modules != null && !modules.isEmpty()) {
                    // getCustomModule may also persist the first module as the current part here,
                    // as a side effect of opening the dialog.
                    CustomModule currentModule = getCustomModule();
                    new SyncStudyDialog(mActivity, currentModule, true).show(getBinding().csStudy);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(LoginSuccessEvent event) {
        if (isAdded()) {
            setCouponView();
            setTabView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(BuyVipEvent event) {
        if (isAdded()) {
            setBannerView();
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so it spans any view recreation. Handlers guard only
        // with isAdded before using getBinding.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        // The value has the form "number@tag"; the default "1@none" parses to version 1 and tag
        // "none". A non-numeric first part makes Integer.parseInt throw NumberFormatException, and
        // a value without "@" throws ArrayIndexOutOfBoundsException at index 1.
        String versionStr = OnlineParamUtil.getString("module_version", "1@none");

        OpenDataUtils.getAllCustomModuleWithVersion(mActivity,Integer.parseInt(versionStr.split("@")[0]), versionStr.split("@")[1], new IGetEnglishModuleLister() {
            @Override
            public void onSucc(List<CustomModule> modules) {
                SynchronyStudyFragment.this.modules = modules;
                // setStudyData runs even for an empty or null list, which shows the reload card.
                setStudyData();
            }
            @Override
            public void onFail(String message) {
            }
        });
        showArea = OnlineParamSwitchUtils.openArea();
        // The union id is fetched only when the user is logged in and no id is stored yet. The
        // results are the same as in the LoginStateEvent handler.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            if (StringUtils.isBlank(AppStateManager.getInstance().getUserUnionId())) {
                OpenDataUtils.getUnionId(AppStateManager.getInstance().getPhone(), "1002", String.valueOf(3), new IGetUnionIdLister() {
                    @Override
                    public void onSucc(String unionId) {
                        AppStateManager.getInstance().setUserUnionId(unionId);
                    }

                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void onMessage(int code, String msg) {
                    }
                });
            }
        }
        // Order matters for tvStudy: updateInfo sets it first, and a logged-in setStudyData later
        // overwrites it. setCouponView runs last, after the banner has already set llGift
        // visibility.
        updateInfo();
        setEditionChangeShow();
        setBannerView();
        setTabView();  //设置viewpager
        setStudyData();
        setCouponView();
    }

    @Override
    protected void initEvent() {
        // A logged-out tap here does nothing at all, with no redirect to login.
        getBinding().tvChangeArea.setOnClickListener(view -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                EventUtils.onEvent(mActivity, "study_exercisetype_cchangeprovince");
                startActivity(new Intent(mActivity, ChooseAreaActivity.class));
            }
        });

        //修改年级
        getBinding().rlChangeGrade.setOnClickListener(view -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                // The fast-click guard is keyed by view id and drops rapid repeat taps before the
                // popup opens.
                if (FastClickUtils.isFastDoubleClick(getBinding().rlChangeGrade.getId())) {
                    return;
                }
                popup(getBinding().rlChangeGrade);
            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        //更换版本
        getBinding().rlChangeEdition.setOnClickListener(view -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                new ChangeEditionDialog(mActivity).show();
            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        //资料点击
        getBinding().llData.setOnClickListener(view -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                EventUtils.onEvent(mActivity, "toolbar_clicks", "资料专区");
                startActivity(new Intent(mActivity, PaperActivity.class));
            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        getBinding().llWrong.setOnClickListener(view -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                EventUtils.onEvent(mActivity, "toolbar_clicks", "错题本");
                // VIP or experience-VIP users pass 1 as the third argument, others pass 0. All
                // other arguments are identical.
                if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                    AssignQuestionsUtils.toErrorBook(mActivity, AppStateManager.getInstance().getUserUnionId(), 1, 1,
                            11, 0, AppStateManager.getInstance().getChooseArea(), showArea);
                } else {
                    AssignQuestionsUtils.toErrorBook(mActivity, AppStateManager.getInstance().getUserUnionId(), 0, 1,
                            11, 0, AppStateManager.getInstance().getChooseArea(), showArea);
                }
            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });
        getBinding().llNote.setOnClickListener(view -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                EventUtils.onEvent(mActivity, "toolbar_clicks", "收藏本");
                // The same 1 or 0 split as the error book, depending on VIP or experience-VIP
                // status.
                if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                    AssignQuestionsUtils.toCollectBook(mActivity, AppStateManager.getInstance().getUserUnionId(), 1,
                            AppStateManager.getInstance().getChooseArea(), showArea);
                } else {
                    AssignQuestionsUtils.toCollectBook(mActivity, AppStateManager.getInstance().getUserUnionId(), 0,
                            AppStateManager.getInstance().getChooseArea(), showArea);
                }
            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        getBinding().llAnalysis.setOnClickListener(view -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                EventUtils.onEvent(mActivity, "toolbar_clicks", "易错分析");
                startActivity(new Intent(mActivity, ErrorPointAnalysisActivity.class));
            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        //分专题练习
        getBinding().tvCatalogue.setOnClickListener(view -> {
            // Analytics is logged before the login check, so logged-out taps are counted too.
            EventUtils.onEvent(mActivity, "studyarea_clicks", "专题目录按钮");
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                // Opens the catalogue with type 1 only after a successful module load.
                if (loadState) {
                    Intent intent = new Intent(mActivity, ThematicStudyActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        //查看更多按钮
        getBinding().llMoreBtn.setOnClickListener(view -> {

            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                EventUtils.onEvent(mActivity, "exercisetype_morebtn_click");
                // The request carries only the student id, taken from the stored union id.
                UserUploadBody body = new UserUploadBody();
                body.setStudentId(AppStateManager.getInstance().getUserUnionId());
                QuestionBankCallHelper.getCustomQuestionTypeData(mActivity, body, new QuestionTypeDataListener() {
                    @Override
                    public void getQuestionTypeData(List<DoQuestion> doQuestions) {
                        List<DoQuestion> selectList = new ArrayList<>();
                        List<CustomQuestionType> customQuestionTypes = OpenDataUtils.getAllCustomQuestionType(mActivity);
                        // The result is ordered by the local catalogue. For catalogue ids [5,2,9]
                        // and server items with ids [2,9,7], selectList is [2,9]: catalogue ids
                        // the server lacks are skipped, and server items not in the catalogue are
                        // dropped. The break keeps only the first server item per id. A null or
                        // empty catalogue starts no activity at all.
                        if (customQuestionTypes != null && !customQuestionTypes.isEmpty()) {
                            //问题类型顺序与题库统一
                            for (CustomQuestionType customQuestionType : customQuestionTypes) {
                                for (DoQuestion question : doQuestions) {
                                    if (customQuestionType.getQuestionTypeId() == question.getId()) {
                                        selectList.add(question);
                                        break;
                                    }
                                }
                            }
                            Intent intent = new Intent(mActivity, ThematicStudyActivity.class);
                            intent.putExtra("type", 0);
                            // The cast works because selectList is an ArrayList, which implements
                            // Serializable.
                            intent.putExtra("selectList", (Serializable) selectList);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void noData() {
                        // With no server data, the catalogue opens with type 0 and no selectList
                        // extra.
                        Intent intent = new Intent(mActivity, ThematicStudyActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                });
            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        //礼包点击
        getBinding().llGift.setOnClickListener(view -> {
            // setCouponView also sets a click listener on llGift. A view keeps only its latest
            // click listener, so whichever setup runs later decides the behaviour.
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        getBinding().tvStudyBtn.setOnClickListener(view -> {
            // Analytics is logged before the fast-click check, so repeated taps are still counted.
            EventUtils.onEvent(mActivity, "studyarea_clicks", "开始练习点击");
            if (FastClickUtils.isFastDoubleClick(getBinding().tvStudyBtn.getId())) {
                return;
            }
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                CustomModule currentModule = new CustomModule();
                // With no modules loaded, an empty CustomModule goes to the dialog. The Refresh
                // handler shows no dialog in that case.
                if (modules != null && !modules.isEmpty()) {
                    currentModule = getCustomModule();
                }
                if (currentModule != null) {
                    new SyncStudyDialog(mActivity, currentModule, true).show(getBinding().csStudy);
                }
            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        getBinding().rlStudy.setOnClickListener(view -> {
            // Same gate and target as the catalogue button: login first, then a loaded module
            // list, then type 1.
            EventUtils.onEvent(mActivity, "studyarea_clicks", "教材封面点击");
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                if (loadState) {
                    Intent intent = new Intent(mActivity, ThematicStudyActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        getBinding().tvReload.setOnClickListener(view -> {
            // The reload is asynchronous. The check below reads `modules` before the reload
            // answers, so after a failed first load the toast appears even if the reload succeeds
            // moments later. A successful callback then updates the card itself.
            String versionStr = OnlineParamUtil.getString("module_version", "1@none");
            OpenDataUtils.getAllCustomModuleWithVersion(mActivity,Integer.parseInt(versionStr.split("@")[0]), versionStr.split("@")[1], new IGetEnglishModuleLister() {
                @Override
                public void onSucc(List<CustomModule> modules) {
                    SynchronyStudyFragment.this.modules = modules;
                    // Unlike the initView loader, an empty result here leaves the card untouched.
                    if (SynchronyStudyFragment.this.modules != null && !SynchronyStudyFragment.this.modules.isEmpty() ) {
                        setStudyData();
                    }
                }
                @Override
                public void onFail(String message) {
                }
            });
            if(modules != null && !modules.isEmpty()){
                setStudyData();
            }else {
                Toast.show(mActivity, "数据储存异常，请清除缓存或卸载重装");
            }
        });
    }

    private void setStudyData(){
        // A logged-out user changes nothing here. The card then keeps what updateInfo and
        // loadStudyData set.
        if(AppStateManager.getInstance().getLoginStatus().isStatus()) {
            currentStudyPart = UserRecordCallHelper.getCurrentStudyPart(mActivity);
            if (modules != null && !modules.isEmpty()) {
                loadStudyData(true);
                CustomModule currentModule = getCustomModule();
                getBinding().tvTitle.setText(currentModule.getModuleName());
                // Position of the current module in `modules`, used only to name the default
                // cover. If no id matches it stays 0.
                int oderNum = 0;
                for (int i = 0; i < modules.size(); i++) {
                    // Objects.equals compares the ids whether they are primitives or boxed values.
                    if(Objects.equals(modules.get(i).getModuleId(), currentModule.getModuleId())){
                        oderNum = i;
                        break;
                    }
                }
                // A cover starting with "http" loads through Glide with a placeholder. Any other
                // non-blank cover is treated as a mipmap name. A blank cover falls back to
                // "module_cover" plus the one-based position, so the module at index 2 uses
                // "module_cover3".
                if (!StringUtils.isBlank(currentModule.getCover()) && currentModule.getCover().startsWith("http")) {
                    Glide.with(mActivity).load(currentModule.getCover()).placeholder(R.mipmap.index_special_default).into(getBinding().bookCover);
                }else {
                    if (!StringUtils.isBlank(currentModule.getCover())) {
                        getBinding().bookCover.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(mActivity, currentModule.getCover()));
                    }else {
                        getBinding().bookCover.setImageResource(ResourceUtils.getDrawableIdByStringFromMip(mActivity, "module_cover"+(oderNum+1)));
                    }
                }
            } else {
                //模块加载失败
                loadStudyData(false);
            }
        }
    }

    private void loadStudyData(boolean loadFlag){
        // Logged out, loadFlag is ignored: the start-state views are shown and loadState keeps its
        // value.
        if(AppStateManager.getInstance().getLoginStatus().isStatus()) {
            if (loadFlag) {
                loadState = true;
                getBinding().tvReload.setVisibility(View.GONE);
                getBinding().tvStudyBtn.setVisibility(View.VISIBLE);
                getBinding().viewLoadError.setVisibility(View.GONE);
                getBinding().tvTitle.setVisibility(View.VISIBLE);
                getBinding().tvStudy.setText("正在练习");
            } else {
                loadState = false;
                getBinding().tvReload.setVisibility(View.VISIBLE);
                getBinding().tvStudyBtn.setVisibility(View.GONE);
                getBinding().viewLoadError.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the title's layout space, so the card does not
                // shift.
                getBinding().tvTitle.setVisibility(View.INVISIBLE);
                getBinding().tvStudy.setText("加载失败");
            }
        }else {
            getBinding().tvReload.setVisibility(View.GONE);
            getBinding().tvStudyBtn.setVisibility(View.VISIBLE);
            getBinding().viewLoadError.setVisibility(View.GONE);
            getBinding().tvTitle.setVisibility(View.VISIBLE);
            getBinding().tvStudy.setText("开始练习");
        }
    }

    /**
     * Picks the module whose id matches the saved study part. If nothing matches, the empty
     * CustomModule has a blank name, so the first module is used and saved as the new current
     * part. With no saved part the first module is taken straight away, or the empty CustomModule
     * is returned when no modules are loaded.
     */
    private CustomModule getCustomModule(){

        // The empty module doubles as a "no match" marker. A match is recognised by a non-blank
        // name, so a matched module whose name is blank is also replaced by the first module.
        CustomModule module = new CustomModule();
        if (currentStudyPart != null) {
            if (modules != null && !modules.isEmpty()) {
                for (CustomModule customModule : modules) {
                    // The id check uses ==, unlike the Objects.equals comparison in setStudyData.
                    if (customModule.getModuleId() == currentStudyPart.getSomeId()) {
                        module = customModule;
                        break;
                    }
                }
            } else {
                return module;
            }
            if (module != null && !StringUtils.isBlank(module.getModuleName())) {
                return module;
            }
            module = modules.get(0);
            ProfileModel.getInstance().setCurrentStudyPart(mActivity, module.getModuleId());
        } else {
            if (modules == null || modules.isEmpty()) {
                return module;
            }
            module = modules.get(0);
            ProfileModel.getInstance().setCurrentStudyPart(mActivity, module.getModuleId());
        }
        return module;
    }

    private void updateInfo() {
        // Grades other than 7, 8 and 9 leave tvChooseGrade unchanged.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            int grade = AppStateManager.getInstance().getGradeInt();
            switch (grade) {
                case 7:
                    getBinding().tvChooseGrade.setText("七年级");
                    break;
                case 8:
                    getBinding().tvChooseGrade.setText("八年级");
                    break;
                case 9:
                    getBinding().tvChooseGrade.setText("九年级");
                    break;
            }
            getBinding().tvStudy.setText("正在练习");
        } else {
            // Logged out, the grade label, button text, title and cover all go back to their
            // defaults.
            getBinding().tvChooseGrade.setText("未选择");
            getBinding().tvStudy.setText("开始练习");
            getBinding().tvTitle.setText("名词");
            getBinding().bookCover.setImageResource(R.mipmap.index_special_default);
        }
    }

    //切换viewpager
    private void setTabView(){
        // Removing the old listeners first keeps repeated calls from stacking tab handlers.
        getBinding().questionTypeTabLayout.clearOnTabSelectedListeners();
        fragments.clear();
        stringList.clear();
        stringList.add("阅读理解");
        stringList.add("完型填空");
        stringList.add("书面表达");
        stringList.add("单项选择");
        for (int i = 0;i < stringList.size(); i++){
            PaperFragment fragment = new PaperFragment();
            Bundle bundle = new Bundle();
            // The "type" argument runs 0 to 3 in stringList order.
            bundle.putInt("type",i);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        // Using the child fragment manager ties the pages to this fragment's lifecycle.
        paperViewPagerAdapter = new TabPaperUpdateAdapter(getChildFragmentManager(),fragments);
        getBinding().vpPaper.setAdapter(paperViewPagerAdapter);
        // The built-in indicator is hidden because each custom tab view draws its own under_line.
        getBinding().questionTypeTabLayout.setSelectedTabIndicatorHeight(0);
        // setupWithViewPager creates the tabs from the adapter. Each tab then gets the
        // item_paper_tablayout custom view and its title.
        getBinding().questionTypeTabLayout.setupWithViewPager(getBinding().vpPaper);
        for (int i = 0;i < stringList.size(); i++){
            TabLayout.Tab tabAt = getBinding().questionTypeTabLayout.getTabAt(i);
            TabLayout.Tab customView = tabAt.setCustomView(R.layout.item_paper_tablayout);
            PaperViewHolder paperViewHolder = new PaperViewHolder(customView.getCustomView());
            paperViewHolder.tv_question_type_tit.setText(stringList.get(i));
            // The first tab is styled as selected at build time only when activityFinish returns
            // false. Other tabs keep the layout's default look until the listener restyles them.
            if(i == 0 && !ProfileModel.getInstance().activityFinish(mActivity)) {
                paperViewHolder.tv_question_type_tit.setTextSize(16);
                paperViewHolder.under_line.setVisibility(View.VISIBLE);
               setQuestionTypeChangeView(0,paperViewHolder);
            }
        }
        getBinding().questionTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new holder per callback just finds the two child views again inside the tab's
                // custom view.
                PaperViewHolder paperViewHolder = new PaperViewHolder(tab.getCustomView());
                paperViewHolder.tv_question_type_tit.setTextSize(16);
                paperViewHolder.under_line.setVisibility(View.VISIBLE);
                setQuestionTypeChangeView(tab.getPosition(),paperViewHolder);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                PaperViewHolder paperViewHolder = new PaperViewHolder(tab.getCustomView());
                paperViewHolder.tv_question_type_tit.setTextSize(12);
                paperViewHolder.under_line.setVisibility(View.GONE);
                // An ARGB string: 66 is the alpha byte, giving a translucent grey for unselected
                // titles.
                paperViewHolder.tv_question_type_tit.setTextColor(Color.parseColor("#66313131"));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The area prompt shows only when the user is logged in, no area is chosen and the area
        // switch is on.
        if(AppStateManager.getInstance().getLoginStatus().isStatus() &&
                StringUtils.isBlank(AppStateManager.getInstance().getChooseArea()) && showArea){
            getBinding().tvChangeArea.setVisibility(View.VISIBLE);
        }else {
            getBinding().tvChangeArea.setVisibility(View.GONE);
        }
    }
    /**
     * Caches the title and underline views of one custom tab view.
     */
    class PaperViewHolder{
        TextView tv_question_type_tit;
        View under_line;

        PaperViewHolder(View itemView) {
            tv_question_type_tit = (TextView) itemView.findViewById(R.id.tv_question_type_tit);
            under_line = itemView.findViewById(R.id.under_line);
        }
    }

    /**
     * Positions 0 to 3 each apply their own colour, underline, "more" styling and background, and
     * show only their own icon. Any other position changes nothing.
     */
    private void setQuestionTypeChangeView(int positon,PaperViewHolder paperViewHolder){
        if (positon == 0){
            paperViewHolder.tv_question_type_tit.setTextColor(getResources().getColor(R.color.read_color));
            paperViewHolder.under_line.setBackgroundResource(R.drawable.read_under_line_bg);
            getBinding().llMore.setBackgroundResource(R.drawable.shape_read_line_bg);
            getBinding().tvMore.setTextColor(getResources().getColor(R.color.read_color));
            getBinding().ivMore.setImageResource(R.mipmap.index_ic_go1);
            getBinding().questionTypeBg.setBackgroundResource(R.drawable.shape_read_ll_bg);
            getBinding().ivReadIcon.setVisibility(View.VISIBLE);
            getBinding().ivClozeIcon.setVisibility(View.INVISIBLE);
            getBinding().ivWriteIcon.setVisibility(View.INVISIBLE);
            getBinding().ivSelectIcon.setVisibility(View.INVISIBLE);
        }else if(positon == 1){
            paperViewHolder.tv_question_type_tit.setTextColor(getResources().getColor(R.color.cloze_color));
            paperViewHolder.under_line.setBackgroundResource(R.drawable.cloze_under_line_bg);
            getBinding().llMore.setBackgroundResource(R.drawable.shape_cloze_line_bg);
            getBinding().tvMore.setTextColor(getResources().getColor(R.color.cloze_color));
            getBinding().ivMore.setImageResource(R.mipmap.index_ic_go2);
            getBinding().questionTypeBg.setBackgroundResource(R.drawable.shape_cloze_ll_bg);
            getBinding().ivReadIcon.setVisibility(View.INVISIBLE);
            getBinding().ivClozeIcon.setVisibility(View.VISIBLE);
            getBinding().ivWriteIcon.setVisibility(View.INVISIBLE);
            getBinding().ivSelectIcon.setVisibility(View.INVISIBLE);
        }else if(positon == 2){
            paperViewHolder.tv_question_type_tit.setTextColor(getResources().getColor(R.color.write_color));
            paperViewHolder.under_line.setBackgroundResource(R.drawable.write_under_line_bg);
            getBinding().llMore.setBackgroundResource(R.drawable.shape_write_line_bg);
            getBinding().tvMore.setTextColor(getResources().getColor(R.color.write_color));
            getBinding().ivMore.setImageResource(R.mipmap.index_ic_go3);
            getBinding().questionTypeBg.setBackgroundResource(R.drawable.shape_write_ll_bg);
            getBinding().ivReadIcon.setVisibility(View.INVISIBLE);
            getBinding().ivClozeIcon.setVisibility(View.INVISIBLE);
            getBinding().ivWriteIcon.setVisibility(View.VISIBLE);
            getBinding().ivSelectIcon.setVisibility(View.INVISIBLE);
        }else if(positon == 3){
            paperViewHolder.tv_question_type_tit.setTextColor(getResources().getColor(R.color.select_color));
            paperViewHolder.under_line.setBackgroundResource(R.drawable.select_under_line_bg);
            getBinding().llMore.setBackgroundResource(R.drawable.shape_select_line_bg);
            getBinding().tvMore.setTextColor(getResources().getColor(R.color.select_color));
            getBinding().ivMore.setImageResource(R.mipmap.index_ic_go4);
            getBinding().questionTypeBg.setBackgroundResource(R.drawable.shape_select_ll_bg);
            getBinding().ivReadIcon.setVisibility(View.INVISIBLE);
            getBinding().ivClozeIcon.setVisibility(View.INVISIBLE);
            getBinding().ivWriteIcon.setVisibility(View.INVISIBLE);
            getBinding().ivSelectIcon.setVisibility(View.VISIBLE);
        }
    }
    public void setEditionChangeShow() {
        // The edition button shows only for a logged-in user who is not new, and only while the
        // online switch allows it.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            if (AppStateManager.getInstance().isNewUser()) {
                getBinding().rlChangeEdition.setVisibility(View.GONE);
            } else if (OnlineParamSwitchUtils.switchSetChangeEnter(mActivity)) {
                getBinding().rlChangeEdition.setVisibility(View.VISIBLE);
            } else {
                getBinding().rlChangeEdition.setVisibility(View.GONE);
            }
        } else {
            getBinding().rlChangeEdition.setVisibility(View.GONE);
        }
    }

    //广告位
    private void setBannerView() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            String noVipShowStr = OnlineParamUtil.getString("co_ad_nonvip_setting", "off");
            String vipShowStr = OnlineParamUtil.getString("co_ad_vip_setting", "off");
            if (!AppStateManager.getInstance().isVip()) {
                String[] noVipAllStrs = noVipShowStr.split("@");
                if ("on".equals(noVipAllStrs[0])) {
                    getBinding().ivBanner.setVisibility(View.VISIBLE);
                    // The whole config string goes to BannerUtils, which builds the banner's icon,
                    // height, type and url.
                    studyBanner = BannerUtils.getIsVipShowBanner(noVipShowStr);
                    BannerUtils.setBannerIconNew(mActivity, getBinding().ivBanner, studyBanner.getIconUrl(), studyBanner.getHeight(), 0);
                    // The exposure is logged on every setBannerView run with the banner on, so
                    // each refresh counts again.
                    EventUtils.onEvent(mActivity, "ad_all_locations_exposure", "1.非会员首页广告位展示量");
                    if (noVipAllStrs.length > 4) {
                        if (!"none".equals(noVipAllStrs[4]) && !noVipAllStrs[4].startsWith("http")) {
                            String[] noVipMiniStr = noVipAllStrs[4].split("-");
                            miniId = noVipMiniStr[0];
                            miniPath = noVipMiniStr[1];
                        }
                    }
                } else {
                    getBinding().ivBanner.setVisibility(View.GONE);
                }
            } else {
                String[] vipAllStrs = vipShowStr.split("@");
                if ("on".equals(vipAllStrs[0])) {
                    getBinding().ivBanner.setVisibility(View.VISIBLE);
                    studyBanner = BannerUtils.getIsVipShowBanner(vipShowStr);
                    BannerUtils.setBannerIconNew(mActivity, getBinding().ivBanner, studyBanner.getIconUrl(), studyBanner.getHeight(), 0);
                    EventUtils.onEvent(mActivity, "ad_all_locations_exposure", "4.会员首页广告位展示量");
                    if (vipAllStrs.length > 4) {
                        if (!"none".equals(vipAllStrs[4]) && !vipAllStrs[4].startsWith("http")) {
                            String[] vipMiniStr = vipAllStrs[4].split("-");
                            miniId = vipMiniStr[0];
                            miniPath = vipMiniStr[1];
                        }
                    }
                } else {
                    getBinding().ivBanner.setVisibility(View.GONE);
                }
            }
            // The listener is set even while the banner is hidden. At click time it logs by VIP
            // state, then acts by banner type: 1 opens VIP purchase, 2 opens the url, 4 opens the
            // mini program. Other types only log.
            getBinding().ivBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!AppStateManager.getInstance().isVip()) {
                        EventUtils.onEvent(mActivity, "ad_all_locations_click", "1.非会员首页广告位点击量");
                    } else {
                        EventUtils.onEvent(mActivity, "ad_all_locations_click", "4.会员首页广告位点击量");
                    }
                    if (studyBanner != null && studyBanner.getType() == 1) {
                        CouponUtils.toVip("", getContext());
                    } else if (studyBanner != null && studyBanner.getType() == 2 && studyBanner.getUrl() != null) {
                        JumpToOtherAppUtils.toPrivatePage(mActivity, studyBanner.getUrl());
                    } else if (studyBanner != null && studyBanner.getType() == 4 && !"".equals(miniId) && !"".equals(miniPath)) {
                        ProfileModel.getInstance().toMiniProgram(mActivity, miniId, miniPath);
                    }
                }
            });
        } else {
            getBinding().ivBanner.setVisibility(View.GONE);
        }
        //礼包
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            getBinding().llGift.setVisibility(View.VISIBLE);
        } else {
            getBinding().llGift.setVisibility(View.GONE);
        }
    }

    //修改年级
    private void popup(View v) {
        // Styles the grade button as active, rotates the arrow, and drops down a focusable popup
        // as wide as the button. The popup's two entries list the two grades other than the
        // current one.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View popView = inflater.inflate(R.layout.study_popup_new, null, false);
        getBinding().rlChangeGrade.setBackgroundResource(R.drawable.study_new_change_grade__btn_bg_theme);
        getBinding().tvChooseGrade.setTextColor(Color.WHITE);
        getBinding().ivArrow.setImageResource(R.drawable.study_arrow_white);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.arrow_rotate_anim);
        animation.setInterpolator(new LinearInterpolator());
        animation.setFillAfter(true);
        getBinding().ivArrow.startAnimation(animation);
        TextView studyPopupJunior2 = popView.findViewById(R.id.study_popup_junior2);
        TextView studyPopupJunior3 = popView.findViewById(R.id.study_popup_junior3);
        PopupWindow popupWindow = new PopupWindow(popView, getBinding().rlChangeGrade.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        // Returning false lets every touch go on to the popup's normal handling.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        // Dismissal restores the button's styling and rotates the arrow back.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
            @Override
            public void onDismiss() {
                getBinding().rlChangeGrade.setBackgroundResource(R.drawable.sync_select_grade_bg);
                getBinding().tvChooseGrade.setTextColor(Color.parseColor("#3BA2F5"));
                Animation animation = AnimationUtils.loadAnimation(getContext(),R.anim.arrow_rotate_back_anim);
                animation.setInterpolator(new LinearInterpolator());
                animation.setFillAfter(true);
                getBinding().ivArrow.startAnimation(animation);
                getBinding().ivArrow.setImageResource(R.mipmap.study_arrow_down);
            }
        });
        // PopupWindow relies on a background drawable for outside-touch dismissal on older
        // platform versions, so a transparent one is set.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.showAsDropDown(getBinding().rlChangeGrade, 0, 0);
        // For an unknown grade string the default case keeps mode 1, and the entries keep their
        // layout text.
        int clickMode = 1;  //1:初一 2:初二 3:初三
        // Example: for "初二" the mode is 2 and the entries read 九年级 and 七年级. Tapping the first
        // entry stores 3, and tapping the second stores 1.
        switch (AppStateManager.getInstance().getGrade()) {
            case "初一":
                getBinding().tvChooseGrade.setText("七年级");
                studyPopupJunior2.setText("八年级");
                studyPopupJunior3.setText("九年级");
                break;
            case "初三":
                studyPopupJunior2.setText("八年级");
                studyPopupJunior3.setText("七年级");
                getBinding().tvChooseGrade.setText("九年级");
                clickMode = 3;
                break;
            case "初二":
                studyPopupJunior2.setText("九年级");
                studyPopupJunior3.setText("七年级");
                getBinding().tvChooseGrade.setText("八年级");
                clickMode = 2;
                break;
            default:
                break;
        }
        // An effectively final copy is needed so the anonymous listeners can read the mode.
        int finalClickMode = clickMode;
        studyPopupJunior2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalClickMode == 1) {
                    getBinding().tvChooseGrade.setText("八年级");
                    studyPopupJunior2.setText("九年级");
                    studyPopupJunior3.setText("七年级");
                    modifyStatus(2);
                    // Relabelling before dismiss keeps the button text in step with the stored
                    // grade. The next popup call derives the labels again from AppStateManager.
                    popupWindow.dismiss();
                } else if (finalClickMode == 2) {
                    getBinding().tvChooseGrade.setText("九年级");
                    studyPopupJunior2.setText("八年级");
                    studyPopupJunior3.setText("七年级");
                    modifyStatus(3);
                    popupWindow.dismiss();
                } else {
                    getBinding().tvChooseGrade.setText("八年级");
                    studyPopupJunior2.setText("九年级");
                    studyPopupJunior3.setText("七年级");
                    modifyStatus(2);
                    popupWindow.dismiss();
                }
            }
        });
        studyPopupJunior3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (finalClickMode == 1) {
                    getBinding().tvChooseGrade.setText("九年级");
                    studyPopupJunior2.setText("八年级");
                    studyPopupJunior3.setText("七年级");
                    modifyStatus(3);
                    popupWindow.dismiss();
                } else if (finalClickMode == 2) {
                    getBinding().tvChooseGrade.setText("七年级");
                    studyPopupJunior2.setText("八年级");
                    studyPopupJunior3.setText("九年级");
                    modifyStatus(1);
                    popupWindow.dismiss();
                } else {
                    getBinding().tvChooseGrade.setText("七年级");
                    studyPopupJunior2.setText("八年级");
                    studyPopupJunior3.setText("九年级");
                    modifyStatus(1);
                    popupWindow.dismiss();
                }
            }
        });
    }

    private void modifyStatus(int status) {
        // The status is 1 to 3. When the logged-in user's status is above 10, 40 is added, so 2
        // becomes 42. The same value goes to ProfileModel, the stored grade and the cached
        // LocalUser, and then the login status is saved again.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            if (AppStateManager.getInstance().getLoginStatus().getLoginUser().getStatus() > 10) {
                ProfileModel.getInstance().modifyStatus(status + 40);
                AppStateManager.getInstance().setGrade(status + 40);
                LocalUser user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                user.setStatus(status + 40);
                AppStateManager.getInstance().setLoginStatus(true, user);
            } else {
                ProfileModel.getInstance().modifyStatus(status);
                AppStateManager.getInstance().setGrade(status);
                LocalUser user = AppStateManager.getInstance().getLoginStatus().getLoginUser();
                user.setStatus(status);
                AppStateManager.getInstance().setLoginStatus(true, user);
            }
        } else {
            // Logged out, only the local grade is stored.
            AppStateManager.getInstance().setGrade(status);
        }
    }


    //获取优惠券
    private void setCouponView() {
        // The context is captured before the asynchronous call. The immediate branches use this
        // captured context, while the delayed branch reads getContext again and skips if it is
        // null.
        Context context = getContext();
        CouponUtils.getVipState(new OnGetVipState() {
            @Override
            public void onComplete(List<NativeCoupon> list, String title) {
                // Stays false: branchPrice always receives false from here.
                boolean phoneState = false;
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    String onlyKey = AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date now = new Date();
                    String nowDate = format.format(now);
                    // The flag is looked up per user id and per day, with the date formatted as
                    // "yyyy-MM-dd".
                    boolean teenagerBoolean = AppStateManager.getInstance().getIsShowTeenagerModel(onlyKey, nowDate);
                    // The teenager path runs when the mode is on, the notice flag is unset and the
                    // dialog has not shown today. It takes over from the coupon flow, and no
                    // coupon events are posted.
                    if (AppStateManager.getInstance().getTeenagerModel()
                            && !AppStateManager.getInstance().getTeenagerNoticeDialog() && !teenagerBoolean) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (list != null && list.size() > 0) {
                                    if (getContext() != null) {
                                        // The coupon dialog is shown and cancelled at once,
                                        // leaving the teenager-mode dialog on screen. `dialog`
                                        // still refers to the cancelled coupon dialog.
                                        dialog = new CouponDialog(getContext(), list, title);
                                        dialog.show();
                                        dialog.cancel();
                                    }
                                }
                                if (getContext() != null) {
                                    if (teenagerModelDialog == null) {
                                        teenagerModelDialog = new TeenagerModelDialog(mActivity);
                                    }
                                    teenagerModelDialog.showDialog();
                                }
                            }
                        }, 500);
                    } else {
                        // Super VIPs get neither the coupon dialog nor any coupon event.
                        if (!AppStateManager.getInstance().isSuperVip()) {
                            // The coupon dialog appears only when the list is non-empty and
                            // getIsEject allows it today. Otherwise StartGetCouponEvent is posted.
                            // CouponRefreshEvent is posted before the dialog is shown.
                            if (list != null && list.size() != 0 && AppStateManager.getInstance().getIsEject(CouponUtils.getTodayDate())) {
                                EventBus.getDefault().post(new CouponRefreshEvent(list));
                                CouponUtils.branchPrice(phoneState, list, 0);
                                dialog = new CouponDialog(context, list, title);
                                dialog.show();
                            } else {
                                EventBus.getDefault().post(new StartGetCouponEvent());
                            }
                        }
                    }
                } else {
                    // Logged-out users follow the same coupon rule, with no super-VIP check.
                    if (list != null && list.size() != 0 && AppStateManager.getInstance().getIsEject(CouponUtils.getTodayDate())) {
                        EventBus.getDefault().post(new CouponRefreshEvent(list));
                        CouponUtils.branchPrice(phoneState, list, 0);
                        dialog = new CouponDialog(context, list, title);
                        dialog.show();
                    } else {
                        EventBus.getDefault().post(new StartGetCouponEvent());
                    }
                }
            }
        }, context);
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            getBinding().llGift.setVisibility(View.VISIBLE);
        } else {
            getBinding().llGift.setVisibility(View.GONE);
        }
        // This listener always opens login, even though setBannerView hides the gift for logged-in
        // users.
        getBinding().llGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate. Without it, the bus would keep delivering
        // events to a destroyed fragment.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_synchrony_study;
    }
}
