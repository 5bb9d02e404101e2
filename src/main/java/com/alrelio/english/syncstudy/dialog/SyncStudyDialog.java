/*
 * Shows a bottom popup for one study module, where the user picks a difficulty level (warm-up,
 * basics, elevation) and then starts practice, error review, weak-point drills or a module
 * catalogue. The constructor builds the views, loads the module's ids and progress through setData
 * and setTopicChange, and wires every click handler. Progress rates read from the user record
 * helpers decide which levels are unlocked, how many progress icons are lit and which level is
 * preselected; the chosen level lives in the difficulty field and is passed to every practice
 * launch. The object registers itself on the default EventBus while the popup is in use and
 * unregisters on dismiss, so operation events can refresh progress or show unlock toasts.
 */
package com.alrelio.english.syncstudy.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrelio.english.R;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.syncstudy.activity.FallibilityStudyActivity;
import com.alrelio.english.syncstudy.activity.ThematicStudyActivity;
import com.alrelio.english.syncstudy.util.AssignQuestionsUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.garneno.brushquestionhelper.category.bean.CustomModule;
import com.garneno.brushquestionhelper.helper.BrushSp;
import com.garneno.brushquestionhelper.helper.QuestionBankCallHelper;
import com.garneno.brushquestionhelper.helper.UserRecordCallHelper;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematic;
import com.garneno.brushquestionhelper.model.catalogue.CatalogueThematicInfo;
import com.garneno.brushquestionhelper.model.catalogue.PointRank;
import com.garneno.brushquestionhelper.someInterface.PointRankListener;
import com.garneno.brushquestionhelper.someInterface.QuestionBankOperationEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SyncStudyDialog {
    private Context context;
    /**
     * Ids of the module's thematic entries as strings, rebuilt by every setData call and sent with
     * practice, error-review and weak-point requests.
     */
    private List<String> someIds;
    private String studentId;
    private PopupWindow popupWindow;
    private View views;
    /**
     * When true, the catalogue button opens ThematicStudyActivity and the headline click does
     * nothing; when false, both of them only dismiss the popup.
     */
    private boolean isShow;
    /**
     * Selected level code: 3 is warm-up, 2 is basics, 1 is elevation; setChooseView uses the
     * reverse order 1, 2, 3 for the same three levels.
     */
    private int difficulty;
    /**
     * Source type sent with requests: 4 for module type 1, 5 for module type 2; it keeps its
     * previous value, starting at 0, for any other module type.
     */
    private int questionFromType;
    /**
     * True means the basics level is open, not locked; set only by setIsLockView.
     */
    private boolean basicsLock;
    /**
     * True means the elevation level is open; it can only be true while basicsLock is also true.
     */
    private boolean elevationLock;
    private CustomModule module;
    private boolean showArea;


    /**
     * Recomputes ids and progress from the same module object, so new rates from the record
     * helpers show without rebuilding the popup; returns this for chaining.
     */
    public SyncStudyDialog refreshData(){
        setData(module);
          return this;
    }

    /**
     * Priority 1 and the MAIN thread mode let this handler update views directly and run before
     * lower-priority subscribers of the same event.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void Refresh(QuestionBankOperationEvent event) {
        // Type 5 reloads progress; type 6 may announce that a level was unlocked, using the lock
        // flags computed by the last setTopicChange.
        if (event.type == 5) {
            refreshData();
        } else if (event.type == 6) {
            // The state manager remembers, per kind 1, level and module id, whether the toast was
            // shown, so each unlock is announced once per module.
            if(!AppStateManager.getInstance().getDialogToast(1,difficulty,String.valueOf(module.getModuleId()))){
                // While basics is the selected level and open, the basics unlock is announced;
                // with elevation selected, elevationLock must be open. Warm-up selection,
                // difficulty 3, gives no toast.
                if(difficulty==2){
                    if (basicsLock) {
                        EventUtils.onEvent(context,"subject_test_success_ckicks","选择题_基础模式解锁");
                        Toast.show(context, "基础模式解锁成功");
                        AppStateManager.getInstance().setDialogToast(1,difficulty,String.valueOf(module.getModuleId()));
                    }
                }else if(difficulty==1){
                    if (elevationLock) {
                        EventUtils.onEvent(context,"subject_test_success_ckicks","选择题_拔高模式解锁");
                        Toast.show(context, "拔高模式解锁成功");
                        AppStateManager.getInstance().setDialogToast(1,difficulty,String.valueOf(module.getModuleId()));
                    }
                }
            }
        }
    }
    /**
     * Order matters: initView must run before setData, because setData and setTopicChange write
     * into the views that initView looks up, and initEvent needs popupWindow to exist.
     */
    public SyncStudyDialog(Context context, CustomModule module, boolean isShow) {
        this.context = context;
        this.module = module;
        // Registered at once so events arriving before the first show still refresh the data; the
        // first show sees it already registered and skips a second refresh.
        EventBus.getDefault().register(this);
        someIds = new ArrayList<>();
        studentId = AppStateManager.getInstance().getUserUnionId();
        // Warm-up is the starting level until setTopicChange picks the highest open one.
        difficulty = 3;
        this.isShow = isShow;
        showArea = OnlineParamSwitchUtils.openArea();
        initView();
        setData(module);
        initEvent();

    }

    /**
     * Clearing someIds first means repeated calls replace the ids instead of appending duplicates.
     */
    public void setData(CustomModule module) {
        sd_tv_headline.setText(module.getModuleName());
        someIds.clear();
        if (module.getType() == 1) {
            questionFromType = 4;
            for (CatalogueThematic catalogueThematic : module.getThematicList()) {
                // Each id is unboxed through intValue, so a thematic entry with a null id throws
                // here.
                someIds.add(String.valueOf(catalogueThematic.getId().intValue()));
            }
        } else if (module.getType() == 2) {
            questionFromType = 5;
            for (CatalogueThematicInfo ltpkThematicInfo : module.getThematicInfoList()) {
                someIds.add(String.valueOf(ltpkThematicInfo.getId()));
            }
        }
        // Progress and lock state depend on the module id, so they are recomputed after every data
        // change.
        setTopicChange();
    }

    /**
     * The launch differs only in the membership flag argument: 1 for VIP or trial VIP, 0
     * otherwise; type and id name the practice mode, as in 0 with "001" or 1 with "002".
     */
    private void toPractice(int type, String id) {
        setEventClick();
        if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
            AssignQuestionsUtils.toCustomLearningModule(context, studentId, 1, questionFromType, module.getModuleId(), someIds, 1, difficulty, type, id, AppStateManager.getInstance().getChooseArea(), showArea);
        } else {
            AssignQuestionsUtils.toCustomLearningModule(context, studentId, 0, questionFromType, module.getModuleId(), someIds, 1, difficulty, type, id, AppStateManager.getInstance().getChooseArea(), showArea);
        }
    }

    /**
     * Logs the current level; any difficulty other than 3 or 2 is reported as elevation.
     */
    private void setEventClick(){
        if(difficulty == 3) {
            EventUtils.onEvent(context, "subject_test_ckicks", "选择题_热身模式");
        }else if(difficulty == 2){
            EventUtils.onEvent(context, "subject_test_ckicks", "选择题_基础模式");
        }else {
            EventUtils.onEvent(context, "subject_test_ckicks", "选择题_拔高模式");
        }
    }
    /**
     * Must be called once after initView; every listener reads the shared fields at click time, so
     * they always use the latest difficulty, ids and questionFromType.
     */
    public void initEvent() {
        ll_fallibility.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(context, "subject_studypop_ckicks", "本节易错点练习");
                toFallibility(questionFromType);
            }
        });
        ll_head_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isShow){
                    // Dismissal only closes the popup; the dismiss listener then unregisters from
                    // EventBus.
                    if(popupWindow.isShowing()){
                        popupWindow.dismiss();
                    }
                }
            }
        });
        iv_to_catalogue.setOnClickListener(v -> {
            // Nothing happens for a logged-out user, not even the click event log.
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                EventUtils.onEvent(context, "subject_studypop_ckicks", "专题目录按钮" );
                if (isShow) {
                    Intent intent = new Intent(context, ThematicStudyActivity.class);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                } else {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        ll_wrong_review.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same request shape as toFallibility plus membership, module id, area
                // and area flag, then hands it to the error web page; requires login.
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    EventUtils.onEvent(context, "subject_studypop_ckicks", "本节错题复习");
                    UserUploadBody userUploadBody = new UserUploadBody();
                    userUploadBody.setStudentId(AppStateManager.getInstance().getUserUnionId());
                    if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                        userUploadBody.setVipType(1);
                    } else {
                        userUploadBody.setVipType(0);
                    }
                    userUploadBody.setQuestionFromType(questionFromType);
                    userUploadBody.setSomeId(module.getModuleId());
                    userUploadBody.setSomeIds(someIds);
                    // The area is sent only when the chosen area is not blank, and the show-area
                    // flag only when it is on; otherwise the body keeps its defaults.
                    if (!StringUtils.isBlank(AppStateManager.getInstance().getChooseArea())) {
                        userUploadBody.setArea(AppStateManager.getInstance().getChooseArea());
                    }
                    if (showArea) {
                        userUploadBody.setShowArea(1);
                    }
                    QuestionBankCallHelper.toErrorWeb(context, userUploadBody, 0);
                }
            }
        });
        ll_accurate_study.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(context, "subject_studypop_ckicks", "精准练习" );
                toPractice(0, "001");
            }
        });
        rl_real_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(context, "subject_studypop_ckicks", "真题练习" );
                // Non-members get the purchase dialog instead of real-question practice.
                if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                    toPractice(1, "002");
                } else {
                    SyncBuyVipDialog syncBuyVipDialog = new SyncBuyVipDialog(context);
                    syncBuyVipDialog.setSubTitle("根据你的易错点，匹配更多同类型知识点的真题").setMainTit("成为会员后可使用该模式").show();
                }

            }
        });

        // Warm-up is always open, so it only changes the level and highlight.
        rl_warm_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                difficulty = 3;
                setChooseView(1);
            }
        });
        rl_basics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locked level shows a hint toast and keeps the current difficulty.
                if (basicsLock) {
                    difficulty = 2;
                    setChooseView(2);
                } else {
                    Toast.show(context, "请先完成热身模式");
                }
            }
        });
        rl_elevation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (elevationLock) {
                    difficulty = 1;
                    setChooseView(3);
                } else {
                    Toast.show(context, "请先完成基础模式");
                }
            }
        });

        // This listener is replaced by the one in popOutShadow on every show, since a PopupWindow
        // keeps only one dismiss listener; both unregister this object.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(SyncStudyDialog.this);
            }
        });
    }

    /**
     * Rates are percentages from the user record: part 2 for warm-up, 3 for basics, 4 for
     * elevation. A BrushSp flag for a level forces its rate to 100.
     */
    public void setTopicChange() {
        int elevation = UserRecordCallHelper.getPartRate(context, module.getModuleId(), 4);
        int warmUp;
        int by;
        if(BrushSp.getInstance(context).getDifficultyNoneExciseRate(module.getModuleId(), 3,1)){
            warmUp = 100;
        }else{
            warmUp = UserRecordCallHelper.getPartRate(context, module.getModuleId(), 2);
        }
        if(BrushSp.getInstance(context).getDifficultyNoneExciseRate(module.getModuleId(), 2,1)){
            by = 100;
        }else{
            by = UserRecordCallHelper.getPartRate(context, module.getModuleId(), 3);
        }
        setPointView(warmUp, warm_up_ic_1, warm_up_ic_2, warm_up_ic_3);
        setPointView(by, basics_ic_1, basics_ic_2, basics_ic_3);
        setPointView(elevation, elevation_ic_1, elevation_ic_2, elevation_ic_3);
        // setIsLockView must run before the choice below, since it sets the lock flags that decide
        // which level is selected and overwrites the icon backgrounds that setChooseView then
        // repaints.
        setIsLockView(warmUp, by, elevation);
        // Selects the highest open level; for example warm-up 70 and basics 40 open basics only,
        // so level 2 is highlighted and difficulty becomes 2.
        if (basicsLock && elevationLock) {
            setChooseView(3);
            difficulty = 1;
        } else if (basicsLock) {
            setChooseView(2);
            difficulty = 2;
        } else {
            setChooseView(1);
            difficulty = 3;
        }
    }

    /**
     * i is the highlighted position: 1 warm-up, 2 basics, 3 elevation. The other icons get an open
     * or locked background from the lock flags; any other i changes nothing.
     */
    private void setChooseView(int i) {
        if (i == 1) {
            if (basicsLock && elevationLock) {
                iv_warm_up.setBackgroundResource(R.drawable.sd_question_type_choose_bg);
                iv_basics.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
                iv_elevation.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
            } else if (basicsLock) {
                iv_warm_up.setBackgroundResource(R.drawable.sd_question_type_choose_bg);
                iv_basics.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
                iv_elevation.setBackgroundResource(R.drawable.sd_question_type_locked_bg);
            } else {
                iv_warm_up.setBackgroundResource(R.drawable.sd_question_type_choose_bg);
                iv_basics.setBackgroundResource(R.drawable.sd_question_type_locked_bg);
                iv_elevation.setBackgroundResource(R.drawable.sd_question_type_locked_bg);
            }
        } else if (i == 2) {
            // Selecting basics means warm-up is open, so only elevation can still be locked.
            if (elevationLock) {
                iv_warm_up.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
                iv_basics.setBackgroundResource(R.drawable.sd_question_type_choose_bg);
                iv_elevation.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
            } else {
                iv_warm_up.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
                iv_basics.setBackgroundResource(R.drawable.sd_question_type_choose_bg);
                iv_elevation.setBackgroundResource(R.drawable.sd_question_type_locked_bg);
            }
        } else if (i == 3) {
            // Elevation can only be selected once both lower levels are open, so the other two
            // always show open backgrounds.
            iv_warm_up.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
            iv_basics.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
            iv_elevation.setBackgroundResource(R.drawable.sd_question_type_choose_bg);
        }
    }

    /**
     * A level opens at 60 percent on the level below: warmUp 60 opens basics, and basics 60 opens
     * elevation only if warm-up also reached 60. The elevation rate itself is not used here.
     */
    public void setIsLockView(int warmUp, int by, int elevation) {
        if (warmUp >= 60) {
            if (by >= 60) {
                iv_warm_up.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
                iv_warm_up.setImageResource(R.mipmap.study_popup_ic_wu);
                iv_basics.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
                iv_basics.setImageResource(R.mipmap.study_popup_ic_base);
                iv_elevation.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
                iv_elevation.setImageResource(R.mipmap.study_popup_ic_os);
                // INVISIBLE keeps the lock label's space, while the progress row is shown; locked
                // rows use GONE below.
                basics_locked.setVisibility(View.INVISIBLE);
                elevation_locked.setVisibility(View.INVISIBLE);
                ll_basics_ic.setVisibility(View.VISIBLE);
                ll_elevation_ic.setVisibility(View.VISIBLE);
                basicsLock = true;
                elevationLock = true;
            } else {
                iv_warm_up.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
                iv_warm_up.setImageResource(R.mipmap.study_popup_ic_wu);
                iv_basics.setBackgroundResource(R.drawable.shape_d7ecfd_oval);
                iv_basics.setImageResource(R.mipmap.study_popup_ic_base);
                iv_elevation.setBackgroundResource(R.drawable.sd_question_type_locked_bg);
                iv_elevation.setImageResource(R.mipmap.study_popup_ic_lock);
                basics_locked.setVisibility(View.INVISIBLE);
                elevation_locked.setVisibility(View.VISIBLE);
                ll_basics_ic.setVisibility(View.VISIBLE);
                ll_elevation_ic.setVisibility(View.GONE);
                basicsLock = true;
                elevationLock = false;
            }
        } else {
            iv_warm_up.setBackgroundResource(R.drawable.sd_question_type_choose_bg);
            iv_warm_up.setImageResource(R.mipmap.study_popup_ic_wu);
            iv_basics.setBackgroundResource(R.drawable.sd_question_type_locked_bg);
            iv_basics.setImageResource(R.mipmap.study_popup_ic_lock);
            iv_elevation.setBackgroundResource(R.drawable.sd_question_type_locked_bg);
            iv_elevation.setImageResource(R.mipmap.study_popup_ic_lock);
            basics_locked.setVisibility(View.VISIBLE);
            elevation_locked.setVisibility(View.VISIBLE);
            ll_basics_ic.setVisibility(View.GONE);
            ll_elevation_ic.setVisibility(View.GONE);
            basicsLock = false;
            elevationLock = false;
        }
    }

    /**
     * Lights icons by rate: 80 or more lights three, 60 to 79 two, 1 to 59 one, and 0 or negative
     * none. For example 65 gives two lit and the third unlit.
     */
    public void setPointView(int warmUp, ImageView icView1, ImageView icView2, ImageView icView3) {
        if (warmUp >= 80) {
            icView1.setImageResource(R.mipmap.study_popup_ic_con_p);
            icView2.setImageResource(R.mipmap.study_popup_ic_con_p);
            icView3.setImageResource(R.mipmap.study_popup_ic_con_p);
        } else if (warmUp >= 60) {
            icView1.setImageResource(R.mipmap.study_popup_ic_con_p);
            icView2.setImageResource(R.mipmap.study_popup_ic_con_p);
            icView3.setImageResource(R.mipmap.study_popup_ic_con_n);
        } else if (warmUp > 0) {
            icView1.setImageResource(R.mipmap.study_popup_ic_con_p);
            icView2.setImageResource(R.mipmap.study_popup_ic_con_n);
            icView3.setImageResource(R.mipmap.study_popup_ic_con_n);
        } else {
            icView1.setImageResource(R.mipmap.study_popup_ic_con_n);
            icView2.setImageResource(R.mipmap.study_popup_ic_con_n);
            icView3.setImageResource(R.mipmap.study_popup_ic_con_n);
        }
    }

    /**
     * Acts as a toggle: a second call while showing dismisses. The anchor view is stored in views
     * and used only to place the popup.
     */
    public void show(View view) {
        views = view;
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            // Dismissal unregistered this object, so a reopen registers again and reloads progress
            // that may have changed while hidden.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
                refreshData();
            }
            // Must run before showAtLocation so the dim and the restoring dismiss listener are in
            // place when the popup appears.
            popOutShadow(popupWindow);
            popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    private void popOutShadow(final PopupWindow popupWindow) {
        popupWindow.setFocusable(true);
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        final Activity mActivity = (Activity) context;
        final WindowManager.LayoutParams lp = mActivity.getWindow()
                .getAttributes();
        mActivity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND,
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        /*****以上部分使得popWindow出现时背景变得半透明。*****/


        lp.alpha = 0.35f;
        // Alpha 0.35 applies to the whole activity window with dimming enabled; the dismiss
        // listener below sets alpha back to 1.
        mActivity.getWindow().setAttributes(lp);
        // 添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = mActivity.getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                mActivity.getWindow().setAttributes(lp);
                // Unregistering here pairs with the register in the constructor or in show; show
                // relies on it to know whether to refresh.
                EventBus.getDefault().unregister(SyncStudyDialog.this);
            }
        });
    }

    /**
     * Builds the popup once per dialog object; the layout is inflated with a null parent, so width
     * and height come from the PopupWindow settings, full width and content height.
     */
    private void initView() {
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dialog_sync, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popupAnimation3);
        ll_head_line = view.findViewById(R.id.ll_head_line);
        close = view.findViewById(R.id.close);
        sd_tv_headline = view.findViewById(R.id.sd_tv_headline);
        iv_to_catalogue = view.findViewById(R.id.iv_to_catalogue);
        sd_study_content = view.findViewById(R.id.sd_study_content);
        rl_warm_up = view.findViewById(R.id.rl_warm_up);
        iv_warm_up = view.findViewById(R.id.iv_warm_up);
        ll_warm_up_ic = view.findViewById(R.id.ll_warm_up_ic);
        warm_up_locked = view.findViewById(R.id.warm_up_locked);
        warm_up_ic_1 = view.findViewById(R.id.warm_up_ic_1);
        warm_up_ic_2 = view.findViewById(R.id.warm_up_ic_2);
        warm_up_ic_3 = view.findViewById(R.id.warm_up_ic_3);
        rl_basics = view.findViewById(R.id.rl_basics);
        iv_basics = view.findViewById(R.id.iv_basics);
        basics_locked = view.findViewById(R.id.basics_locked);
        ll_basics_ic = view.findViewById(R.id.ll_basics_ic);
        basics_ic_1 = view.findViewById(R.id.basics_ic_1);
        basics_ic_2 = view.findViewById(R.id.basics_ic_2);
        basics_ic_3 = view.findViewById(R.id.basics_ic_3);
        rl_elevation = view.findViewById(R.id.rl_elevation);
        iv_elevation = view.findViewById(R.id.iv_elevation);
        elevation_locked = view.findViewById(R.id.elevation_locked);
        ll_elevation_ic = view.findViewById(R.id.ll_elevation_ic);
        elevation_ic_1 = view.findViewById(R.id.elevation_ic_1);
        elevation_ic_2 = view.findViewById(R.id.elevation_ic_2);
        elevation_ic_3 = view.findViewById(R.id.elevation_ic_3);
        ll_accurate_study = view.findViewById(R.id.ll_accurate_study);
        rl_real_question = view.findViewById(R.id.rl_real_question);
        ll_wrong_review = view.findViewById(R.id.ll_wrong_review);
        ll_fallibility = view.findViewById(R.id.ll_fallibility);
    }

    /**
     * Asks the question bank for the user's weak points among someIds; an empty result shows a
     * toast, a failure shows a network error toast, otherwise the list opens
     * FallibilityStudyActivity.
     */
    private void toFallibility(int questionFromType) {
        UserUploadBody userUploadBody = new UserUploadBody();
        userUploadBody.setStudentId(AppStateManager.getInstance().getUserUnionId());
        userUploadBody.setQuestionFromType(questionFromType);
        userUploadBody.setSomeIds(someIds);
        QuestionBankCallHelper.getPointRank(userUploadBody, new PointRankListener() {
            @Override
            public void getPointRank(List<PointRank> list) {
                if (list.size() == 0) {
                    Toast.show(context, "暂无易错点");
                } else {
                    Intent intent = new Intent(context, FallibilityStudyActivity.class);
                    // The list goes into the Intent as Serializable, so the returned List
                    // implementation must be serializable or this cast throws.
                    intent.putExtra("list", (Serializable) list);
                    context.startActivity(intent);
                }

            }

            @Override
            public void error(String s) {
                Toast.show(context, "网络异常,请检查您的网络!");
            }
        });
    }

    /**
     * View references filled by initView; any of them is null if its id is missing from
     * layout_dialog_sync, and the handlers and setters would then throw.
     */
    RelativeLayout rl_warm_up, rl_basics, rl_elevation, rl_real_question;
    ConstraintLayout sd_study_content;
    LinearLayout ll_warm_up_ic, ll_basics_ic, ll_elevation_ic;
    LinearLayout ll_accurate_study, ll_wrong_review, ll_fallibility,ll_head_line;
    /**
     * Three progress icons per level, lit by setPointView from that level's rate.
     */
    ImageView warm_up_ic_1, warm_up_ic_2, warm_up_ic_3, basics_ic_1, basics_ic_2, basics_ic_3, elevation_ic_1, elevation_ic_2, elevation_ic_3;
    ImageView iv_warm_up, iv_basics, iv_elevation;
    /**
     * Lock labels toggled by setIsLockView, and the headline set from the module name in setData.
     */
    TextView warm_up_locked, basics_locked, elevation_locked, sd_tv_headline;
    ImageView close, iv_to_catalogue;
}
