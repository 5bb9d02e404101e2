/*
 * Shows the screen before a word-pass test. It asks the presenter for the candidate words and the
 * user's statistics, fills the counters and chart from them, and chooses which buttons appear
 * based on membership. Today's word count and a flag for whether the count chooser was shown today
 * live in AppStateManager, keyed by today's date, and the title label mirrors that count. The
 * start buttons go through startToPass, which checks membership, the trial state and the
 * familiar-word minimum, and may show the chooser. That path ends in toPass, which sends the word
 * list, trimmed to the count when needed, to WordPassActivity and closes this screen.
 */
package com.alrelio.english.activity.recite_words.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.contract.WordPassPrepareContract;
import com.alrelio.english.activity.recite_words.presenter.WordPassPreparePresenter;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.coupon.tools.UiStateView;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.model.recite_words.PassSituationNum;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.ChoosePassWordNumDialog;
import com.alrelio.english.view.PassSituationChartView;
import com.alrelio.english.view.PassTestEndingDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WordPassPrepareActivity extends NewBaseActivity<WordPassPrepareContract.Presenter> implements WordPassPrepareContract.View {
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.chat_view)
    PassSituationChartView chatView;
    @BindView(R.id.ui_state_view)
    UiStateView uiStateView;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    @BindView(R.id.btn_vip)
    Button btnVip;
    @BindView(R.id.btn_pass)
    Button btnPass;
    @BindView(R.id.tv_familiar_num)
    TextView tvFamiliarNum;
    @BindView(R.id.tv_grasped)
    TextView tvGrasped;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pass_num)
    TextView tvPassNum;
    @BindView(R.id.tv_accuracy)
    TextView tvAccuracy;
    @BindView(R.id.btn_start_pass)
    Button btnStartPass;
    /**
     * Candidate words for the pass. Filled by loadPassWordComplete, checked against 40 for the
     * chooser and against 0 in toPass, and replaced by a random subset in toPass.
     */
    private List<EnglishWordStatus> mList = new ArrayList<>();
    /**
     * Copied from the load result and forwarded unchanged to WordPassActivity as the
     * "isPureRandom" extra.
     */
    private boolean isPureRandom;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads today's stored count so the title is right before any data arrives. 10 and 20 each
        // have their own label, and any other value falls to the third label.
        number = AppStateManager.getInstance().getPassWordNumberToday(ReciteWordUtils.getTodayDate());
        if (number == 10) {
            tvTitle.setText("轻量");
        } else if (number == 20) {
            tvTitle.setText("适中");
        } else {
            tvTitle.setText("强者");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        WordPassPreparePresenter wordPassPreparePresenter = new WordPassPreparePresenter();
        wordPassPreparePresenter.setView(mContext, this);
        // rlLoad stays visible until loadPassWordComplete runs and hides it.
        mPresenter.loadPassWord(mContext);
        mPresenter.loadMyData(mContext);
        uiStateView.startLoadAnim();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_word_pass_prepare;
    }


    /**
     * btn_pass and btn_start_pass log different analytics labels but share startToPass.
     * setVipButton shows only one of them at a time, depending on membership.
     */
    @OnClick({R.id.btn_pass, R.id.iv_close, R.id.btn_start_pass, R.id.btn_vip, R.id.tv_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pass:
                EventUtils.onEvent(mContext, "test_btn_click", "试用闯关");
                startToPass();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_start_pass:
                EventUtils.onEvent(mContext, "test_btn_click", "开始闯关");
                startToPass();
                break;
            case R.id.btn_vip:
                EventUtils.onEvent(mContext, "vip_entrance", "闯关首页升级会员按钮进入");
                EventUtils.onEvent(mContext, "vip_test_count", "闯关首页升级会员按钮进入");
                // "challenge" is the source tag for this entry point; the upgrade dialog in
                // startToPass passes "dialog" instead.
                CouponUtils.toVip("challenge", this);
                break;
            case R.id.tv_title:
                // Tapping the title opens the count chooser even if it was already shown today.
                // After a pick it stores the choice and calls toPass directly, without the
                // membership and word-count checks in startToPass.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The chooser is told whether at least 40 words are loaded; for example,
                        // 35 loaded words gives false.
                        new ChoosePassWordNumDialog(mContext).setIsMoreThan40(mList.size() >= 40).setOnItemClickListener(new ChoosePassWordNumDialog.OnItemClickListener() {
                            @Override
                            public void click(int number) {
                                WordPassPrepareActivity.this.number = number;
                                // Marking the chooser as shown today makes later start clicks skip
                                // it and use this stored count.
                                AppStateManager.getInstance().setPassDialogShowToday(ReciteWordUtils.getTodayDate());
                                AppStateManager.getInstance().setPassWordNumberToday(ReciteWordUtils.getTodayDate(), WordPassPrepareActivity.this.number);
                                if (WordPassPrepareActivity.this.number == 10) {
                                    tvTitle.setText("轻量");
                                } else if (WordPassPrepareActivity.this.number == 20) {
                                    tvTitle.setText("适中");
                                } else {
                                    tvTitle.setText("强者");
                                }
                                toPass();
                            }
                        }).show();
                    }
                }, 200);
                break;
        }
    }

    /**
     * Members (full or experience) and non-members who have not used the trial face the same rule:
     * isMoreThan20 must be true or a toast appears. When allowed, the chooser opens only if it was
     * not yet shown today; otherwise toPass runs with the stored count.
     */
    private void startToPass() {
        boolean todayShowDialog = AppStateManager.getInstance().getPassDialogShowToday(ReciteWordUtils.getTodayDate());
        // Re-reading the stored count here picks up a choice saved by any earlier chooser,
        // overriding what the field held.
        number = AppStateManager.getInstance().getPassWordNumberToday(ReciteWordUtils.getTodayDate());
        if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
            // isMoreThan20 stays false until loadPassWordComplete runs, so a click before loading
            // finishes ends at the toast.
            if (isMoreThan20) {
                if (todayShowDialog) {
                    toPass();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new ChoosePassWordNumDialog(mContext).setIsMoreThan40(mList.size() >= 40).setOnItemClickListener(new ChoosePassWordNumDialog.OnItemClickListener() {
                                @Override
                                public void click(int number) {
                                    WordPassPrepareActivity.this.number = number;
                                    AppStateManager.getInstance().setPassDialogShowToday(ReciteWordUtils.getTodayDate());
                                    AppStateManager.getInstance().setPassWordNumberToday(ReciteWordUtils.getTodayDate(), WordPassPrepareActivity.this.number);
                                    if (WordPassPrepareActivity.this.number == 10) {
                                        tvTitle.setText("轻量");
                                    } else if (WordPassPrepareActivity.this.number == 20) {
                                        tvTitle.setText("适中");
                                    } else {
                                        tvTitle.setText("强者");
                                    }
                                    toPass();
                                }
                            }).show();
                        }
                    }, 200);
                }
            } else {
                Utils.showToast(this, "熟悉中的单词需要20个才可以开始闯关");
            }
        } else if (AppStateManager.getInstance().isTried()) {
            // Non-VIP users who already used the trial are offered an upgrade instead
            new PassTestEndingDialog(this).setOnBtnClickListener(new PassTestEndingDialog.OnBtnClickListener() {
                @Override
                public void onLeftClick(PassTestEndingDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onRightClick(PassTestEndingDialog dialog) {
                    dialog.dismiss();
                    EventUtils.onEvent(mContext, "vip_entrance", "闯关首页弹窗按钮");
                    EventUtils.onEvent(mContext, "vip_test_count", "闯关首页弹框按钮进入");
                    CouponUtils.toVip("dialog", WordPassPrepareActivity.this);
                }
            }).show();
        } else if (isMoreThan20) {
            if (todayShowDialog) {
                toPass();
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ChoosePassWordNumDialog(mContext).setIsMoreThan40(mList.size() >= 40).setOnItemClickListener(new ChoosePassWordNumDialog.OnItemClickListener() {
                            @Override
                            public void click(int number) {
                                WordPassPrepareActivity.this.number = number;
                                AppStateManager.getInstance().setPassDialogShowToday(ReciteWordUtils.getTodayDate());
                                AppStateManager.getInstance().setPassWordNumberToday(ReciteWordUtils.getTodayDate(), WordPassPrepareActivity.this.number);
                                if (WordPassPrepareActivity.this.number == 10) {
                                    tvTitle.setText("轻量");
                                } else if (WordPassPrepareActivity.this.number == 20) {
                                    tvTitle.setText("适中");
                                } else {
                                    tvTitle.setText("强者");
                                }
                                toPass();
                            }
                        }).show();
                    }
                }, 200);
            }
        } else {
            Utils.showToast(this, "熟悉中的单词需要20个才可以开始闯关");
        }
    }


    /**
     * If no words were loaded it shows a toast and returns, leaving this screen open.
     */
    private void toPass() {
        if (mList.size() == 0) {
            Toast.showToastCustomize(this, "今天已经没有可以闯关的词汇了，去学习词书吧！");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, WordPassActivity.class);
        // Trim the word list down to the chosen daily amount
        if (number < mList.size()) {
            // With number 20 and 35 loaded words, 20 are picked at random. With 15 loaded words,
            // 20 is not below 15, so all 15 are sent. mList itself is replaced by the subset.
            mList = ReciteWordUtils.getRandomList(mList, number);
        }
        // The cast only works if the runtime list object implements Serializable.
        intent.putExtra("list", (Serializable) mList);
        intent.putExtra("isPureRandom", isPureRandom);
        startActivity(intent);
        // Finishing here removes this screen from the back stack once the pass screen starts.
        finish();
    }

    /**
     * Whether enough familiar words exist to start. It is set from the load result and forced to
     * true in pure random mode.
     */
    private boolean isMoreThan20;

    @Override
    public void loadPassWordComplete(List<EnglishWordStatus> list, boolean isMoreThan20, boolean isPureRandom) {
        // Words are appended rather than replacing the list, so mList holds everything delivered
        // so far.
        mList.addAll(list);
        this.isMoreThan20 = isMoreThan20;
        this.isPureRandom = isPureRandom;
        // Pure random mode does not require 20 familiar words
        if (isPureRandom) {
            this.isMoreThan20 = true;
        }
        number = AppStateManager.getInstance().getPassWordNumberToday(ReciteWordUtils.getTodayDate());
        isTodayShowDialog = AppStateManager.getInstance().getPassDialogShowToday(ReciteWordUtils.getTodayDate());
        // Logged-out users are treated as having already seen the chooser, so it never opens on
        // load for them.
        if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
            isTodayShowDialog = true;
        }
        // Unlike the other chooser paths, this one only stores the count and updates the title; it
        // does not start the pass.
        if (!isTodayShowDialog) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new ChoosePassWordNumDialog(mContext).setIsMoreThan40(mList.size() >= 40).setOnItemClickListener(new ChoosePassWordNumDialog.OnItemClickListener() {
                        @Override
                        public void click(int number) {
                            WordPassPrepareActivity.this.number = number;
                            AppStateManager.getInstance().setPassDialogShowToday(ReciteWordUtils.getTodayDate());
                            AppStateManager.getInstance().setPassWordNumberToday(ReciteWordUtils.getTodayDate(), WordPassPrepareActivity.this.number);
                            if (WordPassPrepareActivity.this.number == 10) {
                                tvTitle.setText("轻量");
                            } else if (WordPassPrepareActivity.this.number == 20) {
                                tvTitle.setText("适中");
                            } else {
                                tvTitle.setText("强者");
                            }
                        }
                    }).show();
                }
            }, 200);
        }
        // Buttons and the loading overlay change only here, after the word load arrives.
        setVipButton();
        rlLoad.setVisibility(View.GONE);
    }

    /**
     * Full or experience members see only the start button. Everyone else sees the upgrade and
     * trial buttons. This runs after loading and again on BuyVipEvent.
     */
    private void setVipButton() {
        if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
            btnStartPass.setVisibility(View.VISIBLE);
            btnVip.setVisibility(View.GONE);
            btnPass.setVisibility(View.GONE);
        } else {
            btnVip.setVisibility(View.VISIBLE);
            btnPass.setVisibility(View.VISIBLE);
            btnStartPass.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadMyDataComplete(MyReciteWordData reciteWordDataList, List<PassSituationNum> myNumList) {
        // With null data, the counters and chart keep their layout defaults. Concatenating with ""
        // turns the numbers into text.
        if (reciteWordDataList != null) {
            tvFamiliarNum.setText("" + reciteWordDataList.getTotalFamiliarNum());
            tvGrasped.setText("" + reciteWordDataList.getTotalGraspedNum());
            tvPassNum.setText("" + reciteWordDataList.getTotalPassNum());
            tvAccuracy.setText(reciteWordDataList.getTotalAccuracy() + "%");
            // myNumList must be non-null here. It is reversed in place, so the chart and the
            // caller both see the reversed order.
            Collections.reverse(myNumList);
            chatView.setMyDataList(myNumList);
        }
    }

    /**
     * Today's chooser-shown flag as read in loadPassWordComplete. startToPass reads its own copy
     * from AppStateManager instead.
     */
    private boolean isTodayShowDialog;
    /**
     * Today's word count, from AppStateManager or a chooser pick; toPass trims the list to it. It
     * is 0 until initView reads it.
     */
    private int number;

    /**
     * EventBus delivers this on the main thread, so button visibility can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BuyVipEvent buyVipEvent) {
        setVipButton();
    }

}
