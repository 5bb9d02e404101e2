/*
 * Shows the words from a finished study round and offers next steps. `initData` reads the fragment
 * arguments, appends `deleteList` to `showList`, and bumps a per-book daily counter for study or
 * recite. When the user is logged in, it also uploads the words through the presenter and shows a
 * loading overlay. `initView` picks button visibility and labels from `type` and `reciteWordType`,
 * and may attach a header holding two banner images. Button and banner clicks either post EventBus
 * events or open `WordPassPrepareActivity`, and then finish the host activity. `initEvent` needs
 * `initView` to have run first, because it uses the header image views.
 */
package com.alrelio.english.activity.recite_words.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.adapter.ShowWordsAdapter;
import com.alrelio.english.activity.recite_words.contract.SummaryOfLearningContract;
import com.alrelio.english.activity.recite_words.message.ChangeWordEvent;
import com.alrelio.english.activity.recite_words.message.CollectWordEvent;
import com.alrelio.english.activity.recite_words.message.CompleteFlowEvent;
import com.alrelio.english.activity.recite_words.message.PermissionsEvent;
import com.alrelio.english.activity.recite_words.message.StudyAgainEvent;
import com.alrelio.english.activity.recite_words.message.SyncFreeData;
import com.alrelio.english.activity.recite_words.message.ToVideoEvent;
import com.alrelio.english.activity.recite_words.message.WordFinishEvent;
import com.alrelio.english.activity.recite_words.presenter.SummaryOfLearningPresenter;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.coupon.tools.UiStateView;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.TestEndingDialog;
import com.alrelio.english.view.UpdateVipDialog;
import com.alrelio.english.view.decoration.ShowWordsDecoration;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SummaryOfLearningFragment extends NewBaseFragment<SummaryOfLearningContract.Presenter>
        implements SummaryOfLearningContract.View {

    @BindView(R.id.rv_words)
    RecyclerView rvWords;
    @BindView(R.id.btn_review_words)
    Button btnReviewWords;
    @BindView(R.id.btn_learn_another_group)
    Button btnLearnAnotherGroup;
    @BindView(R.id.btn_start_word_pass)
    Button btnStartWordPass;
    @BindView(R.id.ui_state_view)
    UiStateView uiStateView;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    /**
     * Data behind the adapter; `initData` replaces this reference with the "list" argument and
     * then appends every entry of `deleteList` to its end.
     */
    private List<EnglishWordStatus> showList = new ArrayList<>();
    private List<EnglishWordStatus> deleteList = new ArrayList<>();
    private ShowWordsAdapter adapter;
    /**
     * Round kind from the arguments: 2 counts a study round and may upload, 1 and 3 count a recite
     * round, 4 and 5 only show a single button.
     */
    private int type;
    /**
     * Read from the arguments. A non-old `SyncFreeData` event overwrites it with 10, which sends
     * the review button straight to the word pass.
     */
    private int reciteWordType;
    private boolean isFromHomePage;

    /**
     * Set by the first tap on the learn-another-group button and never cleared, so every later tap
     * on that button returns at once.
     */
    private boolean click = false;
    private String bookNumber;
    private LinearLayoutManager linearLayoutManager;
    private ImageView ivVideoAd;
    private ImageView ivAd;
    /**
     * Either banner may be null, and `setBannerView` hides the matching image when it is.
     */
    private StudyBanner videoStudyBanner;
    private StudyBanner vipStudyBanner;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectWordEvent event) {
        // Only type 10 events act. `remove` drops the first equal element and `add(i, …)` puts the
        // event's instance back at that same index. For example, a match at index 3 is swapped in
        // place at index 3, and the adapter redraws the list from it.
        if (event.type == 10) {
            EnglishWordStatus englishWordStatus = event.englishWordStatus;
            if (showList.contains(englishWordStatus)) {
                int i = showList.indexOf(englishWordStatus);
                // Always true here, since `contains` already found the element.
                if (i >= 0) {
                    showList.remove(englishWordStatus);
                    showList.add(i, englishWordStatus);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SyncFreeData data) {
        // Only a non-old sync switches the mode. An old one leaves `reciteWordType` as the
        // arguments set it.
        if (!data.isOld) {
            this.reciteWordType = 10;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        // Reloads both banners from online params and redraws them. This needs `ivVideoAd` and
        // `ivAd` from `initView` to be non-null.
        getBannerData();
        setBannerView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PermissionsEvent event) {
        // Acts only when the app-wide permission type is 4. Resetting it to -1 keeps a later
        // `PermissionsEvent` from opening login again.
        if (MyApplication.permissionType == 4) {
            ProfileModel.getInstance().toLogin(getActivity());
            MyApplication.permissionType = -1;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in `onDestroy`, so the subscriber methods only run between
        // these two callbacks.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }


    /**
     * The bundle starts empty, so the keys read in `initData` must be added by the caller. A
     * missing int key reads as 0 and a missing boolean reads as false.
     */
    public static SummaryOfLearningFragment newInstance() {
        Bundle args = new Bundle();
        SummaryOfLearningFragment fragment = new SummaryOfLearningFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentLayout() {
        return R.layout.fragment_summary_of_learning;
    }

    @Override
    protected void initView() {
        // The header is inflated without a parent and is only attached to the list in the type 1,
        // 2 and 3 branches below.
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.headview_summary, null, false);
        ivVideoAd = headView.findViewById(R.id.iv_ad1);
        ivAd = headView.findViewById(R.id.iv_ad2);
        // At this point either banner may still be null, in which case its image is hidden.
        setBannerView();

        adapter = new ShowWordsAdapter(showList, mActivity);
        adapter.setShowType(2);
        rvWords.addItemDecoration(new ShowWordsDecoration(mActivity, 1));
        linearLayoutManager = new LinearLayoutManager(mActivity);
        rvWords.setLayoutManager(linearLayoutManager);
        rvWords.setAdapter(adapter);

        // With `reciteWordType` 4 and any type other than 4 or 5, only the review button shows,
        // and the early return skips the header and the arrival analytics. For example,
        // `reciteWordType` 4 with type 2 shows one button and no banners.
        if (reciteWordType == 4) {
            if (this.type != 4 && this.type != 5) {
                btnLearnAnotherGroup.setVisibility(View.GONE);
                btnStartWordPass.setVisibility(View.GONE);
                btnReviewWords.setVisibility(View.VISIBLE);
                btnReviewWords.setText("开始今天的单词闯关");
                return;
            }
        }

        if (this.type == 2
                || this.type == 3) {
            // The stored flag is set the first time a type 1, 2 or 3 summary is reached. Later
            // arrivals log the other analytics value.
            if (AppStateManager.getInstance().getIsFirstCompleteReciteWords()) {
                EventUtils.onEvent(mActivity, "recite_review_count", "非首次到达");
            } else {
                EventUtils.onEvent(mActivity, "recite_review_count", "首次到达");
                AppStateManager.getInstance().setIsFirstCompleteReciteWords(true);
            }
            btnReviewWords.setVisibility(View.GONE);
            btnLearnAnotherGroup.setVisibility(View.VISIBLE);
            btnStartWordPass.setVisibility(View.VISIBLE);
            btnStartWordPass.setText("开始今天的单词闯关");
            btnLearnAnotherGroup.setText("再学一组");
            adapter.addHeaderView(headView);

        } else if (this.type == 1) {
            if (AppStateManager.getInstance().getIsFirstCompleteReciteWords()) {
                EventUtils.onEvent(mActivity, "recite_review_count", "非首次到达");
            } else {
                EventUtils.onEvent(mActivity, "recite_review_count", "首次到达");
                AppStateManager.getInstance().setIsFirstCompleteReciteWords(true);
            }
            btnReviewWords.setVisibility(View.GONE);
            btnLearnAnotherGroup.setVisibility(View.VISIBLE);
            btnStartWordPass.setVisibility(View.VISIBLE);
            btnStartWordPass.setText("学习今天新词");
            adapter.addHeaderView(headView);
        } else {
            // Types 4 and 5 get the review button with their own label. Any other type falls
            // through with the review button left as the layout defines it.
            btnLearnAnotherGroup.setVisibility(View.GONE);
            btnStartWordPass.setVisibility(View.GONE);
            if (this.type == 4) {
                btnReviewWords.setVisibility(View.VISIBLE);
                btnReviewWords.setText("学习下一组");
            } else if (this.type == 5) {
                btnReviewWords.setVisibility(View.VISIBLE);
                btnReviewWords.setText("复习今天的单词");
            }
        }
    }

    private void setBannerView() {
        if (videoStudyBanner == null) {
            ivVideoAd.setVisibility(View.GONE);
        } else {
            ivVideoAd.setVisibility(View.VISIBLE);
            BannerUtils.setBannerIcon(mActivity, ivVideoAd, videoStudyBanner.getIconUrl(), 0);
        }
        if (vipStudyBanner == null) {
            ivAd.setVisibility(View.GONE);
        } else {
            ivAd.setVisibility(View.VISIBLE);
            BannerUtils.setBannerIcon(mActivity, ivAd, vipStudyBanner.getIconUrl(), 0);
        }
    }

    @Override
    protected void initData() {
        // The presenter is attached first because the type 2 branch below calls `uploadWords` on
        // it.
        new SummaryOfLearningPresenter().setView(mActivity, this);
        showList = (List<EnglishWordStatus>) getArguments().getSerializable("list");
        deleteList = (List<EnglishWordStatus>) getArguments().getSerializable("deleteList");
        type = getArguments().getInt("type");
        bookNumber = getArguments().getString("bookNum");
        reciteWordType = getArguments().getInt("reciteWordType");
        isFromHomePage = getArguments().getBoolean("isFromHomePage");
        // Deleted words are shown after the kept ones. With 8 listed and 2 deleted, the list holds
        // 10, and a type 2 upload sends all 10.
        if (deleteList != null && deleteList.size() > 0) {
            showList.addAll(deleteList);
        }

        // A type 2 round posts `CompleteFlowEvent` and raises today's "study" count for this book
        // by one, so a stored count of 3 becomes 4.
        if (this.type == 2) {
            EventBus.getDefault().post(new CompleteFlowEvent());
            int count = AppStateManager.getInstance().getDayTimes(bookNumber, ReciteWordUtils.getTodayDate(), "study");
            AppStateManager.getInstance().setDayTimes(bookNumber, count + 1, ReciteWordUtils.getTodayDate(), "study");

            // Only a logged-in user uploads. The overlay stays visible until `uploadWordsComplete`
            // or `uploadWordsFailure` hides it.
            if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                mPresenter.uploadWords(showList);
                rlLoad.setVisibility(View.VISIBLE);
                uiStateView.startLoadAnim();
            } else {
                rlLoad.setVisibility(View.GONE);
            }
        } else if (this.type == 1
                || this.type == 3) {
            EventBus.getDefault().post(new CompleteFlowEvent());
            rlLoad.setVisibility(View.GONE);
            // Types 1 and 3 raise the "recite" counter instead and never upload, so the overlay is
            // hidden at once.
            int count = AppStateManager.getInstance().getDayTimes(bookNumber, ReciteWordUtils.getTodayDate(), "recite");
            AppStateManager.getInstance().setDayTimes(bookNumber, count + 1, ReciteWordUtils.getTodayDate(), "recite");
        } else {
            // Any other type only logs an analytics event and keeps no counter.
            EventUtils.onEvent(mActivity, "recite_briefsumup_count");
            rlLoad.setVisibility(View.GONE);
        }

        getBannerData();
    }

    private void getBannerData() {
        // Both params default to an empty string when no online value is present.
        String resultAdVideo = OnlineParamUtil.getString("result_ad_video", "");
        String resultAd = OnlineParamUtil.getString("result_ad", "");

        vipStudyBanner = BannerUtils.getBannerDataType3(resultAd, 2, "result_ad", mActivity);
        videoStudyBanner = BannerUtils.getBannerDataType4(resultAdVideo);
    }

    @Override
    protected void initEvent() {
        // Finishes the host and then posts `WordFinishEvent` followed by `ToVideoEvent`.
        ivVideoAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(mActivity, "ad_video_btn_click", "学习结束页面视频广告点击");
                mActivity.finish();
                EventBus.getDefault().post(new WordFinishEvent());
                EventBus.getDefault().post(new ToVideoEvent());
            }
        });
        ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A VIP user is taken to the banner's URL. Everyone else is routed to the VIP
                // purchase flow.
                if (AppStateManager.getInstance().isVip()) {
                    EventUtils.onEvent(mActivity, "ad_video_btn_click", "学习结束页面普通广告点击");
                    JumpToOtherAppUtils.toPrivatePage(getContext(), vipStudyBanner.getUrl());
                } else {
                    EventUtils.onEvent(mActivity, "vip_entrance", "学习结束页面图片广告");
                    EventUtils.onEvent(mActivity, "vip_recite_count", "学习结束页面图片广告");
                    CouponUtils.toVip("summary", getActivity());
                }
            }
        });
    }


    @OnClick({R.id.btn_review_words, R.id.btn_learn_another_group, R.id.btn_start_word_pass})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_review_words:
                // `reciteWordType` 10 is checked before `type`, so it opens the word pass whatever
                // the round kind.
                if (reciteWordType == 10) {
                    EventUtils.onEvent(mActivity, "recite_review_btn_count", "开始今天的单词闯关");
                    Intent intents = new Intent(mActivity, WordPassPrepareActivity.class);
                    mActivity.startActivity(intents);
                    mActivity.finish();

                } else if (this.type == 5) {
                    EventUtils.onEvent(mActivity, "recite_briefsumup_btn_click", "复习今天的单词");

                    // A placeholder status carrying only the book number and temp statuses of 4.
                    // It is posted as a `ChangeWordEvent` for whatever subscriber moves on to the
                    // next words.
                    EnglishWordStatus englishWordStatus = new EnglishWordStatus();
                    englishWordStatus.setTempStatus(4);

                    englishWordStatus.setTempShowStatus(4);
                    englishWordStatus.setBookNum(bookNumber);
                    EventBus.getDefault().post(new ChangeWordEvent(englishWordStatus));
                } else {
                    // In mode 4 with any type except 4, a dialog appears instead. Its left button
                    // finishes the host and posts `WordFinishEvent`, and its right button opens
                    // login.
                    if (reciteWordType == 4 && type != 4) {

                        new TestEndingDialog(mActivity).
                                setOnBtnClickListener(new TestEndingDialog.OnBtnClickListener() {
                                    @Override
                                    public void onLeftClick(TestEndingDialog testEndingDialog) {
                                        mActivity.finish();
                                        EventBus.getDefault().post(new WordFinishEvent());
                                    }

                                    @Override
                                    public void onRightClick(TestEndingDialog testEndingDialog) {
                                        ProfileModel.getInstance().toLogin(mActivity);
                                    }
                                }).show();

                    } else {
                        // The same `ChangeWordEvent` as the type 5 branch, but logged under a
                        // different analytics label.
                        EventUtils.onEvent(mActivity, "recite_briefsumup_btn_click", "学习下一组");
                        EnglishWordStatus englishWordStatus = new EnglishWordStatus();
                        englishWordStatus.setBookNum(bookNumber);
                        englishWordStatus.setTempStatus(4);

                        englishWordStatus.setTempShowStatus(4);
                        EventBus.getDefault().post(new ChangeWordEvent(englishWordStatus));
                    }
                }
                break;
            case R.id.btn_learn_another_group:
                if (click) return;
                EventUtils.onEvent(mActivity, "recite_review_btn_count", "再学一组");
                // VIP and trial-VIP users mark today's flow complete for this book, finish the
                // host and post `StudyAgainEvent` with the home-page origin. Others only get the
                // upgrade dialog.
                if (AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip()) {
                    AppStateManager.getInstance().setCompleteFlow(true, bookNumber, ReciteWordUtils.getTodayDate());
                    mActivity.finish();
                    EventBus.getDefault().post(new StudyAgainEvent(isFromHomePage));
                } else {

                    new UpdateVipDialog(mActivity).
                            setOnBtnClickListener(new UpdateVipDialog.OnBtnClickListener() {
                                @Override
                                public void onRightClick() {
                                    EventUtils.onEvent(mActivity, "vip_entrance", "学习单词结束页弹窗");
                                    EventUtils.onEvent(mActivity, "vip_recite_count", "学习结束页面弹框进入");
                                    CouponUtils.toVip("summary", mActivity);
                                }

                                @Override
                                public void onLeftClick() {
                                }
                            }).show();
                }
                // Set after both branches, so even a user who closes the VIP dialog cannot tap
                // this button again.
                click = true;
                break;
            case R.id.btn_start_word_pass:
                // Type 1 takes the same study-again path as the VIP branch above, without any VIP
                // check.
                if (type == 1) {
                    EventUtils.onEvent(mActivity, "recite_review_btn_count", "学习今天新词");
                    AppStateManager.getInstance().setCompleteFlow(true, bookNumber, ReciteWordUtils.getTodayDate());
                    mActivity.finish();
                    EventBus.getDefault().post(new StudyAgainEvent(isFromHomePage));
                } else {
                    EventUtils.onEvent(mActivity, "recite_review_btn_count", "开始今天的单词闯关");
                    Intent intent = new Intent(mActivity, WordPassPrepareActivity.class);
                    mActivity.startActivity(intent);
                    mActivity.finish();
                }
                break;
        }
    }

    @Override
    public void uploadWordsComplete() {
        // `rlLoad` is checked both before posting and inside the `Runnable`. `View.post` runs the
        // body on the UI thread, and by then the binding's `unbind` may have set the field to
        // null.
        if (rlLoad != null) {
            rlLoad.post(new Runnable() {
                @Override
                public void run() {
                    if (rlLoad != null) {
                        rlLoad.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void uploadWordsFailure() {
        if (rlLoad != null) {
            rlLoad.post(new Runnable() {
                @Override
                public void run() {
                    if (rlLoad != null) {
                        rlLoad.setVisibility(View.GONE);
                    }
                    // The toast only appears if the outer check passed, that is, if the overlay
                    // was still bound when the failure arrived.
                    Utils.showToast(mActivity, "数据上传失败");
                }
            });
        }
    }
}
