/*
 * Lists the papers of one custom question type, marks about half of them at random as VIP-only,
 * and opens a paper's details when it is tapped or chosen at random. getVips turns the raw
 * PaperApp list into PaperAppVip rows, recording the VIP indices in integerList, which the
 * random-study button later reads to find a free paper. The change-paper button fetches a new list
 * and runs it through getVips again, so the VIP marks are redrawn each time. The activity
 * subscribes to EventBus between onCreate and onDestroy so that a type-7 operation event redraws
 * the list.
 */
package com.alrelio.english.syncstudy.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivityPaperListBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.syncstudy.adapter.PaperAdapter;
import com.alrelio.english.syncstudy.bean.PaperAppVip;
import com.alrelio.english.syncstudy.dialog.SyncBuyVipDialog;
import com.alrelio.english.syncstudy.util.AssignQuestionsUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Toast;
import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;
import com.garneno.brushquestionhelper.category.open.OpenDataUtils;
import com.garneno.brushquestionhelper.category.utils.FastClickUtils;
import com.garneno.brushquestionhelper.helper.BrushPaperListener;
import com.garneno.brushquestionhelper.helper.MakePaperTitleUtil;
import com.garneno.brushquestionhelper.helper.QuestionBankCallHelper;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.app.PaperApp;
import com.garneno.brushquestionhelper.someInterface.QuestionBankOperationEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaperListActivity extends BaseActivity<ActivityPaperListBinding> {
    private PaperAdapter paperAdapter;
    /**
     * The rows shown by the adapter; each call to getVips replaces them.
     */
    private List<PaperAppVip> vips = new ArrayList<>();
    private CustomQuestionType questionType;
    private String area;
    private List<PaperApp> apps;
    private int questionTypeId;
    /**
     * Indices of papers that the last getVips call marked VIP-only, in ascending order.
     */
    private List<Integer> integerList = new ArrayList<>();
    /**
     * Region-specific paper titles indexed by paper position; empty when no region titles apply.
     */
    private List<String> paperTitList = new ArrayList<>();
    private boolean showArea = false;


    //刷新试卷数据
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void Refresh(QuestionBankOperationEvent event) {
        // Only event type 7 triggers a redraw; other types are ignored here.
        if (event.type == 7) {
            paperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Falls back to question type id 8 when the caller passes none.
        questionTypeId = getIntent().getIntExtra("questionTypeId", 8);
        apps = (List<PaperApp>) getIntent().getSerializableExtra("paperApps");
        showArea = OnlineParamSwitchUtils.openArea();
        // The area is read only for logged-in users; otherwise it stays null and getVips adds no
        // region titles.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {

            area = AppStateManager.getInstance().getChooseArea();
        }
        questionType = new CustomQuestionType();
        List<CustomQuestionType> customQuestionTypes = OpenDataUtils.getAllCustomQuestionType(this);
        // If no custom types are available, the blank CustomQuestionType created above is kept.
        if (customQuestionTypes != null && customQuestionTypes.size() > 0) {
            questionType = null;
            for (CustomQuestionType customQuestionType : customQuestionTypes) {
                if (customQuestionType.getQuestionTypeId() == questionTypeId) {
                    questionType = customQuestionType;
                    break;
                }
            }
            // When no type matches the id, the second type is used if there are several, otherwise
            // the only one; for example with ids [3, 5, 9] and a requested 8, type 5 is chosen.
            if (questionType == null) {
                questionType = customQuestionTypes.get(customQuestionTypes.size() > 1 ? 1 : 0);
            }

        }
        getBinding().textView.setText(questionType.getQuestionTypeName());
        LinearLayoutManager paperLayoutManager = new LinearLayoutManager(this);
        paperLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().rvPaper.setLayoutManager(paperLayoutManager);
        vips = getVips(apps);
        paperAdapter = new PaperAdapter(this, vips, 6, questionType);
        getBinding().rvPaper.setAdapter(paperAdapter);
        int examType;
        // Experience VIP counts as VIP here, giving exam type 1.
        if (!AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isExperienceVip()) {
            examType = 0;
        } else {
            examType = 1;
        }
        // The request body is built once during setup, so later fetches use the VIP status, grade
        // and area in effect when the screen opened.
        UserUploadBody bodyLogin = AssignQuestionsUtils.getCustomQuestionTypeUserUploadBodyLogin(AppStateManager.getInstance().getUserUnionId(),
                examType, questionType.getQuestionTypeId(), AppStateManager.getInstance().getGradeInt(), questionType.getcId(), AppStateManager.getInstance().getChooseArea(),showArea);
        // Changing papers needs a login and is throttled against rapid repeat taps; a null or
        // empty result leaves the current list untouched.
        getBinding().llChangePaper.setOnClickListener(view -> {
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                if (FastClickUtils.isFastDoubleClick2(getBinding().llChangePaper.getId())) {
                    Toast.show(this,"跟不上你的手速了，请过一会儿再点击");
                } else {
                    QuestionBankCallHelper.getCustomQuestionType(this, bodyLogin, new BrushPaperListener() {
                        @Override
                        public void getData(List<PaperApp> list) {
                            super.getData(list);
                            if (list != null && list.size() > 0) {
                                // Empties the previous list before switching to the new one, then
                                // rebuilds the rows so fresh VIP marks are drawn.
                                apps.clear();
                                apps = list;
                                List<PaperAppVip> vipAll = getVips(apps);
                                vips = vipAll;
                                paperAdapter.setPaperApps(vips);
                            }
                        }

                        @Override
                        public void error(int code, String msg) {
                            super.error(code, msg);
                        }
                    }, apps);
                }
            } else {
                ProfileModel.getInstance().toLogin(this);
            }
        });

        initEvent();
    }

    private void initEvent() {
        // A non-VIP user tapping a VIP-marked paper gets the upgrade dialog; free papers open with
        // flag 0 and every paper opens with flag 1 for VIP users.
        paperAdapter.setOnItemClickListener((view, bindId, type, testPaperTagList, isVip) -> {
            if (!AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isExperienceVip()) {
                if (isVip) {
                    SyncBuyVipDialog syncBuyVipDialog = new SyncBuyVipDialog(this);
                    syncBuyVipDialog.show();
                } else {

                    AssignQuestionsUtils.getPaperDetail(this, 0, bindId, type, questionType.getcId(), AppStateManager.getInstance().getUserUnionId(),  AppStateManager.getInstance().getChooseArea(),showArea);
                }
            } else {

                AssignQuestionsUtils.getPaperDetail(this, 1, bindId, type, questionType.getcId(), AppStateManager.getInstance().getUserUnionId(), AppStateManager.getInstance().getChooseArea(),showArea);
            }
        });
        getBinding().closeIv.setOnClickListener(view -> finish());
        getBinding().tvRandomToStudy.setOnClickListener(view -> {
            // Nothing happens when logged out or when there are no papers.
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                if (vips != null && vips.size() > 0) {
                    Random random = new Random();
                    int random1 = random.nextInt(vips.size());

                    if (!AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isExperienceVip()) {
                        // If a non-VIP user's random draw lands on a VIP paper, a second draw is
                        // made among the indices not in integerList, so only a free paper is
                        // opened.
                        if (vips.get(random1).isVip()) {
                            List<Integer> integers = new ArrayList<>();
                            for (int l = 0; l < vips.size(); l++) {
                                if (!integerList.contains(l)) {
                                    integers.add(l);
                                }
                            }
                            // every paper is VIP-only: there is no free paper to pick
                            if (integers.isEmpty()) {
                                new SyncBuyVipDialog(this).show();
                                return;
                            }
                            int i = integers.get(random.nextInt(integers.size()));
                            AssignQuestionsUtils.getPaperDetail(PaperListActivity.this, 0, vips.get(i).getId(), questionType.getQuestionTypeId(), questionType.getcId(),
                                    AppStateManager.getInstance().getUserUnionId(), AppStateManager.getInstance().getChooseArea(),showArea);
                        } else {
                            AssignQuestionsUtils.getPaperDetail(this, 0, vips.get(random1).getId(), questionType.getQuestionTypeId(), questionType.getcId(), AppStateManager.getInstance().getUserUnionId(), AppStateManager.getInstance().getChooseArea(),showArea);
                        }
                    } else {
                        AssignQuestionsUtils.getPaperDetail(this, 1, vips.get(random1).getId(), questionType.getQuestionTypeId(), questionType.getcId(), AppStateManager.getInstance().getUserUnionId(), AppStateManager.getInstance().getChooseArea(),showArea);
                    }
                }
            }
        });

    }

    /**
     * Marks ceil(n/2) papers as VIP at random: 5 papers give 3 VIP and 2 free, 4 give 2 and 2, and
     * 0 gives an empty list. It overwrites integerList and paperTitList as a side effect, and
     * region titles are looked up only when the area is set and MakePaperTitleUtil.isChange
     * accepts it.
     */
    private List<PaperAppVip> getVips(List<PaperApp> apps) {
        int count = (int) Math.ceil(apps.size() / 2.0);
        integerList.clear();
        integerList = getRandom(count, apps.size());
        if (!StringUtils.isBlank(area) && !StringUtils.isBlank(area) && MakePaperTitleUtil.isChange(area)) {
            paperTitList.clear();
            paperTitList = MakePaperTitleUtil.getPaperTitList(this, area, integerList);
        } else {
            paperTitList.clear();
        }
        List<PaperAppVip> vips = new ArrayList<>();
        for (int i = 0; i < apps.size(); i++) {
            boolean b = integerList.contains(i);
            PaperAppVip paperAppVip = new PaperAppVip();
            paperAppVip.set_id(apps.get(i).get_id());
            paperAppVip.setName(apps.get(i).getName());
            paperAppVip.setScore(apps.get(i).getScore());
            paperAppVip.setWrongCount(apps.get(i).getWrongCount());
            paperAppVip.setId(apps.get(i).getId());

            if (b) {
                paperAppVip.setVip(true);
            } else {
                paperAppVip.setVip(false);
            }
            if (paperTitList != null && paperTitList.size() > 0) {
                // Titles are read by paper position, so the title list is expected to hold one
                // entry per paper.
                paperAppVip.setAreaTit(paperTitList.get(i));
            }
            vips.add(paperAppVip);
        }
        return vips;
    }

    /**
     * Keeps drawing values in [0, sum) until number distinct ones are collected, so number must
     * not exceed sum; the TreeSet returns them in ascending order, for example 3 of 5 might give
     * [0, 2, 4].
     */
    public List<Integer> getRandom(int number, int sum) {
        Set<Integer> set = new TreeSet<>();

        Random rand = new Random();

        while (set.size() < number) {

            set.add(rand.nextInt(sum));

        }

        return new ArrayList<>(set);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy bound the period in which Refresh
        // receives events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
