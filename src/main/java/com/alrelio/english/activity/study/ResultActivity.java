/*
 * Shows the outcome of one challenge stage and routes the player onward. onCreate finds the views
 * and wires their clicks, then reads the score, stage position, stage list and per-question
 * results from the launching Intent. With those it sets the hearts, the pass or fail texts and the
 * right-hand button's target, colours the five question tiles, and saves the stage's star count.
 * Points are awarded only for a first attempt or an improved score. onResume then decides whether
 * the banner button is shown and what it opens, using VIP state and online parameters.
 */
package com.alrelio.english.activity.study;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelio.english.R;
import com.alrelio.english.activity.mistake.ReviewActivity;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.bean.Option;
import com.alrelio.english.bean.OptionResult;
import com.alrelio.english.bean.Stage;
import com.alrelio.english.bean.StageDetail;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.StageModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.service.AppStartListenService;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.AppstoreDialog;
import com.alrelio.english.view.FeedbackDialog;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.io.Serializable;
import java.util.List;

public class ResultActivity extends BaseActivity {

    private TextView resultStatus;
    private TextView resultNotice;
    private ImageView resultBall1;
    private ImageView resultBall2;
    private ImageView resultBall3;
    private ImageView vipBtn;
    private Button resultLeftBtn;
    private Button resultRightBtn;
    private TextView result1;
    private TextView result2;
    private TextView result3;
    private TextView result4;
    private TextView result5;

    private RelativeLayout resultBg1;
    private RelativeLayout resultBg2;
    private RelativeLayout resultBg3;
    private RelativeLayout resultBg4;
    private RelativeLayout resultBg5;
    private ImageView closeBtn;

