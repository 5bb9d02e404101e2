/*
 * Shows practice papers for one question category, chosen by the "type" argument, and marks about
 * half of them at random as members-only. initView maps type to a question type id and a fixed id,
 * builds the request body from login and membership state, and calls setPaperVipList for the first
 * load. refreshPaperList reloads the list and runs from the refresh button or from an area event
 * delivered by EventBus. A tap on a paper checks login, fetches the union id first if it is
 * missing, then opens the paper or shows the purchase dialog. The fragment registers with EventBus
 * in onCreate and unregisters in onDestroy.
 */
package com.alrelio.english.syncstudy.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseFragments;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.FragmentPaperBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.syncstudy.adapter.PaperAdapter;
import com.alrelio.english.syncstudy.bean.PaperAppVip;
import com.alrelio.english.syncstudy.dialog.SyncBuyVipDialog;
import com.alrelio.english.syncstudy.message.ChooseAreaEvent;
import com.alrelio.english.syncstudy.util.AssignQuestionsUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;
import com.garneno.brushquestionhelper.category.inter.IGetUnionIdLister;
import com.garneno.brushquestionhelper.category.open.OpenDataUtils;
import com.garneno.brushquestionhelper.category.utils.FastClickUtils;
import com.garneno.brushquestionhelper.helper.BrushPaperListener;
import com.garneno.brushquestionhelper.helper.MakePaperTitleUtil;
import com.garneno.brushquestionhelper.helper.QuestionBankCallHelper;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.app.PaperApp;
import com.garneno.brushquestionhelper.someInterface.QuestionBankOperationEvent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 试卷
 */
public class PaperFragment extends BaseFragments<FragmentPaperBinding> {

    private PaperAdapter paperAdapter;
    /**
     * Rows the adapter shows. Each successful load builds a new list and hands it to the adapter
     * through setPaperApps.
     */
    private List<PaperAppVip> list;
    /**
     * Raw papers from the last successful load; refreshPaperList sends them as the last argument
     * of its request.
     */
    private List<PaperApp> apps;
    private UserUploadBody userUploadBody;
    /**
     * type indexes questionTypes and idList. vipType stays 0 unless the user is a member or trial
     * member when initView runs.
     */
    private int type, vipType;
    private CustomQuestionType customQuestionType;
    /**
     * Parallel lists of four entries each, indexed by type, so type must be 0 to 3 or get()
     * throws.
     */
    private List<Integer> questionTypes, idList;
    private String area;
    /**
     * Area titles that line up by position with the loaded papers; the list is empty when no area
     * title applies.
     */
    private List<String> paperTitList = new ArrayList<>();
    private boolean showArea; //是否开启地区
    /**
     * True only after the last setPaperVipList call returned a non-empty list. refreshPaperList
     * never changes it.
     */
    private boolean loadSuccess;
    private String typeName;

