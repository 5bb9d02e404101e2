/*
 * Shows the signed-in learner's word library as three swipeable lists, with study statistics, a
 * banner and a contact button, and launches a word-challenge run. initData builds one fragment per
 * list and asks the presenter to load data. loadDataComplete posts each list over EventBus, fills
 * the counters and statistics, and keeps the challenge candidates in mList. The tab indicator,
 * pager and label colours are kept in step by changeTextColor. Collect events arriving during the
 * visit are gathered and handed to the presenter in onStop, unless an event has set isEnter.
 */
package com.alrelio.english.activity.recite_words.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.contract.MyWordContract;
import com.alrelio.english.activity.recite_words.message.CollectWordEvent;
import com.alrelio.english.activity.recite_words.message.ShowWordsEvent;
import com.alrelio.english.activity.recite_words.presenter.MyWordsPresenter;
import com.alrelio.english.bean.LocalUser;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.adapter.MyPageAdapter;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.coupon.tools.ScrollTabView;
import com.alrelio.english.coupon.tools.UiStateView;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.model.ContactBanner;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.JumpToOtherAppUtils;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.ChoosePassWordNumDialog;
import com.alrelio.english.view.PassTestEndingDialog;
import com.alrelio.english.view.TopBarView;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the contract view: the presenter calls back loadDataComplete, and this class calls
 * loadData and saveCollectWords on it.
 */
