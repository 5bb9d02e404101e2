/*
 * Shows a three-column grid that runs in one of two modes, chosen by the "type" intent extra. In
 * mode 0 it lists exam question types, with per-type done counts from the "selectList" extra, and
 * a tap fetches papers and opens PaperListActivity. In any other mode it lists grammar modules,
 * and a tap records the module as the current study part and shows a SyncStudyDialog. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and both Refresh handlers act
 * on the shared adapter while registered.
 */
package com.alrelio.english.syncstudy.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivityThematicStudyBinding;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.syncstudy.adapter.GrammarAdapter;
import com.alrelio.english.syncstudy.dialog.SyncStudyDialog;
import com.alrelio.english.syncstudy.message.RefreshEvent;
import com.alrelio.english.syncstudy.util.AssignQuestionsUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.garneno.brushquestionhelper.category.bean.CustomModule;
import com.garneno.brushquestionhelper.category.bean.CustomQuestionType;
import com.garneno.brushquestionhelper.category.open.OpenDataUtils;
import com.garneno.brushquestionhelper.category.utils.FastClickUtils;
import com.garneno.brushquestionhelper.helper.BrushPaperListener;
import com.garneno.brushquestionhelper.helper.QuestionBankCallHelper;
import com.garneno.brushquestionhelper.model.DoQuestion;
import com.garneno.brushquestionhelper.model.UserUploadBody;
import com.garneno.brushquestionhelper.model.app.PaperApp;
import com.garneno.brushquestionhelper.someInterface.QuestionBankOperationEvent;
import com.garneno.brushquestionhelper.someInterface.QuestionTypeDataListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThematicStudyActivity extends BaseActivity<ActivityThematicStudyBinding> {

    /**
     * Mode from the "type" extra, defaulting to 0 when absent: 0 selects question types, any other
     * value selects grammar modules.
     */
    private int type;

    private List<CustomQuestionType> questionTypes = new ArrayList<>();
    private List<CustomModule> modules = new ArrayList<>();

    private GrammarAdapter adapter;

    /**
     * Per-type done counts for mode 0, taken from the "selectList" extra; it stays an empty list
     * in module mode.
     */
    private List<DoQuestion> doQuestionList;

    /**
     * Read once in initView and passed along with each paper request made in question-type mode.
     */
    private boolean showArea;

    /**
     * Rebuilds the done counts from the question bank for the current user, then hands them to the
     * adapter, which applies them only in mode 0.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void Refresh(QuestionBankOperationEvent event) {
        // Only event types 5 and 7 start a reload; every other operation event is ignored.
        if (event.type == 5 || event.type == 7) {
            UserUploadBody body = new UserUploadBody();
            body.setStudentId(AppStateManager.getInstance().getUserUnionId());
            QuestionBankCallHelper.getCustomQuestionTypeData(this, body, new QuestionTypeDataListener() {
                @Override
                public void getQuestionTypeData(List<DoQuestion> doQuestions) {
                    // Local list that shadows the field, so the field keeps the data it got from
                    // the intent.
                    List<DoQuestion> doQuestionList = new ArrayList<>();
                    List<CustomQuestionType> types = OpenDataUtils.getAllCustomQuestionType(ThematicStudyActivity.this);
                    if (types != null && types.size() > 0) {
                        // Puts records in the order of the stored question types, so entries line
                        // up with adapter positions. It takes the first record whose id matches. A
                        // type with no matching record is skipped, which moves later entries up
                        // one position.
                        for (CustomQuestionType type : types) {
                            for (DoQuestion doQuestion : doQuestions) {
                                if (type.getQuestionTypeId() == doQuestion.getId()) {
                                    doQuestionList.add(doQuestion);
                                    break;
                                }
                            }
                        }
                        // Reached only when stored types exist; with null or empty types the
                        // adapter keeps its previous counts.
                        adapter.setDoQuestionList(doQuestionList);
                    }
                }

                @Override
                public void noData() {

                }
            });
            // Runs right after the request is issued and redraws with the current data;
            // setDoQuestionList redraws again when the listener delivers.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Redraws every cell, so values read live while binding, such as module progress and the
     * current study part, are picked up again.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    public void Refresh(RefreshEvent event) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so no events reach the activity after it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_thematic_study;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        showArea = OnlineParamSwitchUtils.openArea();
        doQuestionList = new ArrayList<>();
        questionTypes = OpenDataUtils.getAllCustomQuestionType(this);
        modules = OpenDataUtils.getAllCustomModule(this);
        if (type == 0) {
            // Overwrites the empty list; if the extra is missing this is null, and the adapter
            // then hides every done count.
            doQuestionList = (List<DoQuestion>) getIntent().getSerializableExtra("selectList");
            getBinding().textView.setText("考试题型训练");
            adapter = new GrammarAdapter(this, questionTypes, doQuestionList);
        } else {
            getBinding().textView.setText("语法专项");
            // The 1 puts the adapter into module mode.
            adapter = new GrammarAdapter(this, modules, 1);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        getBinding().rvGrammarBook.setAdapter(adapter);
        getBinding().rvGrammarBook.setLayoutManager(layoutManager);

        if (type == 0) {
            adapter.setOnItemClickListener((view, pos, module, questionType) -> {
                // The analytics event is logged first, and then the VIP level is worked out as 1
                // for full or experience VIP and 0 otherwise.
                EventUtils.onEvent(ThematicStudyActivity.this, "exercisetype_catalogue_clicks", questionType.getQuestionTypeName());
                int vipType = 0;
                if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                    vipType = 1;
                }
                AssignQuestionsUtils.getCustomQuestionType(this, AppStateManager.getInstance().getUserUnionId(), vipType, questionType.getQuestionTypeId(), AppStateManager.getInstance().getGradeInt(), questionType.getCId(), null, AppStateManager.getInstance().getChooseArea(), showArea, new BrushPaperListener() {
                    @Override
                    public void getData(List<PaperApp> paperApps) {
                        // A null or empty paper list opens nothing, so the tap has no visible
                        // effect.
                        if (paperApps != null && paperApps.size() > 0) {
                            Intent intent = new Intent(ThematicStudyActivity.this, PaperListActivity.class);
                            intent.putExtra("questionTypeId", questionType.getQuestionTypeId());
                            intent.putExtra("paperApps", (Serializable) paperApps);
                            startActivity(intent);
                        }
                    }
                });
            });
        } else {
            adapter.setOnItemClickListener((view, pos, module, questionType) -> {
                // The analytics event is sent before the fast-click check, so rapid repeated taps
                // are still counted even though only the first opens a dialog.
                EventUtils.onEvent(ThematicStudyActivity.this, "subject_catalogue_clicks", module.getModuleName());
                if (FastClickUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                // Saved before the dialog opens, so a later redraw highlights this module as the
                // current one.
                ProfileModel.getInstance().setCurrentStudyPart(this, module.getModuleId());
                SyncStudyDialog dialog = new SyncStudyDialog(this, module, false);
                dialog.show(getBinding().rvGrammarBook);
            });
        }

        getBinding().closeIv.setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