    /**
     * 选择区域 刷新试卷列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventTouched(ChooseAreaEvent event) {
        // A blank area is ignored, so the list keeps its current area.
        if (!StringUtils.isBlank(event.getArea())) {
            area = event.getArea();
            // The new area only feeds the title lookup in the callback; the request body built in
            // initView is reused unchanged.
            refreshPaperList();
        }
    }

    /**
     * 刷新
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void Refresh(QuestionBankOperationEvent event) {
        // Only event type 7 redraws the current rows; no new fetch is made.
        if (event.type == 7) {
            paperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any event can arrive; the unregister in onDestroy matches this.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        // getArguments() must not be null here. A missing "type" key reads as 0, which is reading
        // comprehension.
        type = bundle.getInt("type");
    }

    @Override
    protected void initView() {
        // The stored area is taken only when logged in; otherwise area stays null until a
        // ChooseAreaEvent, and area titles are skipped.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            area = AppStateManager.getInstance().getChooseArea();
        }
        // Remote switch passed into the request body and into every paper detail call.
        showArea = OnlineParamSwitchUtils.openArea();
        questionTypes = new ArrayList<>();
        questionTypes.add(8);//阅读理解
        questionTypes.add(6);//完形填空
        questionTypes.add(35);//书面表达
        questionTypes.add(1);//单项选择题
        idList = new ArrayList<>();
        idList.add(1023323001);
        idList.add(1023323002);
        idList.add(1023323003);
        idList.add(1023323014);
        list = new ArrayList<>();
        apps = new ArrayList<>();
        List<CustomQuestionType> allCustomQuestionType = OpenDataUtils.getAllCustomQuestionType(getContext());
        customQuestionType = new CustomQuestionType();
        // type picks the reload button background and the display name used in analytics labels;
        // any value other than 0 to 2 falls to single choice.
        if (type == 0) {
            getBinding().tvPaperLoad.setBackgroundResource(R.drawable.shape_read_reload);
            typeName = "阅读理解";
        } else if (type == 1) {
            getBinding().tvPaperLoad.setBackgroundResource(R.drawable.shape_cloze_reload);
            typeName = "完形填空";
        } else if (type == 2) {
            getBinding().tvPaperLoad.setBackgroundResource(R.drawable.shape_write_reload);
            typeName = "书面表达";
        } else {
            getBinding().tvPaperLoad.setBackgroundResource(R.drawable.shape_select_reload);
            typeName = "单项选择题";
        }
        // Looks for the custom question type whose id matches this tab. If none matches, the empty
        // default instance stays, and its cId is what paper detail calls receive.
        if (allCustomQuestionType != null && allCustomQuestionType.size() > 0) {
            for (CustomQuestionType item : allCustomQuestionType) {
                if (item.getQuestionTypeId() == questionTypes.get(type)) {
                    customQuestionType = item;
                    break;
                }
            }
        }
        // The adapter starts with the empty list; later loads replace it through setPaperApps, not
        // by mutating this reference.
        paperAdapter = new PaperAdapter(mActivity, list, type, customQuestionType);
        getBinding().rvPaper.setAdapter(paperAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().rvPaper.setLayoutManager(layoutManager);
        // Membership is read once here; a change in membership after view creation does not update
        // vipType or the request body.
        if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
            vipType = 1;
        }
        // The logged-in body carries the union id and showArea, and the logged-out body carries
        // neither. Both take the area from AppStateManager, not from the area field.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            userUploadBody = AssignQuestionsUtils.getCustomQuestionTypeUserUploadBodyLogin(
                    AppStateManager.getInstance().getUserUnionId(),
                    vipType,
                    questionTypes.get(type),
                    AppStateManager.getInstance().getGradeInt(),
                    idList.get(type),
                    AppStateManager.getInstance().getChooseArea(),
                    showArea);
        } else {
            userUploadBody = AssignQuestionsUtils.getCustomQuestionTypeUserUploadBodyUnLogin(
                    vipType,
                    questionTypes.get(type),
                    AppStateManager.getInstance().getGradeInt(),
                    idList.get(type),
                    AppStateManager.getInstance().getChooseArea());
        }
        // First load; its result decides whether the refresh button works.
        setPaperVipList();

        getBinding().rlRefresh.setOnClickListener(v -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                // Fast taps, checked by view id, only get a toast.
                if (FastClickUtils.isFastDoubleClick2(getBinding().rlRefresh.getId())) {
                    Toast.show(mActivity, "跟不上你的手速了，请过一会儿再点击");
                } else if (loadSuccess) {
                    refreshPaperList();
                }
            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });

        // Retry button, made visible only after a failed or empty load.
        getBinding().tvPaperLoad.setOnClickListener(v -> {
            setPaperVipList();
        });
    }

    private void setPaperVipList() {
        // null is the last argument here, where refreshPaperList passes the current papers.
        QuestionBankCallHelper.getCustomQuestionType(mActivity, userUploadBody, new BrushPaperListener() {
            @Override
            public void getData(List<PaperApp> paperApps) {
                super.getData(paperApps);
                if (paperApps != null && !paperApps.isEmpty()) {
                    loadSuccess = true;
                    getBinding().tvPaperLoad.setVisibility(View.GONE);
                    getBinding().viewNull.setVisibility(View.GONE);
                    apps.clear();
                    apps = paperApps;
                    // Half the count rounded up is flagged members-only. For example, 5 papers
                    // give 3 distinct random indices and 4 papers give 2.
                    int num = (int) Math.ceil(paperApps.size() / 2.0);
                    List<Integer> result = getRandom(num, paperApps.size());

                    // Area titles are built only when an area is set and
                    // MakePaperTitleUtil.isChange accepts it. The chosen indices are passed along
                    // with the area.
                    if (!StringUtils.isBlank(area) && MakePaperTitleUtil.isChange(area)) {
                        paperTitList.clear();
                        paperTitList = MakePaperTitleUtil.getPaperTitList(mActivity, area, result);
                    } else {
                        paperTitList.clear();
                    }

                    List<PaperAppVip> paperAppsVip = new ArrayList<>();
                    for (int i = 0; i < paperApps.size(); i++) {
                        boolean isVip = false;
                        if (result.contains(i)) {
                            isVip = true;
                        }
                        PaperAppVip paperAppVip = new PaperAppVip();
                        paperAppVip.set_id(paperApps.get(i).get_id());
                        paperAppVip.setName(paperApps.get(i).getName());
                        paperAppVip.setScore(paperApps.get(i).getScore());
                        paperAppVip.setWrongCount(paperApps.get(i).getWrongCount());
                        paperAppVip.setId(paperApps.get(i).getId());
                        paperAppVip.setVip(isVip);

                        // Titles are read by position i, so a non-empty title list must be at
                        // least as long as paperApps.
                        if (paperTitList != null && !paperTitList.isEmpty()) {
                            paperAppVip.setAreaTit(paperTitList.get(i));
                        }

                        paperAppsVip.add(paperAppVip);
                    }
                    list = paperAppsVip;
                    paperAdapter.setPaperApps(list);
                    // The button text becomes "换一组" (another set) once papers are shown.
                    getBinding().tvRefresh.setText("换一组");
                } else {
                    // An empty result is handled like an error: the empty view and retry button
                    // are shown and refresh is disabled.
                    loadSuccess = false;
                    getBinding().viewNull.setVisibility(View.VISIBLE);
                    getBinding().tvPaperLoad.setVisibility(View.VISIBLE);
                    getBinding().tvRefresh.setText("加载失败");
                }
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                // The network error path mirrors the empty-result branch above.
                super.error(errorCode, errorMessage);
                loadSuccess = false;
                getBinding().viewNull.setVisibility(View.VISIBLE);
                getBinding().tvPaperLoad.setVisibility(View.VISIBLE);
                getBinding().tvRefresh.setText("加载失败");
            }
        }, null);
    }

    private void refreshPaperList() {
        // The currently shown papers go as the last argument, where the first load passes null.
        QuestionBankCallHelper.getCustomQuestionType(mActivity, userUploadBody, new BrushPaperListener() {
            @Override
            public void getData(List<PaperApp> paperApps) {
                super.getData(paperApps);
                // On an empty result nothing changes. No error callback is overridden here, so a
                // failed refresh leaves the list and loadSuccess as they were.
                if (paperApps != null && !paperApps.isEmpty()) {
                    apps.clear();
                    apps = paperApps;
                    int num = (int) Math.ceil(paperApps.size() / 2.0);
                    List<Integer> result = getRandom(num, paperApps.size());
                    if (!StringUtils.isBlank(area) && MakePaperTitleUtil.isChange(area)) {
                        paperTitList.clear();
                        paperTitList = MakePaperTitleUtil.getPaperTitList(mActivity, area, result);
                    } else {
                        paperTitList.clear();
                    }
                    List<PaperAppVip> paperAppsVip = new ArrayList<>();
                    for (int i = 0; i < paperApps.size(); i++) {
                        boolean isVip = false;
                        if (result.contains(i)) {
                            isVip = true;
                        }
                        PaperAppVip paperAppVip = new PaperAppVip();
                        paperAppVip.set_id(paperApps.get(i).get_id());
                        paperAppVip.setName(paperApps.get(i).getName());
                        paperAppVip.setScore(paperApps.get(i).getScore());
                        paperAppVip.setWrongCount(paperApps.get(i).getWrongCount());
                        paperAppVip.setId(paperApps.get(i).getId());
                        paperAppVip.setVip(isVip);

                        if (paperTitList != null && !paperTitList.isEmpty()) {
                            paperAppVip.setAreaTit(paperTitList.get(i));
                        }

                        paperAppsVip.add(paperAppVip);
                    }
                    // The old list is emptied before the reference is swapped for the new rows.
                    list.clear();
                    list = paperAppsVip;
                    paperAdapter.setPaperApps(list);
                }
            }
        }, apps);
    }

    @Override
    protected void initEvent() {
        // Members open any paper in mode 1. Non-members open free papers in mode 0 and see the
        // purchase dialog for papers flagged members-only.
        paperAdapter.setOnItemClickListener((view, paperId, questionTypeId, position, isVip) -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                // With no stored union id, it is fetched by phone first and stored. The same
                // open-or-dialog decision then runs inside the success callback.
                if (StringUtils.isBlank(AppStateManager.getInstance().getUserUnionId())) {
                    OpenDataUtils.getUnionId(AppStateManager.getInstance().getPhone(), "1002", String.valueOf(3), new IGetUnionIdLister() {
                        @Override
                        public void onSucc(String unionId) {
                            AppStateManager.getInstance().setUserUnionId(unionId);
                            if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                                AssignQuestionsUtils.getPaperDetail(mActivity, 1, paperId, questionTypeId, customQuestionType.getcId(), AppStateManager.getInstance().getUserUnionId(), AppStateManager.getInstance().getChooseArea(), showArea);
                            } else {
                                if (isVip) {
                                    SyncBuyVipDialog dialog = new SyncBuyVipDialog(mActivity);
                                    dialog.show();
                                } else {
                                    AssignQuestionsUtils.getPaperDetail(mActivity, 0, paperId, questionTypeId, customQuestionType.getcId(), AppStateManager.getInstance().getUserUnionId(), AppStateManager.getInstance().getChooseArea(), showArea);
                                }
                            }
                        }

                        @Override
                        public void onFail() {
                            // On failure only a toast is shown and no paper opens.
                            Toast.show(mActivity, "请检查网络链接");
                        }

                        @Override
                        public void onMessage(int code, String msg) {

                        }
                    });
                } else {
                    // Same decision as in onSucc, run at once because the union id is already
                    // known.
                    if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                        AssignQuestionsUtils.getPaperDetail(mActivity, 1, paperId, questionTypeId, customQuestionType.getcId(), AppStateManager.getInstance().getUserUnionId(), AppStateManager.getInstance().getChooseArea(), showArea);
                    } else {
                        if (isVip) {
                            SyncBuyVipDialog dialog = new SyncBuyVipDialog(mActivity);
                            dialog.show();
                        } else {
                            AssignQuestionsUtils.getPaperDetail(mActivity, 0, paperId, questionTypeId, customQuestionType.getcId(), AppStateManager.getInstance().getUserUnionId(), AppStateManager.getInstance().getChooseArea(), showArea);
                        }
                    }
                }

                // The analytics event fires right after dispatch, even while a union id fetch is
                // still pending or later fails.
                if (isVip) {
                    EventUtils.onEvent(mActivity, "exercisetype_paper_click", typeName + "vip试卷");
                } else {
                    EventUtils.onEvent(mActivity, "exercisetype_paper_click", typeName + "免费试卷");
                }

            } else {
                ProfileModel.getInstance().toLogin(mActivity);
            }
        });
    }

    /**
     * 取出随机数
     */
    public List<Integer> getRandom(int num, int randomNum) {
        // A TreeSet keeps values distinct and sorted, so the result is ascending. Values are drawn
        // from 0 to randomNum minus 1 until num distinct ones exist, so num must not exceed
        // randomNum or the loop never ends, and randomNum must be positive for nextInt. Callers
        // pass half the count rounded up of a non-empty list, which fits. For example, num 2 and
        // randomNum 4 could give [1, 3].
        Set set = new TreeSet();
        Random random = new Random();
        while (set.size() < num) {
            set.add(random.nextInt(randomNum));
        }
        List<Integer> list = new ArrayList<>(set);
        return list;
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber so EventBus stops delivering area and refresh events to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_paper;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }
}
