/*
 * Lets the user pick up to five error-prone knowledge points from a ranked list passed in the
 * intent, choose between a normal and a VIP practice mode, and start error practice with that
 * selection. The first five points are preselected, and the same selection list is handed to the
 * chapter adapter and changed by its item clicks. examType records the chosen mode, and toStudy
 * combines it with the user's VIP status to decide between starting practice and showing the
 * buy-VIP dialog.
 */
package com.alrelio.english.syncstudy.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alrelio.english.R;
import com.alrelio.english.base.BaseActivity;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.databinding.ActivityFallibilityStudyBinding;
import com.alrelio.english.syncstudy.adapter.FallibilityChapterAdapter;
import com.alrelio.english.syncstudy.dialog.SyncBuyVipDialog;
import com.alrelio.english.syncstudy.util.AssignQuestionsUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.OnlineParamSwitchUtils;
import com.alrelio.english.utils.Toast;
import com.garneno.brushquestionhelper.model.catalogue.PointRank;

import java.util.ArrayList;
import java.util.List;

public class FallibilityStudyActivity extends BaseActivity<ActivityFallibilityStudyBinding> {


    private List<PointRank> pointRanks;
    private FallibilityChapterAdapter fallibilityChapterAdapter;

    private String studentId;
    private List<String> selectPointId;
    private int examType;

    private boolean showArea = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fallibility_study;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The ranked points arrive as a serializable extra under "list"; getPointId and the
        // adapter both read it, so callers must supply it.
        pointRanks= (List<PointRank>) getIntent().getSerializableExtra("list");

        showArea = OnlineParamSwitchUtils.openArea();
        initEvent();
        studentId = AppStateManager.getInstance().getUserUnionId();
        selectPointId=new ArrayList<>();
        // Paints the normal-training tile as selected, matching examType's default of 0.
        setChooseMode(0);
        // Fills the selection before the adapter is built, and the adapter is given this same list
        // object, so the preselected rows show from the start.
        getPointId();
        fallibilityChapterAdapter = new FallibilityChapterAdapter(this, pointRanks,selectPointId);
        LinearLayoutManager fallibilityLayoutManager = new LinearLayoutManager(this);
        fallibilityLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        getBinding().rvFallibilityContent.setLayoutManager(fallibilityLayoutManager);
        getBinding().rvFallibilityContent.setAdapter(fallibilityChapterAdapter);
        fallibilityChapterAdapter.setOnItemClickListener(new FallibilityChapterAdapter.OnItemClickListener() {
            @Override
            public void onButtonClicked(View view, int position, String pointId) {
                // Tapping a selected point always deselects it, even at the cap, while a new point
                // is refused once five are held, so the list never grows past five through this
                // listener.
                if (selectPointId.contains(pointId)){
                    selectPointId.remove(pointId);;
                }else if (selectPointId.size() >= 5) {
                    Toast.show(FallibilityStudyActivity.this,"最多选5个，一口吃不成胖子");
                }
                else {
                    selectPointId.add(pointId);
                }
                // A whole-list refresh, since any toggle can change how rows look.
                fallibilityChapterAdapter.notifyDataSetChanged();
            }
        });

        getBinding().tvStartToStudy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventUtils.onEvent(FallibilityStudyActivity.this,"wrongbook_btn_yicuo_start_clicks");
                // An empty selection blocks the start, and one to five points proceed to toStudy.
                if (selectPointId.size() == 0){
                    Toast.show(FallibilityStudyActivity.this,"请至少选中一个知识点");
                }else  if (selectPointId.size() <= 5){
                    toStudy();
                }else {
                    Toast.show(FallibilityStudyActivity.this,"最多选5个，一口吃不成胖子");
                }
            }
        });
    }

    /**
     * 默认选前5个
     */
    private void getPointId() {
        // Takes the first min(5, size) points in list order as string ids: with 3 ranks all 3 are
        // chosen, with 8 only the first 5, and with none the selection stays empty until the user
        // taps.
        if (pointRanks.size()>=5){
            for (int i = 0; i <5; i++) {
                selectPointId.add(String.valueOf(pointRanks.get(i).getPointId()));
            }
        }else {
            for (int i = 0; i <pointRanks.size(); i++) {
                selectPointId.add(String.valueOf(pointRanks.get(i).getPointId()));
            }
        }
    }

    /**
     * The close icon finishes the activity, and each mode tile updates both its look and examType,
     * keeping them in step.
     */
    private void initEvent() {
        getBinding().vipCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getBinding().rlChooseTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setChooseMode(0);
                examType = 0;
            }
        });
        getBinding().rlChooseVipTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setChooseMode(1);
                examType = 1;
            }
        });
    }

    /**
     * Mode 0 highlights the normal tile and any other value highlights the VIP tile; it only
     * changes colours and icons, not examType.
     */
    private void setChooseMode(int chooseModel) {
        if (chooseModel == 0) {
            getBinding().rlChooseTrain.setBackgroundResource(R.drawable.shape_theme_r12);
            getBinding().rlChooseVipTrain.setBackgroundResource(R.drawable.shape_f3f5f9_r12);
            getBinding().tvTittle.setTextColor(getResources().getColor(R.color.white));
            getBinding().tvSubTittle.setTextColor(getResources().getColor(R.color.color_CCFFFFFF));
            getBinding().tvReal.setTextColor(getResources().getColor(R.color.blackText));
            getBinding().tvRealSub.setTextColor(getResources().getColor(R.color.color_A5AAB3));
            getBinding().fallibilityIcTrain.setImageResource(R.mipmap.fallibility_ic_train_p);
            getBinding().fallibilityIcVipTrain.setImageResource(R.mipmap.fallibility_ic_vip_train_n);
        } else {
            getBinding().rlChooseTrain.setBackgroundResource(R.drawable.shape_f3f5f9_r12);
            getBinding().rlChooseVipTrain.setBackgroundResource(R.drawable.shape_real_question_vip_bg);
            getBinding().tvTittle.setTextColor(getResources().getColor(R.color.blackText));
            getBinding().tvSubTittle.setTextColor(getResources().getColor(R.color.color_A5AAB3));
            getBinding().tvReal.setTextColor(getResources().getColor(R.color.color_vip));
            getBinding().tvRealSub.setTextColor(getResources().getColor(R.color.color_70vip));
            getBinding().fallibilityIcTrain.setImageResource(R.mipmap.fallibility_ic_train_n);
            getBinding().fallibilityIcVipTrain.setImageResource(R.mipmap.fallibility_ic_vip_train_p);
        }
    }

    private void toStudy() {
        // Non-VIP users, including those without experience VIP, may start only the normal mode,
        // with VIP flag 0; picking the VIP mode shows the upgrade dialog instead, while VIP users
        // start either mode with flag 1.
        if (!AppStateManager.getInstance().isVip() && !AppStateManager.getInstance().isExperienceVip()){
            if (examType ==0){
                AssignQuestionsUtils.toErrorPractice(this,studentId,0,selectPointId,examType,"003", AppStateManager.getInstance().getChooseArea(),showArea);
            }else {
                SyncBuyVipDialog syncBuyVipDialog = new SyncBuyVipDialog(this);
                syncBuyVipDialog.setMainTit("成为会员后可使用该模式");
                syncBuyVipDialog.setSubTitle("根据你的易错点，匹配更多同类型知识点的真题");
                syncBuyVipDialog.show();
            }
        }else {
            AssignQuestionsUtils.toErrorPractice(this,studentId,1,selectPointId,examType,"003", AppStateManager.getInstance().getChooseArea(),showArea);
        }

    }
}