    /**
     * Stars earned in this run, 0 to 3 as read by setBall: above 1 counts as a pass, exactly 1 as
     * a near miss, and 0 or below as a fail.
     */
    private int score;
    private int count;
    /**
     * One-based position of this stage in stages, defaulting to 1. It also serves as the
     * zero-based index of the next stage.
     */
    private int index;
    private int stageId;
    private List<Stage> stages;
    private List<OptionResult> optionResults;
    private List<Option> options;
    private StudyBanner adBanner;
    /**
     * Filled from the banner setting only when its fifth "@" field holds a "-" pair. While either
     * stays empty, a type 4 banner click does nothing.
     */
    private String miniId = "";
    private String miniPath = "";
    /**
     * Replaced in initView by the online value, whose own default is 30. It is used only in the
     * rating dialog subtitle.
     */
    private int point = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData writes into the views that initView
        // looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        initView();
        initData();
    }

    public void initView() {
        //白色状态栏
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);

        resultStatus = findViewById(R.id.result_status_text);
        resultNotice = findViewById(R.id.result_notice_text);
        resultBall1 = findViewById(R.id.result_ball_1);
        resultBall2 = findViewById(R.id.result_ball_2);
        resultBall3 = findViewById(R.id.result_ball_3);
        vipBtn = findViewById(R.id.result_vip_ad_tv);

        result1 = findViewById(R.id.result_question_1);
        result2 = findViewById(R.id.result_question_2);
        result3 = findViewById(R.id.result_question_3);
        result4 = findViewById(R.id.result_question_4);
        result5 = findViewById(R.id.result_question_5);

        resultBg1 = findViewById(R.id.result_1_bg);
        resultBg2 = findViewById(R.id.result_2_bg);
        resultBg3 = findViewById(R.id.result_3_bg);
        resultBg4 = findViewById(R.id.result_4_bg);
        resultBg5 = findViewById(R.id.result_5_bg);

        resultBg1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToReview(0);
            }
        });

        resultBg2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToReview(1);
            }
        });

        resultBg3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToReview(2);
            }
        });

        resultBg4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToReview(3);
            }
        });

        resultBg5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToReview(4);
            }
        });

        closeBtn = findViewById(R.id.result_close_btn);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        resultLeftBtn = findViewById(R.id.result_left_btn);
        resultLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                done();
            }
        });

        resultRightBtn = findViewById(R.id.result_right_btn);

        // When the user is logged in, setVipButtonBg in onResume sets a new listener on this
        // button, and that listener replaces this one.
        vipBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponUtils.toVip("default", ResultActivity.this);
            }
        });

        point = OnlineParamUtil.getInt("storecomment_content", 30);
    }

    public void initData() {
        // Missing extras fall back to defaults. A missing score gives 0, so the screen shows the
        // full-fail state.
        score = getIntent().getIntExtra("score", 0);
        count = getIntent().getIntExtra("rightCount", 0);
        index = getIntent().getIntExtra("stageIndex", 1);
        stageId = getIntent().getIntExtra("stageId", 0);
        stages = (List<Stage>) getIntent().getSerializableExtra("stages");
        getIntent().getStringExtra("courseTitle");

        // Only the hearts that must look empty are changed. Any that stay filled keep the image
        // set in the layout.
        setBall(score);

        if (score > 1) {
            EventUtils.onEvent(ResultActivity.this, "choicequestion_passing_count", "1.通过");
            resultStatus.setText("太棒了，闯关成功");
            resultNotice.setText("获得学币奖励");
            resultNotice.setTextColor(getResources().getColor(R.color.resultYellow2F));
            resultRightBtn.setText("下一关");
            // index is one-based, so stages.get(index) is the stage after this one. For example,
            // from stageIndex 2 the button opens stages.get(2), the third stage, as stageIndex 3.
            // At index 3 or more the button just closes this screen. stages must hold more than
            // index entries.
            if (index < 3) {
                resultRightBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        EventUtils.onEvent(ResultActivity.this, "choicequestion_score_click", "1.下一关");
                        Intent next = new Intent(ResultActivity.this, ChallengeActivity.class);
                        next.putExtra("stageId", stages.get(index).getStage_id());
                        next.putExtra("stageIndex", index + 1);
                        next.putExtra("stages", (Serializable) stages);
                        startActivity(next);
                        finish();
                    }
                });
            } else resultRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventUtils.onEvent(ResultActivity.this, "choicequestion_score_click", "1.下一关");
                    finish();
                }
            });

        } else if (score == 1) {
            EventUtils.onEvent(ResultActivity.this, "choicequestion_passing_count", "2.不通过");
            resultStatus.setText("好遗憾，闯关失败");
            resultNotice.setText("就差一点，获得学币安慰");
            resultRightBtn.setText("再试一次");
            resultRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventUtils.onEvent(ResultActivity.this, "choicequestion_score_click", "2.再试一次");
                    Intent retry = new Intent(ResultActivity.this, ChallengeActivity.class);
                    retry.putExtra("stageId", stageId);
                    retry.putExtra("stageIndex", index);
                    retry.putExtra("stages", (Serializable) stages);
                    startActivity(retry);
                    finish();
                }
            });
        } else {
            EventUtils.onEvent(ResultActivity.this, "choicequestion_passing_count", "2.不通过");
            resultStatus.setText("好遗憾，闯关失败");
            resultNotice.setText("重振旗鼓，再来一次");
            resultRightBtn.setText("再试一次");
            resultRightBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventUtils.onEvent(ResultActivity.this, "choicequestion_score_click", "2.再试一次");
                    Intent retry = new Intent(ResultActivity.this, ChallengeActivity.class);
                    retry.putExtra("stageId", stageId);
                    retry.putExtra("stageIndex", index);
                    retry.putExtra("stages", (Serializable) stages);
                    startActivity(retry);
                    finish();
                }
            });
        }

        optionResults = (List<OptionResult>) getIntent().getSerializableExtra("optionResults");
        options = (List<Option>) getIntent().getSerializableExtra("options");
        // Runs after optionResults is read, since the tile colouring depends on it.
        setIndexData();

        //同步Stage数据
        updateStage();

        // getFirstStage is false the first time this screen appears, so no dialog shows then; the
        // flag is set just below. Later results show the rating dialog until isRated returns true.
        if (AppStateManager.getInstance().getFirstStage() && !AppStateManager.getInstance().isRated()) {
            new AppstoreDialog(ResultActivity.this).setSubTitle("好评就奖励" + point + "个学币哦")
                    .setOnBtnClickListener(new AppstoreDialog.OnBtnClickListener() {
                        @Override
                        public void onLeftClick(AppstoreDialog dialog) {
                            feedbackDialog();
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(AppstoreDialog dialog) {
                            // The service is started before the rating page opens.
                            Intent intentcb = new Intent(ResultActivity.this, AppStartListenService.class);
                            startService(intentcb);
                            String pkg = getPackageName();
                            Utils.goRate(ResultActivity.this, pkg);
                            dialog.dismiss();
                        }
                    }).show();
        }

        if (!AppStateManager.getInstance().getFirstStage()) {
            AppStateManager.getInstance().setFirstStage(true);
        }

    }

    /**
     * Shows a feedback dialog. The left button only dismisses it. The right button sends the typed
     * text through ProfileModel and dismisses the dialog only after the completion callback, which
     * also shows a thank-you toast.
     */
    private void feedbackDialog() {
        new FeedbackDialog(ResultActivity.this)
                .setOnBtnClickListener(new FeedbackDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick(FeedbackDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(FeedbackDialog dialog) {
                        String userFeedback = dialog.getFeedbackContent();
                        ProfileModel.getInstance().feedback(userFeedback, new ProfileModel.onFeedbackListener() {
                            @Override
                            public void onCompleted(String s) {
                                Toast.showToastCustomize(ResultActivity.this, "感谢您的反馈！");
                                dialog.dismiss();
                            }
                        });
                    }
                }).show();
    }

    /**
     * Saves this run's stars for stageId and works out how many points to award. On a first
     * attempt the detail is added and the whole score is awarded. On later attempts only the
     * improvement is awarded. For example, an old 1 and a new 3 store 3 and award 2. An old 3 and
     * a new 2 give -1, so the stored detail stays and nothing is awarded.
     */
    public void updateStage() {
        StageDetail newDetail = new StageDetail();
        newDetail.setStar(score);
        newDetail.setStageId(stageId);
        // Expects a logged-in user. getLoginUser is dereferenced with no null check.
        newDetail.setUserId(AppStateManager.getInstance().getLoginStatus().getLoginUser().getUserId());

        int addPoint = 0;
        boolean canAdd = true;

        StageDetail oldDetail = StageModel.getInstance(ResultActivity.this).getDetail(stageId);
        if (oldDetail == null) {
            StageModel.getInstance(ResultActivity.this).addDetail(newDetail);
            addPoint = score;
        } else {
            addPoint = newDetail.getStar() - oldDetail.getStar();
            if (addPoint > 0) {
                oldDetail.setStar(newDetail.getStar());
                oldDetail.setUserId(newDetail.getUserId());
                StageModel.getInstance(ResultActivity.this).updateDetail(oldDetail);
            } else {
                canAdd = false;
            }
        }

        // canAdd is false only when an existing detail was not beaten. addPoint can still be 0 on
        // a first attempt with score 0, and that case also skips the award.
        if(canAdd&&addPoint>0){
            // The user object is captured now and changed in the callback. The local total
            // therefore grows by the awarded amount only when the server reports error code 0.
            final LocalUser currentUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
            final int add = addPoint;

            UserModel.getInstance().award(addPoint, new UserModel.onAwardListener() {
                @Override
                public void onCompleted(int errorCode) {
                    if (errorCode == 0) {
                        // A null point total is treated as 0. With add 2, null becomes 2 and 5
                        // becomes 7.
                        if (currentUser.getPoint() != null) {
                            currentUser.setPoint(currentUser.getPoint() + add);
                        } else {
                            currentUser.setPoint(add);
                        }
                        AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().getLoginStatus().isStatus(),currentUser);
                    }
                }
            });
        }

    }

    /**
     * Colours tile i green-style for a right answer and red-style for a wrong one, in the order of
     * optionResults. getIndexCheck maps indexes above 4 back to the first tile. Nothing happens
     * when the extra is absent.
     */
    public void setIndexData() {
        if (optionResults != null) {
            for (int i = 0; i < optionResults.size(); ++i) {
                if (optionResults.get(i).getRight()) {

                    getIndexCheck(i).setTextColor(getResources().getColor(R.color.optionIconRightText));
                    getIndexCheck(i).setBackground(getResources().getDrawable(R.drawable.result_item_shape_right_bg));
                } else {
                    getIndexCheck(i).setTextColor(getResources().getColor(R.color.resultTextRed));
                    getIndexCheck(i).setBackground(getResources().getDrawable(R.drawable.result_item_shape_wrong_bg));
                }
            }
        }
    }

    /**
     * Opens the review screen at the tapped question. It passes the full options and results
     * lists, which may be null if the launching Intent lacked them.
     */
    public void goToReview(int position) {
        Intent intent = new Intent(ResultActivity.this, ReviewActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("options", (Serializable) options);
        intent.putExtra("optionResults", (Serializable) optionResults);
        startActivity(intent);
    }

    /**
     * Maps positions 0 to 4 to the five question tiles. Any other value, negative or larger,
     * returns the first tile.
     */
    public TextView getIndexCheck(int position) {
        TextView result = result1;
        switch (position) {
            case 0:
                result = result1;
                break;
            case 1:
                result = result2;
                break;
            case 2:
                result = result3;
                break;
            case 3:
                result = result4;
                break;
            case 4:
                result = result5;
                break;
            default:
                result = result1;
        }
        return result;
    }

    /**
     * Empties the hearts from the right. 0 empties all three, 1 empties the second and third, and
     * 2 empties only the third. Any other value changes none.
     */
    public void setBall(int _star) {
        switch (_star) {
            case 0:
                resultBall1.setImageResource(R.drawable.challenge_ic_heart_n);
                resultBall2.setImageResource(R.drawable.challenge_ic_heart_n);
                resultBall3.setImageResource(R.drawable.challenge_ic_heart_n);
                break;
            case 1:
                resultBall2.setImageResource(R.drawable.challenge_ic_heart_n);
                resultBall3.setImageResource(R.drawable.challenge_ic_heart_n);
                break;
            case 2:
                resultBall3.setImageResource(R.drawable.challenge_ic_heart_n);
                break;
        }
    }

    public void done() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This visibility is provisional. setVipButtonBg runs next and may show or hide the button
        // again from the online settings.
        if(AppStateManager.getInstance().isVip() ||AppStateManager.getInstance().isExperienceVip()){
            vipBtn.setVisibility(View.GONE);
        }else{
            vipBtn.setVisibility(View.VISIBLE);
        }
        setVipButtonBg();
    }

    /**
     * For a logged-in user, reads the "@"-separated banner setting for non-VIP or VIP users. The
     * button shows only when the first field is "on", and a fifth field, if present, may set
     * miniId and miniPath. A logged-out user never sees the button.
     */
    private void setVipButtonBg(){
        if(AppStateManager.getInstance().getLoginStatus().isStatus()){
            String vip_ad = OnlineParamUtil.getString("co_ad_nonvip_setting", "off");
            String vip_new=OnlineParamUtil.getString("co_ad_vip_setting","off");
            if (!AppStateManager.getInstance().isVip()) {

                // A setting such as "off" with no "@" gives a one-element array, so array[0] is
                // always present.
                String[] array = vip_ad.split("@");
                if ("on".equals(array[0])) {
                    vipBtn.setVisibility(View.VISIBLE);
                    adBanner=BannerUtils.getIsVipShowBanner(vip_ad);
                    BannerUtils.setBannerIconNew(ResultActivity.this, vipBtn, adBanner.getIconUrl(), adBanner.getHeight(),0);
                    EventUtils.onEvent(ResultActivity.this, "ad_all_locations_exposure", "2.非会员做题结果页广告位展示量");
                    // A fifth field is used only when it is not "none" and does not start with
                    // "http". It is split on "-", so "a-b" gives miniId "a" and miniPath "b".
                    // split[1] needs at least one "-" in the field.
                    if(array.length > 4 && !"none".equals(array[4]) && !array[4].startsWith("http")){
                        String[] split = array[4].split("-");
                        miniId = split[0];
                        miniPath = split[1];
                    }
                } else {
                    vipBtn.setVisibility(View.GONE);
                }
            } else {
                String[] array = vip_new.split("@");
                if ("on".equals(array[0])) {
                    vipBtn.setVisibility(View.VISIBLE);
                    adBanner=BannerUtils.getIsVipShowBanner(vip_new);
                    BannerUtils.setBannerIconNew(ResultActivity.this, vipBtn, adBanner.getIconUrl(), adBanner.getHeight(),0);
                    EventUtils.onEvent(ResultActivity.this, "ad_all_locations_exposure", "5.会员做题结果页广告位展示量");
                    if(array.length > 4 && !"none".equals(array[4]) && !array[4].startsWith("http")){
                        String[] split = array[4].split("-");
                        miniId = split[0];
                        miniPath = split[1];
                    }
                } else {
                    vipBtn.setVisibility(View.GONE);
                }
            }

            // Logs the click for the current VIP state, then acts on the banner type. Type 1 opens
            // the VIP page, type 2 opens its URL when one is set, and type 4 opens the mini
            // program when both parts were parsed. Any other type, or a null banner, does nothing
            // beyond logging.
            vipBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!AppStateManager.getInstance().isVip()){
                        EventUtils.onEvent(ResultActivity.this, "ad_all_locations_click", "2.非会员做题结果页广告位点击量");
                    }else{
                        EventUtils.onEvent(ResultActivity.this, "ad_all_locations_click", "5.会员做题结果页广告位点击量");
                    }
                    if(adBanner!=null&&adBanner.getType()==1){
                        CouponUtils.toVip("",ResultActivity.this);
                    }else if(adBanner!=null&&adBanner.getType()==2&&adBanner.getUrl()!=null){
                        JumpToOtherAppUtils.toPrivatePage(ResultActivity.this, adBanner.getUrl());
                    }else if (adBanner!=null&&adBanner.getType() == 4&&!"".equals(miniId)&&!"".equals(miniPath)){
                        ProfileModel.getInstance().toMiniProgram(ResultActivity.this,miniId,miniPath);
                    }
                }
            });
        }else{
            vipBtn.setVisibility(View.GONE);
        }
    }
}