public class MyWordActivity extends NewBaseActivity<MyWordContract.Presenter> implements MyWordContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.topBarView)
    TopBarView topBarView;
    /**
     * Holds the three ShowWordsFragment pages, filled in initData in page order. The adapter keeps
     * a reference to this same list.
     */
    private List<Fragment> list = new ArrayList<>();
    @BindView(R.id.vp_words)
    ViewPager vpWords;
    @BindView(R.id.tab)
    ScrollTabView tab;
    private MyPageAdapter myPageAdapter;
    @BindView(R.id.tv_familiar_num)
    TextView tvFamiliarNum;
    @BindView(R.id.tv_familiar)
    TextView tvFamiliar;
    @BindView(R.id.ll_familiar_word)
    LinearLayout llFamiliarWord;
    @BindView(R.id.tv_control_word)
    TextView tvControlWord;
    @BindView(R.id.tv_control)
    TextView tvControl;
    @BindView(R.id.ll_control_word)
    LinearLayout llControlWord;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_collect_word)
    LinearLayout llCollectWord;
    /**
     * 1-based page to open first, read from the "type" intent extra with a default of 1. It
     * matches the fragment "type" arguments and the ShowWordsEvent types 1 to 3.
     */
    private int type;
    //1已掌握
    @BindView(R.id.tv_pass_num)
    TextView tvPassNum;
    @BindView(R.id.tv_defeat)
    TextView tvDefeat;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_strengthen)
    TextView tvStrengthen;
    /**
     * Words touched by type-3 collect events, in order of their most recent event. Each word
     * appears at most once, by equals.
     */
    private List<EnglishWordStatus> usedEnglishWordStatusList = new ArrayList<>();
    /**
     * True between a type-20 and a type-30 collect event. While true, onStop does not save the
     * collected words.
     */
    private boolean isEnter;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_ask_teacher)
    TextView tvAskTeacher;
    /**
     * Challenge candidates appended from loadDataComplete. toPass may replace it with a random
     * subset before sending it to WordPassActivity.
     */
    private List<EnglishWordStatus> mList = new ArrayList<>();
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    /**
     * Word count for today's challenge, read from AppStateManager or chosen in
     * ChoosePassWordNumDialog.
     */
    private int number;
    /**
     * Parsed from the "study_ad_sales2" online parameter, falling back to the built-in default
     * string. Its type selects the action in contactTeacher, and its texts fill the level label
     * and the button.
     */
    private ContactBanner contactBanner;
    /**
     * Gate for starting a challenge. It is forced true when loadDataComplete receives
     * forceMoreThan20.
     */
    private boolean isMoreThan20;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    /**
     * Null when the "study_top_ad" parameter yields no banner. In that case ivBanner is hidden, so
     * toBanner cannot be reached.
     */
    private StudyBanner topBanner;
    @BindView(R.id.ui_state_view)
    UiStateView uiStateView;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_my_word;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectWordEvent collectWordEvent) {
        // Only types 3, 20 and 30 are acted on; any other type is ignored.
        if (collectWordEvent.type == 3) {
            EnglishWordStatus englishWordStatus = collectWordEvent.englishWordStatus;
            // Removing and re-adding moves a repeated word to the end, so the list never holds
            // duplicates and keeps the latest event last.
            if (usedEnglishWordStatusList.contains(englishWordStatus)) {
                usedEnglishWordStatusList.remove(englishWordStatus);
                usedEnglishWordStatusList.add(englishWordStatus);
            } else {
                usedEnglishWordStatusList.add(englishWordStatus);
            }
        } else if (collectWordEvent.type == 20) {
            isEnter = true;
        } else if (collectWordEvent.type == 30) {
            isEnter = false;
        }

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Same colour for both tab states. The three tabs match the three pages in list.
        tab.setSelectedColor(getResources().getColor(R.color.colorBgBtnStartDown), getResources().getColor(R.color.colorBgBtnStartDown));
        tab.setTabNum(3);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Integer arithmetic runs before the float conversion. For example, a width of 1080 gives
        // 2160 / 15 = 144.
        float leftMargin = width * 2 / 15;
        tab.setLeftMargin(leftMargin);
        topBarView.setTitle("我的单词库");
        myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), list);
        vpWords.setAdapter(myPageAdapter);
        // With only three pages, a limit of 3 keeps every fragment alive instead of destroying the
        // ones out of view.
        vpWords.setOffscreenPageLimit(3);
        // Converts the 1-based type to the pager's 0-based index. For example, type 3 opens index
        // 2, the third list, and colours its labels to match.
        vpWords.setCurrentItem(type - 1);
        changeTextColor(type - 1);
        // The avatar is set only for a logged-in user. Sex 2 and 1 pick the two guide images, and
        // any other value shows the teacher avatar.
        if (AppStateManager.getInstance().getLoginStatus().getLoginUser() != null) {
            LocalUser localUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
            if (localUser.getSex() == 2) {
                ivIcon.setImageResource(R.mipmap.guide_img_female_p);
            } else if (localUser.getSex() == 1) {
                ivIcon.setImageResource(R.mipmap.guide_img_male_p);
            } else {
                ivIcon.setImageResource(R.mipmap.mine_avatar_teacher);
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 1);
        // The presenter is created and bound to this view before mPresenter.loadData is called at
        // the end of this method.
        new MyWordsPresenter().setView(this, this);
        // Creates pages for types 1, 2 and 3 in that order, so pager index i shows type i + 1. All
        // three share showType 3 and isCanUsed true.
        for (int i = 1; i < 4; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            bundle.putInt("showType", 3);
            bundle.putBoolean("isCanUsed", true);
            ShowWordsFragment showWordsFragment = ShowWordsFragment.newInstance();
            showWordsFragment.setArguments(bundle);
            list.add(showWordsFragment);
        }
        setBannerData();
        mPresenter.loadData(mContext);
        // The loading animation starts here. rlLoad is hidden once loadDataComplete runs.
        uiStateView.startLoadAnim();
    }

    /**
     * Reads the top banner from the "study_top_ad" online parameter, with an empty default, and
     * stores it in topBanner for toBanner.
     */
    private void setBannerData() {
        StudyBanner studyBanner = BannerUtils.getBannerDataType3(OnlineParamUtil.getString("study_top_ad", ""),
                2,"study_top_ad",this);
        topBanner = studyBanner;
        if (topBanner==null) {
            ivBanner.setVisibility(View.GONE);
        } else {
            BannerUtils.setBannerIcon(this,ivBanner,studyBanner.getIconUrl(),0);
        }
    }

    @Override
    protected void initEvent() {
        // Only onPageScrolled reacts, so colours follow the drag itself. position is the leftmost
        // visible page, and the label changes once that index changes.
        vpWords.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                tab.setOffset(position, positionOffset);
                changeTextColor(position);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        topBarView.setOnCloseClickListener(new TopBarView.onCloseClickListener() {
            @Override
            public void click() {
                finish();
            }
        });
    }

    /**
     * The three header blocks select pager indexes 0, 1 and 2 and recolour at once, rather than
     * waiting for the scroll callback.
     */
    @OnClick({R.id.ll_familiar_word, R.id.ll_control_word, R.id.ll_collect_word, R.id.btn_study, R.id.tv_ask_teacher,R.id.iv_banner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_familiar_word:
                vpWords.setCurrentItem(0);
                changeTextColor(0);
                break;
            case R.id.ll_control_word:
                vpWords.setCurrentItem(1);
                changeTextColor(1);
                break;
            case R.id.ll_collect_word:
                vpWords.setCurrentItem(2);
                changeTextColor(2);
                break;
            case R.id.btn_study:
                startToPass();
                break;
            case R.id.tv_ask_teacher:
                contactTeacher();
                break;
            case R.id.iv_banner:
                toBanner();
                break;
            default:
                break;
        }
    }

    /**
     * Both membership branches below run the same challenge flow. The only difference is that a
     * non-member whose trial is used up gets the upgrade dialog and stops there.
     */
    private void startToPass() {
        // Both values are keyed by today's date, so the count chosen in the dialog is reused for
        // the rest of that day.
        boolean isShowDialog = AppStateManager.getInstance().getPassDialogShowToday(ReciteWordUtils.getTodayDate());
        number = AppStateManager.getInstance().getPassWordNumberToday(ReciteWordUtils.getTodayDate());
        if (!(AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip())) {
            if (AppStateManager.getInstance().isTried()) {
                // The left button only closes the dialog. The right button closes it and opens the
                // membership page with the "word" source tag.
                new PassTestEndingDialog(this).setOnBtnClickListener(new PassTestEndingDialog.OnBtnClickListener() {
                    @Override
                    public void onLeftClick(PassTestEndingDialog passTestEndingDialog) {
                        passTestEndingDialog.dismiss();
                    }

                    @Override
                    public void onRightClick(PassTestEndingDialog passTestEndingDialog) {
                        passTestEndingDialog.dismiss();
                        CouponUtils.toVip("word", MyWordActivity.this);
                    }
                }).show();
                return;
            }
            if (isMoreThan20) {
                // If a count was already chosen today, the stored number is used without asking
                // again.
                if (isShowDialog) {
                    toPass();
                } else {
                    // The picker opens 200 ms after the click. It offers its larger option when at
                    // least 40 candidates are loaded.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new ChoosePassWordNumDialog(mContext).setIsMoreThan40(mList.size() >= 40).setOnItemClickListener(new ChoosePassWordNumDialog.OnItemClickListener() {
                                @Override
                                public void click(int number) {
                                    // The chosen count is stored for the activity and for today
                                    // before toPass reads it.
                                    MyWordActivity.this.number = number;
                                    AppStateManager.getInstance().setPassDialogShowToday(ReciteWordUtils.getTodayDate());
                                    AppStateManager.getInstance().setPassWordNumberToday(ReciteWordUtils.getTodayDate(), MyWordActivity.this.number);
                                    toPass();
                                }
                            }).show();
                        }
                    }, 200);
                }
            } else {
                Utils.showToast(this, "请先学习词书单词，再来闯关");
            }
        } else {
            // The member path repeats the same gate and dialog as the non-member branch above.
            if (isMoreThan20) {
                if (isShowDialog) {
                    toPass();
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new ChoosePassWordNumDialog(mContext).setIsMoreThan40(mList.size() >= 40).setOnItemClickListener(new ChoosePassWordNumDialog.OnItemClickListener() {
                                @Override
                                public void click(int number) {
                                    MyWordActivity.this.number = number;
                                    AppStateManager.getInstance().setPassDialogShowToday(ReciteWordUtils.getTodayDate());
                                    AppStateManager.getInstance().setPassWordNumberToday(ReciteWordUtils.getTodayDate(), MyWordActivity.this.number);
                                    toPass();
                                }
                            }).show();
                        }
                    }, 200);
                }
            } else {
                Utils.showToast(this, "请先学习词书单词，再来闯关");
            }
        }
    }

    /**
     * An empty mList ends in a toast and no navigation, whatever number holds.
     */
    private void toPass() {
        if (mList.size() == 0) {
            Toast.showToastCustomize(this, "今天已经没有可以闯关的词汇了，去学习词书吧！");
            return;
        }
        Intent intent = new Intent();
        intent.setClass(mContext, WordPassActivity.class);

        // The list is trimmed only when it is larger than number. For example, 50 candidates with
        // number 20 send 20 random words, while 15 candidates with number 20 send all 15.
        if (number < mList.size()) {
            mList = ReciteWordUtils.getRandomList(mList, number);
        }
        // mList is sent as a Serializable extra. This activity then finishes, so the challenge
        // does not return to it.
        intent.putExtra("list", (Serializable) mList);
        startActivity(intent);
        finish();
    }

    /**
     * The chosen block's number and label turn dark and the other two turn grey. Any position
     * other than 0 or 1 is treated as the third block.
     */
    private void changeTextColor(int position) {
        if (position == 0) {
            tvFamiliarNum.setTextColor(Color.parseColor("#323232"));
            tvFamiliar.setTextColor(Color.parseColor("#323232"));
            tvCollectNum.setTextColor(Color.parseColor("#ABB2BB"));
            tvCollect.setTextColor(Color.parseColor("#ABB2BB"));
            tvControlWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvControl.setTextColor(Color.parseColor("#ABB2BB"));
        } else if (position == 1) {
            tvFamiliarNum.setTextColor(Color.parseColor("#ABB2BB"));
            tvFamiliar.setTextColor(Color.parseColor("#ABB2BB"));
            tvCollectNum.setTextColor(Color.parseColor("#ABB2BB"));
            tvCollect.setTextColor(Color.parseColor("#ABB2BB"));
            tvControlWord.setTextColor(Color.parseColor("#323232"));
            tvControl.setTextColor(Color.parseColor("#323232"));
        } else {
            tvFamiliarNum.setTextColor(Color.parseColor("#ABB2BB"));
            tvFamiliar.setTextColor(Color.parseColor("#ABB2BB"));
            tvCollectNum.setTextColor(Color.parseColor("#323232"));
            tvCollect.setTextColor(Color.parseColor("#323232"));
            tvControlWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvControl.setTextColor(Color.parseColor("#ABB2BB"));
        }
    }

    private void contactTeacher() {
        // Logged-out users are sent to login first. contactBanner is set in setUserData, after
        // data has loaded; before that it is read here from the same online parameter.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            if (contactBanner == null) {
                contactBanner = BannerUtils.getBannerDataTypeContact(OnlineParamUtil.getString("study_ad_sales2", "如何突破背词极限?;咨询老师;3;123456789;已复制老师qq号，现在就去咨询老师吧"));
            }
            // Type 1 opens a page using the copy text. Types 2 and 3 copy that text to the
            // clipboard, show the toast text, then switch apps after 500 ms. Any other type does
            // nothing.
            if (contactBanner.getType() == 1) {
                JumpToOtherAppUtils.toPrivatePage(mContext, contactBanner.getCopyText());
            } else if (contactBanner.getType() == 2) {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(contactBanner.getCopyText());
                Toast.showToastCustomize(mContext, contactBanner.getToastText());
                // The delay lets the toast appear before toWetChat leaves the app.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toWetChat();
                    }
                }, 500);
            } else if (contactBanner.getType() == 3) {
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(contactBanner.getCopyText());
                Toast.showToastCustomize(mContext, contactBanner.getToastText());
                // Same copy-and-toast step as type 2, but it hands off through toQQ.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        toQQ();
                    }
                }, 500);
            }
        } else {
            ProfileModel.getInstance().toLogin(this);
        }
    }

    private void toQQ() {
        JumpToOtherAppUtils.toQQ(this);
    }

    private void toWetChat() {
        JumpToOtherAppUtils.toWeChat(this);
    }

    /**
     * Logs the click, then opens the banner URL.
     */
    private void toBanner() {
        EventUtils.onEvent(mContext,"ad_mydata_btn_click");
        JumpToOtherAppUtils.toPrivatePage(this,topBanner.getUrl());
    }

    @Override
    public void loadDataComplete(MyReciteWordData myReciteWordData, List<EnglishWordStatus> familiarWords, List<EnglishWordStatus> needContrlWords, List<EnglishWordStatus> collectWords, List<EnglishWordStatus> echoLearningWords, boolean isMoreThan20, boolean forceMoreThan20) {
        // Types 1, 2 and 3 match the fragment "type" arguments set in initData, so each page shows
        // its own list.
        EventBus.getDefault().post(new ShowWordsEvent(familiarWords, 1));
        EventBus.getDefault().post(new ShowWordsEvent(needContrlWords, 2));
        EventBus.getDefault().post(new ShowWordsEvent(collectWords, 3));
        tvFamiliarNum.setText(familiarWords.size() + "");
        tvControlWord.setText(needContrlWords.size() + "");
        tvCollectNum.setText(collectWords.size() + "");
        rlLoad.setVisibility(View.GONE);
        // Only the first two lists count toward the percentage in setUserData.
        setUserData(myReciteWordData, familiarWords.size() + needContrlWords.size());
        // addAll appends, so candidates from each call accumulate in mList.
        mList.addAll(echoLearningWords);
        // forceMoreThan20 overrides a false isMoreThan20, but never clears a true one.
        this.isMoreThan20 = isMoreThan20;
        if (forceMoreThan20) {
            this.isMoreThan20 = true;
        }
    }

    /**
     * graps is the number of familiar plus needContrlWords words, as passed in by
     * loadDataComplete.
     */
    private void setUserData(MyReciteWordData myReciteWordData, int graps) {
        tvPassNum.setText("共闯关" + myReciteWordData.getTotalPassNum() + "次");
        int num = 0;
        if (graps == 0) {
            num = 0;
        } else {
            // Integer division gives steps of 20 words, capped at 99. For example, 400 gives 75 +
            // 40000 / 2000 = 95, 19 gives 75, and 600 gives 105, which is capped to 99. Zero words
            // gives 0.
            num = 75 + graps * 100 / 2000;
            num = num < 99 ? num : 99;
        }
        tvDefeat.setText("已击败" + num + "%的同学");
        // For example, num 95 gives 5 * 43274 * 0.008 = 1730.96, truncated to 1730. num 0 gives
        // 34619.
        tvRank.setText("全球总排名" + new Double((100 - num) * 43274 * 0.008).intValue() + "名");
        LocalUser localUser = AppStateManager.getInstance().getLoginStatus().getLoginUser();
        if (localUser != null) {
            tvName.setText(localUser.getNickName());
        }
        tvStrengthen.setText("已巩固" + myReciteWordData.getStrengthenNum() + "个单词");
        // contactBanner is re-read on every load, replacing any copy made earlier by
        // contactTeacher.
        contactBanner = BannerUtils.getBannerDataTypeContact(OnlineParamUtil.getString("study_ad_sales2", "如何突破背词极限?;咨询老师;3;123456789;已复制老师qq号，现在就去咨询老师吧"));
        tvLevel.setText(ReciteWordUtils.getEnglishLevel(myReciteWordData.getTotalGraspedNum(), contactBanner.getLeftTitle()));
        tvAskTeacher.setText(contactBanner.getBtnText());
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Nothing is saved when no collect events arrived, or while isEnter is set.
        if (usedEnglishWordStatusList.size() > 0 && !isEnter) {
            mPresenter.saveCollectWords(usedEnglishWordStatusList);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 16061 is the default request code of the AppSettingsDialog shown in onPermissionsDenied.
        // A logged-out user returning from settings is sent to login.
        if (requestCode == 16061) {
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                ProfileModel.getInstance().toLogin(this);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below with this activity as the callback.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    //权限申请成功
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // For request code 3, granting leads to login when logged out. Other codes do nothing.
        if (requestCode == 3) {
            if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                ProfileModel.getInstance().toLogin(this);
            }
        }
    }

    //权限申请失败
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 检测权限是否被永久拒绝
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // Permanent denial opens the settings dialog for any request code. Its return is
            // handled in onActivityResult.
            new AppSettingsDialog.Builder(this).build().show();
        }else {
            // A denial that is not permanent still leads to login for request code 3, the same as
            // a grant.
            if (requestCode == 3) {
                if (!AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    ProfileModel.getInstance().toLogin(this);
                }
            }
        }
    }

}
