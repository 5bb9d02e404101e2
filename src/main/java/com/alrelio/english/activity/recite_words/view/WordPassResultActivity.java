/*
 * Shows the result of a word-challenge round as a list of the round's words, with a header giving
 * question count, accuracy, error count and zero to three hearts, and a footer holding an optional
 * banner. initData reads the words and error count from the intent, marks each word as passed for
 * today, and asks the presenter to upload the result while a loading overlay is shown. Either
 * upload callback hides that overlay. initView turns the error count into hearts and requests the
 * same number of points as an award. Words reported through CollectWordEvent are collected and
 * given to the presenter for saving when the screen stops.
 */
package com.alrelio.english.activity.recite_words.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.adapter.ShowWordsAdapter;
import com.alrelio.english.activity.recite_words.contract.WordPassResultContract;
import com.alrelio.english.activity.recite_words.message.CollectWordEvent;
import com.alrelio.english.activity.recite_words.message.StartStudyWordEvent;
import com.alrelio.english.activity.recite_words.message.ToVideoEvent;
import com.alrelio.english.activity.recite_words.presenter.WordPassResultPresenter;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.coupon.tools.UiStateView;
import com.alrelio.english.model.PayModel;
import com.alrelio.english.model.UserModel;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.service.AppStartListenService;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.FeedbackDialog;
import com.alrelio.english.view.RewardDialog;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordPassResultActivity extends NewBaseActivity<WordPassResultContract.Presenter> implements WordPassResultContract.View {

    @BindView(R.id.rv_pass_result)
    RecyclerView rvPassResult;
    @BindView(R.id.btn_start_study)
    Button btnStartStudy;
    private TextView tvTotalQuestion;
    private TextView tvAccuracy;
    private TextView tvWrongQuestion;
    private TextView tvGetPoint;
    private ImageView ivPoint1;
    private ImageView ivPoint2;
    private ImageView ivPoint3;
    private ShowWordsAdapter adapter;
    /**
     * Words of the round, read from the intent extra "list". Each word counts as two questions in
     * the totals below.
     */
    private List<EnglishWordStatus> list = new ArrayList<>();
    /**
     * Words reported by type-5 events, kept without duplicates, with the most recently reported
     * one last.
     */
    private List<EnglishWordStatus> usedEnglishWordStatusList = new ArrayList<>();
    /**
     * Wrong answers in the round, from the intent extra "errorTimes", defaulting to 0.
     */
    private int errorTimes;
    /**
     * Holds the number of correct answers, not a percentage: two questions per word minus
     * errorTimes.
     */
    private int accuracy;
    ImageView ivAd1;
    /**
     * Set by type-20 events and cleared by type-30 events. While it is true, onStop does not save
     * the collected words.
     */
    private boolean isEnter;
    /**
     * Points earned this round, from 0 to 3, set by the heart mapping in initView.
     */
    private int getPointNum;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    @BindView(R.id.ui_state_view)
    UiStateView uiStateView;
    /**
     * Banner from the online parameter "result_ad_video". When it is null, the footer ad is
     * hidden.
     */
    private StudyBanner videoStudyBanner;

    /**
     * Runs on the main thread, so it can change the list and the adapter directly. Event types
     * other than 5, 10, 20 and 30 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectWordEvent event) {
        if (event.type == 5) {
            EnglishWordStatus englishWordStatus = event.englishWordStatus;
            // Removing and re-adding a word that is already present moves it to the end instead of
            // adding a duplicate. Matching uses equals.
            if (usedEnglishWordStatusList.contains(englishWordStatus)){
                usedEnglishWordStatusList.remove(englishWordStatus);
                usedEnglishWordStatusList.add(englishWordStatus);
            }else {
                usedEnglishWordStatusList.add(englishWordStatus);
            }

        }else if (event.type==20){

            isEnter=true;
        }else if (event.type==30){

            isEnter=false;
        }else if (event.type==10){
            EnglishWordStatus englishWordStatus = event.englishWordStatus;
            // Replaces the equal element at its current position with the event's instance, so the
            // row shows the updated status without its order changing.
            if (list.contains(englishWordStatus)){
                int index = list.indexOf(englishWordStatus);
                if (index>=0){
                    list.remove(englishWordStatus);
                    list.add(index,englishWordStatus);
                    adapter.notifyDataSetChanged();
                }

            }
            }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new ShowWordsAdapter(list, mContext);
        adapter.setShowType(5);
        rvPassResult.setLayoutManager(new LinearLayoutManager(mContext));
        rvPassResult.setAdapter(adapter);
        View headView = LayoutInflater.from(mContext).inflate(R.layout.headview_word_pass_result,null);
        View footView = LayoutInflater.from(mContext).inflate(R.layout.footview_word_pass_result,null);
        adapter.addHeaderView(headView);
        adapter.addFooterView(footView);
        ivAd1 = footView.findViewById(R.id.iv_ad1);


        tvTotalQuestion = headView.findViewById(R.id.tv_total_questions);
        tvAccuracy = headView.findViewById(R.id.tv_accuracy);
        tvWrongQuestion = headView.findViewById(R.id.tv_wrong_question);
        ivPoint1 = headView.findViewById(R.id.iv_point1);
        ivPoint2 = headView.findViewById(R.id.iv_point2);
        ivPoint3 = headView.findViewById(R.id.iv_point3);
        tvGetPoint = headView.findViewById(R.id.tv_get_point);

        // The header figures come from list, accuracy and errorTimes as initData stored them.
        // Example: 10 words gives 20 questions, and 3 errors gives 17 correct, so 17*100/20 = 85%.
        // Integer division rounds down.
        tvTotalQuestion.setText(list.size() * 2 + "");
        tvAccuracy.setText(((accuracy * 100) / (list.size() * 2)) + "%");
        tvWrongQuestion.setText(errorTimes + "");

        // The footer ad is shown and given the banner's icon only when a banner was found.
        if(videoStudyBanner==null){
            ivAd1.setVisibility(View.GONE);
        }else {
            ivAd1.setVisibility(View.VISIBLE);
            BannerUtils.setBannerIcon((Activity) mContext, ivAd1,videoStudyBanner.getIconUrl(), 0);
        }
        // Each error costs one heart: 0 errors gives 3 hearts and 3 points, 1 gives 2, 2 gives 1,
        // and 3 or more gives none.
        if (errorTimes>=3){
            ivPoint1.setImageResource(R.drawable.challenge_ic_heart_n2);
            ivPoint2.setImageResource(R.drawable.challenge_ic_heart_n2);
            ivPoint3.setImageResource(R.drawable.challenge_ic_heart_n2);
            getPointNum=0;
        }else if (errorTimes==2){
            ivPoint1.setImageResource(R.drawable.challenge_ic_heart_p2);
            ivPoint2.setImageResource(R.drawable.challenge_ic_heart_n2);
            ivPoint3.setImageResource(R.drawable.challenge_ic_heart_n2);
            getPointNum=1;
        }else if (errorTimes==1){
            ivPoint1.setImageResource(R.drawable.challenge_ic_heart_p2);
            ivPoint2.setImageResource(R.drawable.challenge_ic_heart_p2);
            ivPoint3.setImageResource(R.drawable.challenge_ic_heart_n2);
            getPointNum=2;
        }else {
            ivPoint1.setImageResource(R.drawable.challenge_ic_heart_p2);
            ivPoint2.setImageResource(R.drawable.challenge_ic_heart_p2);
            ivPoint3.setImageResource(R.drawable.challenge_ic_heart_p2);
            getPointNum=3;
        }

        tvGetPoint.setText("这次闯关共获得"+getPointNum+"能量球");
        LocalUser user = UserModel.getInstance().getUser();
        // The award request is sent even when getPointNum is 0. The user is read before the call,
        // and only a result code of 0 updates it.
        PayModel.getInstance().award(getPointNum, code -> {
            if (code == 0) {
                // A null point balance is treated as 0, so the new balance is simply the points
                // earned.
                if (user.getPoint()!=null){
                    int point = user.getPoint() + getPointNum;
                    user.setPoint(point);
                }else{
                    user.setPoint(getPointNum);
                }
                // Stores the changed user again while keeping the current login status.
                AppStateManager.getInstance().setLoginStatus(AppStateManager.getInstance().getLoginStatus()
                        .isStatus(), user);
            }
        });

    }



    @Override
    protected void initData(Bundle savedInstanceState) {
        new WordPassResultPresenter().setView(this, this);
        list = (List<EnglishWordStatus>) getIntent().getSerializableExtra("list");
        errorTimes = getIntent().getIntExtra("errorTimes", 0);
        // Two questions per word, minus the wrong answers. For example, 8 words with 5 errors
        // gives 11.
        accuracy = (list.size() * 2)-errorTimes;
        String code = OnlineParamUtil.getString("result_ad_video","");
        videoStudyBanner = BannerUtils.getBannerDataType4(code);
        if (AppStateManager.getInstance().isVip()) {
            //非试用用户
            EventUtils.onEvent(mContext, "test_complete_count","非试用用户");
        } else {
            //试用用户
            EventUtils.onEvent(mContext, "test_complete_count","试用用户");
        }

        //记录每个单词今天已通过
        for (int i = 0; i < list.size(); i++) {
            // Records each word of the round as passed under today's date, keyed by the word's
            // number.
            AppStateManager.getInstance().setWordIsPass(true, ReciteWordUtils.getTodayDate(), list.get(i).getNumber());
        }
        // The personal data upload is requested only for users who are not VIP.
        if (!AppStateManager.getInstance().isVip()){
            mPresenter.uploadMyData();
        }
        // The overlay stays visible until uploadPassDataSuccess or uploadPassDataFailure hides it.
        rlLoad.setVisibility(View.VISIBLE);
        uiStateView.startLoadAnim();
        // Uses the same rounding-down percentage as the header. For example, 11 correct out of 16
        // questions gives 68.
        int averageAccuracy = (accuracy*100)/(list.size() * 2);
        mPresenter.uploadPassData(averageAccuracy,list);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_pass_result;
    }

    @Override
    protected void initEvent() {
        // Closes this screen first, then posts ToVideoEvent for whichever subscriber handles the
        // video page.
        ivAd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventUtils.onEvent(mContext,"ad_video_btn_click","闯关结果页面banner广告");
                finish();
                EventBus.getDefault().post(new ToVideoEvent());
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.btn_start_study})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            // Closes this screen and then posts StartStudyWordEvent so a subscriber can start the
            // next study step.
            case R.id.btn_start_study:
                finish();
                EventBus.getDefault().post(new StartStudyWordEvent());
                break;
        }
    }


    @Override
    public void uploadPassDataSuccess() {
        // post queues the change on the view's UI thread, so the overlay can be hidden safely
        // whatever thread the presenter calls back on.
        rlLoad.post(new Runnable() {
            @Override
            public void run() {
                rlLoad.setVisibility(View.GONE);

            }
        });
    }

    @Override
    public void uploadPassDataFailure(String msg) {
        // Hides the overlay on failure as well, so a failed upload does not block the screen. The
        // message is not shown.
        rlLoad.post(new Runnable() {
            @Override
            public void run() {
                rlLoad.setVisibility(View.GONE);

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Collected words are saved only when there are some and no type-20 event is still in
        // effect.
        if (usedEnglishWordStatusList.size()>0){
            if (!isEnter){
                mPresenter.saveCollectWords(usedEnglishWordStatusList);
            }
        }

    }

    /**
     * Offers the reward dialog only to users who have not rated the app and have not yet seen it.
     * The left button leads to a feedback dialog whose two buttons only dismiss it. The right
     * button starts AppStartListenService with type 1 and opens the rating flow for this package.
     */
    private void setDialog() {
        if (!AppStateManager.getInstance().isRated() && !AppStateManager.getInstance().getFirstShowRewardDialog()) {
            RewardDialog rewardDialog = new RewardDialog(WordPassResultActivity.this);
            rewardDialog.setOnBtnClickListener(new RewardDialog.OnBtnClickListener() {
                @Override
                public void onLeftClick(RewardDialog dialog) {
                    dialog.dismiss();
                    FeedbackDialog feedbackDialog = new FeedbackDialog(WordPassResultActivity.this);
                    feedbackDialog.setOnBtnClickListener(new FeedbackDialog.OnBtnClickListener() {
                        @Override
                        public void onLeftClick(FeedbackDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onRightClick(FeedbackDialog dialog) {
                            dialog.dismiss();
                        }
                    }).show();
                }

                @Override
                public void onRightClick(RewardDialog dialog) {
                    Intent startIntent = new Intent(WordPassResultActivity.this, AppStartListenService.class);
                    startIntent.putExtra("type", 1);
                    startService(startIntent);
                    String appName = getPackageName();
                    Utils.goRate(WordPassResultActivity.this, appName);
                    dialog.dismiss();
                }
            }).show();
            // The flag is set right after the dialog is shown, so the dialog appears at most once,
            // whichever button the user presses.
            AppStateManager.getInstance().setFirstShowRewardDialog(true);
        }


    }

    @Override
    public void uploadMyDataComplete() {

    }
}
