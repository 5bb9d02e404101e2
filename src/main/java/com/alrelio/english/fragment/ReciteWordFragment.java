/*
 * Runs the recite-words home page: the presenter loads the word books and study totals, and
 * loadWordAndBookComplete fills the views and sets the isLearned and isPass flags that decide what
 * the study button does. Tapping study asks the presenter for the current book's words through
 * loadBookInfo, and loadBookInfoComplete opens IdentifyWordActivity with them. EventBus messages
 * from other screens reload the data or start study again, so the fragment registers in onCreate
 * and unregisters in onDestroy. bookPos indexes mList and is reset to 0 whenever a full reload
 * replaces the list.
 */
package com.alrelio.english.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.alrelio.english.MyApplication;
import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.contract.ReciteWordsContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.PermissionsEvent;
import com.alrelio.english.activity.recite_words.message.RefreshReciteDataEvent;
import com.alrelio.english.activity.recite_words.message.StartStudyWordEvent;
import com.alrelio.english.activity.recite_words.message.StudyAgainEvent;
import com.alrelio.english.activity.recite_words.message.UploadDataSuccessEvent;
import com.alrelio.english.activity.recite_words.presenter.ReciteWordsPresenter;
import com.alrelio.english.activity.recite_words.view.ChooseBooksActivity;
import com.alrelio.english.activity.recite_words.view.EnglishWalkmanPrepareActivity;
import com.alrelio.english.activity.recite_words.view.IdentifyWordActivity;
import com.alrelio.english.activity.recite_words.view.IdentifyWordPrepareActivity;
import com.alrelio.english.activity.recite_words.view.MyWordActivity;
import com.alrelio.english.activity.recite_words.view.WordPassPrepareActivity;
import com.alrelio.english.bean.Banner;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.coupon.bean.StudyBanner;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.model.ContactBanner;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.model.recite_words.DataHolder;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.model.recite_words.MyReciteWordData;
import com.alrelio.english.paper.view.PaperActivity;
import com.alrelio.english.utils.BannerUtils;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.PermissionUtils;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Toast;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.video.utils.StringUtils;
import com.alrelio.english.view.BasicDialog;
import com.alrelio.english.view.GlobalUnifiedDialog;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 背单词主页
 */

public class ReciteWordFragment extends NewBaseFragment<ReciteWordsContract.Presenter> implements ReciteWordsContract.View,View.OnClickListener{
    @BindView(R.id.tv_english_level)
    TextView tvEnglishLevel;
    @BindView(R.id.tv_challenge)
    TextView tvChallenge;
    @BindView(R.id.tv_familiar)
    TextView tvFamiliar;
    @BindView(R.id.tv_master)
    TextView tvMaster;
    @BindView(R.id.tv_collect)
    TextView tvCollectNum;
    @BindView(R.id.iv_word_book)
    ImageView ivWordBook;
    @BindView(R.id.tv_word_book_title)
    TextView tvWordBookTitle;
    @BindView(R.id.tv_word_book_num)
    TextView tvWordBookNum;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.tv_familiar_num)
    TextView tvFamiliarNum;
    @BindView(R.id.tv_grasp_num)
    TextView tvGraspNum;
    @BindView(R.id.tv_stranger_num)
    TextView tvStangerNum;
    @BindView(R.id.btn_study)
    Button btnStudy;
    @BindView(R.id.tv_word_challenge)
    TextView tvWordChallenge;
    @BindView(R.id.tv_recite_word)
    TextView tvReciteWord;
    @BindView(R.id.rl_words_challenge)
    RelativeLayout rlWordsChallenge;
    @BindView(R.id.rl_recite)
    RelativeLayout rlRecite;
    @BindView(R.id.tv_current_challenge_num)
    TextView tvCurrentChallengeNum;
    @BindView(R.id.tv_start_challenge)
    TextView tvStartChallenge;
    @BindView(R.id.tv_add_book)
    TextView tvAddBook;
    @BindView(R.id.iv_add_book)
    ImageView ivAddBook;

    /**
     * Built by setBannerData only when the online parameter splits into exactly six fields
     * starting with "on"; otherwise it stays null.
     */
    private Banner banner;
    private StudyBanner bottomBanner;
    private StudyBanner topBanner;
    /**
     * Its left title feeds ReciteWordUtils.getEnglishLevel in loadWordAndBookComplete, so
     * getBannerData must run before the first load result arrives.
     */
    private ContactBanner contactBanner;
    /**
     * True when the first book in mList reports isLearned; the study button then opens
     * ChooseBooksActivity instead of starting study.
     */
    private boolean isLearned;
    /**
     * True when the book is finished for today or no book could be shown; onClick checks it before
     * isLearned, so the challenge wins over every other study-button action.
     */
    private boolean isPass;
    private boolean isOpenLiveSwitch;
    private boolean isHasLiveClass;
    /**
     * Index into mList of the book shown on the page; every event handler reads
     * mList.get(bookPos), so it is reset to 0 before each full reload.
     */
    private int bookPos;
    /**
     * Starts empty rather than null so the size checks in onClick and the event handlers work
     * before the first load completes.
     */
    private List<EnglishBookStatus> mList = new ArrayList<>();
    /**
     * Click counter and timestamps for the six-tap gesture on the book cover in setView; they are
     * fields, so the count survives setView replacing the listener.
     */
    long ViewTitleClickCnt = 0;
    long ViewTitleClickStartTime = 0;
    long ViewTitleClickStopTime = 0;

    /**
     * When the page becomes visible, waits 1500 ms and then calls disappearTobDismiss on the
     * shared GlobalUnifiedDialog.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GlobalUnifiedDialog.getInstance().disappearTobDismiss();
                }
            },1500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshReciteDataEvent event){
        // The reload brings a new list, so the index is reset to 0 to keep it inside that list.
        bookPos = 0;
        mPresenter.loadWordAndBook();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StudyAgainEvent event){
        // Only study-again requests marked as coming from the home page restart study here; others
        // are ignored.
        if (event.isFromHomePage){
            if (mList.size() > 0 && mList.get(bookPos) != null){
                // Mode 1 is the same value onClick passes when the user starts studying a book.
                mPresenter.loadBookInfo(mList.get(bookPos).getNumber(),1);
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StartStudyWordEvent event){
        if (mList.size() > 0 && mList.get(bookPos) != null){
            mPresenter.loadBookInfo(mList.get(bookPos).getNumber(),1);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadDataSuccessEvent event){
        // bookPos is kept here, unlike the refresh and VIP handlers, so the same book stays
        // selected after an upload.
        mPresenter.loadWordAndBook();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(PermissionsEvent msg) {
        // The permission flow records why it was started in MyApplication.permissionType; each
        // handled branch resets it to -1 so the same event is not acted on twice.
        if (MyApplication.permissionType == 3) {
            //去登录
            ProfileModel.getInstance().toLogin(getActivity());
            MyApplication.permissionType = -1;
        }else if (MyApplication.permissionType == 18){
            if(mList.get(bookPos) != null){
                mPresenter.loadBookInfo(mList.get(bookPos).getNumber(),1);
                MyApplication.permissionType = -1;
            }
        }else if (MyApplication.permissionType == 28){
            toIdentifyWordPrepare();
            MyApplication.permissionType = -1;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginStateEvent msg) {
        getBannerData();
    }
    /**
     * Buying VIP can change both the banners and the book data, so both are reloaded and the book
     * index returns to the first entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent msg) {
        getBannerData();
        bookPos = 0;
        mPresenter.loadWordAndBook();
    }

    /**
     * Factory that attaches an empty argument Bundle.
     */
    public static ReciteWordFragment newInstance() {
        Bundle args = new Bundle();
        ReciteWordFragment fragment = new ReciteWordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onCreateView keeps the subscribers active while the view
        // is destroyed and rebuilt; onDestroy is the matching unregister.
        EventBus.getDefault().register(this);
        setBannerData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_recite_word;
    }

    @Override
    protected void initView() {
        //获取直播课权限
        isOpenLiveSwitch = OnlineParamUtil.getSwitch("training_switch");
    }

    @Override
    protected void initData() {
        getBannerData();
        // The presenter is created and given this view here, immediately before the first
        // loadWordAndBook call that fills the page.
        new ReciteWordsPresenter().setView(mActivity,this);
        mPresenter.loadWordAndBook();
    }

    /**
     * Rebuilds the three study-page banners from online parameters; called at start and again
     * after login or a VIP purchase, so each call replaces the previous banners.
     */
    private void getBannerData() {
        String message = OnlineParamUtil.getString("study_ad_member", "");

        String topAd = OnlineParamUtil.getString("study_top_ad", "");

        // The default value is a semicolon-separated contact banner used when the parameter is
        // absent.
        contactBanner = BannerUtils.getBannerDataTypeContact(OnlineParamUtil.getString("study_ad_sales2", "如何突破背词极限?;咨询老师;3;123456789;已复制老师qq号，现在就去咨询老师吧"));

        topBanner = BannerUtils.getBannerDataType3(topAd, 2, "study_top_ad", mActivity);

        // A replenish setting replaces the top banner only when the top banner exists and the
        // setting is neither blank nor "none", which is also the default.
        if (topBanner != null) {
            String replenish_setting = OnlineParamUtil.getString("homepage_ad_replenish_setting", "none");

            if (StringUtils.isBlank(replenish_setting) == false && !replenish_setting.equals("none")) {

                topBanner = BannerUtils.getBannerDataTypeNormal(replenish_setting, 2, "homePageAd2", getContext());

            }
        }
        bottomBanner = BannerUtils.getBannerDataType3(message, 2, "study_ad_member", mActivity);
    }

    @Override
    protected void initEvent() {
        if (mList.size() == 0)return;
        if (mList.get(bookPos) == null)return;
        if (mList.get(bookPos).isCompletedToday()){
            isPass = true;
            btnStudy.setText("今天单词已全部学完,开始单词闯关");
        }else {
            isPass = false;
        }
    }

    /**
     * Opens PaperActivity for a logged-in user and otherwise sends the user to log in.
     */
    private void toData() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            startActivity(new Intent(getActivity(), PaperActivity.class));
        } else {
            ProfileModel.getInstance().toLogin(getActivity());
        }
    }

    @OnClick({R.id.btn_study,R.id.tv_word_challenge,R.id.tv_recite_word,R.id.tv_start_challenge,R.id.rl_challenge,
            R.id.rl_collect,R.id.rl_familiar,R.id.rl_master,R.id.rl_word_listening,R.id.tv_add_book})
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()){
            case R.id.btn_study://开始学习按钮
                // Order of checks: finished today leads to the word challenge, an already learned
                // book leads to choosing a new book, and only otherwise does study of the current
                // book start.
                if (isPass){//开始单词闯关
                    if (AppStateManager.getInstance().getLoginStatus().isStatus()){
                        intent.setClass(mActivity, WordPassPrepareActivity.class);
                        startActivity(intent);
                    }else {
                        ProfileModel.getInstance().toLogin(mActivity);
                    }
                }else if (isLearned){//重新选择书本
                    intent.setClass(mActivity, ChooseBooksActivity.class);
                    intent.putExtra("isSelected",true);
                    startActivity(intent);
                }else {
                    // An empty list here means the load returned no books, so the user is told to
                    // re-enter or log in again instead of starting study.
                    if (mList.size() == 0){
                        Toast.showToastCustomize(mActivity,"您的数据异常，建议重新进入应用或者重新登录账号");
                        return;
                    }else {
                        //检查外部存储权限
                        if (PermissionUtils.checkFileRead(mActivity)){
                            AppStateManager.getInstance().setClickStudyWordBtn(true);
                            if (mList.size() == 0)return;
                            if (mList.get(bookPos) != null){
                                EventUtils.onEvent(mActivity, "recite_recitewordsbtn_click","点击学习词书按钮的次数"+mList.get(bookPos).getTitle());
                                mPresenter.loadBookInfo(mList.get(bookPos).getNumber(),1);
                            }
                        }else{
                            // Records the pending study request so the PermissionsEvent handler
                            // can call loadBookInfo for this book after the permission flow
                            // finishes.
                            MyApplication.permissionType = 18;
                            ProfileModel.getInstance().toFile(mActivity, "若不授权存储权限，将无法缓存词书与背词记录，这可能导致您无法使用背词相关功能。", "没有储存权限，无法使用背词功能");

                        }
                    }
                }
                break;
            case R.id.iv_right_arrow:
            case R.id.tv_add_book://选择新词书
                if (AppStateManager.getInstance().getLoginStatus().isStatus()){
                    intent.setClass(mActivity, ChooseBooksActivity.class);
                    intent.putExtra("isSelected",true);
                    startActivity(intent);
                }else {
                    ProfileModel.getInstance().toLogin(mActivity);
                }
                break;
            // Passes the same type 1 as the familiar row, so both rows open the same word list;
            // the master row uses 2 and the collect row 3.
            case R.id.rl_challenge://共闯关
                toMyWords(1);
                EventUtils.onEvent(mActivity,"recite_mydate_click","共闯关");
                break;
            case R.id.rl_collect://收藏词
                EventUtils.onEvent(mActivity,"recite_mydate_click","收藏词");
                toMyWords(3);
                break;
            case R.id.rl_familiar://熟悉中
                toMyWords(1);
                EventUtils.onEvent(mActivity,"recite_mydate_click","熟悉中");
                break;
            case R.id.rl_master://掌握中
                EventUtils.onEvent(mActivity,"recite_mydate_click","掌握中");
                toMyWords(2);
                break;
            case R.id.rl_word_listening:
                EventUtils.onEvent(mActivity,"recite_walkman_click");
                intent.setClass(mActivity, EnglishWalkmanPrepareActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_recite_word:
                showReciteWordView();
                break;
            case R.id.tv_start_challenge:
                if (AppStateManager.getInstance().getLoginStatus().isStatus()){
                    intent.setClass(mActivity,WordPassPrepareActivity.class);
                    startActivity(intent);
                }else {
                    ProfileModel.getInstance().toLogin(mActivity);
                }
                break;
            case R.id.tv_word_challenge:
                showChallengeView();
                break;
            default:
                break;
        }
    }

    /**
     * Switches the page to the recite tab: shows the book area and study button, hides the
     * challenge area, and enlarges and highlights the recite tab label.
     */
    private void showReciteWordView() {
        tvAddBook.setVisibility(View.VISIBLE);
        ivAddBook.setVisibility(View.VISIBLE);
        rlRecite.setVisibility(View.VISIBLE);
        rlWordsChallenge.setVisibility(View.GONE);
        btnStudy.setVisibility(View.VISIBLE);
        tvStartChallenge.setVisibility(View.GONE);
        tvReciteWord.setTextColor(mActivity.getResources().getColor(R.color.colorTitle));
        tvReciteWord.setTextSize(18);
        tvWordChallenge.setTextColor(mActivity.getResources().getColor(R.color.textAB));
        tvWordChallenge.setTextSize(16);
    }

    /**
     * Mirror of showReciteWordView for the challenge tab; the add-book controls become INVISIBLE
     * rather than GONE, so they keep their layout space.
     */
    private void showChallengeView() {
        btnStudy.setVisibility(View.GONE);
        tvStartChallenge.setVisibility(View.VISIBLE);
        tvAddBook.setVisibility(View.INVISIBLE);
        ivAddBook.setVisibility(View.INVISIBLE);
        rlWordsChallenge.setVisibility(View.VISIBLE);
        rlRecite.setVisibility(View.GONE);
        tvReciteWord.setTextColor(mActivity.getResources().getColor(R.color.textAB));
        tvReciteWord.setTextSize(16);
        tvWordChallenge.setTextColor(mActivity.getResources().getColor(R.color.colorTitle));
        tvWordChallenge.setTextSize(18);
    }

    /**
     * Opens MyWordActivity with a type extra selecting which word list to show, or sends an
     * anonymous user to log in.
     */
    private void toMyWords(int type){
        Intent intent = new Intent();
        if (AppStateManager.getInstance().getLoginStatus().isStatus()){
            intent.setClass(mActivity, MyWordActivity.class);
            intent.putExtra("type",type);
            startActivity(intent);
        }else {
            ProfileModel.getInstance().toLogin(mActivity);
        }
    }

    /**
     * Fills the book card from one EnglishBookStatus and installs a hidden six-tap gesture on the
     * cover image.
     */
    private void setView(EnglishBookStatus englishBook) {
        Glide.with(getContext())
                .load(Utils.getDrawableResIdByName(getActivity(), englishBook.getMainIcon()))
                .into(ivWordBook);
        tvWordBookTitle.setText(englishBook.getTitle());
        tvWordBookNum.setText("共" + englishBook.getWordCount() + "个词汇");
        // Practice count is shown one-based, so a book with 0 completed practices reads as the
        // first practice.
        tvPractice.setText("第"+(englishBook.getPracticeTimes()+1)+"次练习");
        tvFamiliarNum.setText("熟悉" + englishBook.getFamiliarNum() + "个");
        tvGraspNum.setText("掌握" + englishBook.getGraspedNum() + "个");
        tvStangerNum.setText("陌生" + englishBook.getStrangerNum() + "个");
        ivWordBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Counts taps whose gap from the previous tap is at most 1000 ms. Trace: taps at
                // 0, 400, 800, 1200, 1600 and 2000 ms keep the count going, and the sixth tap
                // opens the dialog. A gap of 1200 ms at any step resets the counter to 0, and that
                // tap is not counted.
                ViewTitleClickCnt++;

                if (ViewTitleClickCnt == 1){
                    ViewTitleClickStartTime = System.currentTimeMillis();
                }

                if (ViewTitleClickCnt <= 5){
                    ViewTitleClickStopTime = System.currentTimeMillis();
                    if (ViewTitleClickStopTime - ViewTitleClickStartTime > 1000){
                        ViewTitleClickStartTime = 0;
                        ViewTitleClickStopTime = 0;
                        ViewTitleClickCnt = 0;
                    }else {
                        // Moving the start time to this tap makes the 1000 ms window apply to each
                        // gap between taps, not to the whole sequence.
                        ViewTitleClickStartTime = ViewTitleClickStopTime;
                    }
                }

                if (ViewTitleClickCnt >= 6) {
                    ViewTitleClickStopTime = System.currentTimeMillis();
                    if (ViewTitleClickStopTime - ViewTitleClickStartTime > 1000) {
                        ViewTitleClickStartTime = 0;
                        ViewTitleClickStopTime = 0;
                        ViewTitleClickCnt = 0;
                    }else {
                        // The counter is cleared before the dialog opens, so six more quick taps
                        // are needed to open it again.
                        ViewTitleClickStartTime = 0;
                        ViewTitleClickStopTime = 0;
                        ViewTitleClickCnt = 0;
                        //弹出提示框
                        new BasicDialog(getContext())
                                .setMainTitle("删除词书缓存")
                                .setSubTitle("解决空白问题")
                                .setRightButtonText("确定")
                                .setLeftButtonText("取消")
                                .setOnBtnClickListener(new BasicDialog.OnBtnClickListener() {
                                    @Override
                                    public void onLeftClick(BasicDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onRightClick(BasicDialog dialog) {
                                        // Marks today's study flow for this book as complete;
                                        // loadBookInfoComplete reads the same flag to set the
                                        // isComplete extra.
                                        AppStateManager.getInstance().setCompleteFlow(true,englishBook.getNumber(), ReciteWordUtils.getTodayDate());
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }
            }
        });
    }

    /**
     * Parses the notebook download banner from one semicolon-separated parameter, e.g.
     * "on;icon;title;url;channel;package" gives six fields in that order.
     */
    private void setBannerData() {
        String onlineBanner = OnlineParamUtil.getString("notebook_download_btn", "");
        String[] s = onlineBanner.split(";");
        if (s.length == 6 && s[0].equals("on")) {
            banner = new Banner();
            banner.setIcon(s[1]);
            banner.setTitle(s[2]);
            banner.setOssUrl(s[3]);
            banner.setChannelName(s[4]);
            banner.setPackageName(s[5]);
        }
    }

    @Override
    public void loadWordAndBookFailure(String msg) {
    }

    @Override
    public void loadWordAndBookComplete(List<EnglishBookStatus> mList, MyReciteWordData data) {
        this.mList = mList;
        // Only the book at bookPos is drawn; when none is available isPass is set here, although
        // the completed-today check further down assigns isPass again.
        if ((mList != null && mList.size() > 0) && mList.get(bookPos) != null){
            setView(this.mList.get(bookPos));
        }else {
            isPass = true;
        }

        // Logged-in users see their totals, while others see a default level and a dash in each
        // counter.
        if (AppStateManager.getInstance().getLoginStatus().isStatus()){
            tvEnglishLevel.setText(ReciteWordUtils.getEnglishLevel(data.getTotalGraspedNum(),contactBanner.getLeftTitle()));
            tvFamiliar.setText(""+data.getTotalFamiliarNum());
            tvMaster.setText(""+ data.getTotalGraspedNum());
            tvCollectNum.setText(""+data.getTotalCollectNum());
            tvChallenge.setText(""+data.getTotalPassNum());
        }else {
            tvEnglishLevel.setText(ReciteWordUtils.getEnglishLevel(0,""));
            tvFamiliar.setText("-");
            tvMaster.setText("-");
            tvCollectNum.setText("-");
            tvChallenge.setText("-");
        }

        // Both flags come from the first book, not from bookPos. The completed-today block runs
        // second, so its label replaces "choose new book"; a book both learned and finished today
        // therefore ends with isPass true and the challenge label.
        if (this.mList.size() > 0 && this.mList.get(0) != null && this.mList.get(0).isLearned()){
            isLearned = true;
            btnStudy.setText("选择新词书");
        }else {
            isLearned = false;
            btnStudy.setText("学习词书");
        }
        if (this.mList.size() > 0 && this.mList.get(0) != null && this.mList.get(0).isCompletedToday()){
            isPass = true;
            btnStudy.setText("今天单词已全部学完,开始单词闯关");
        }else {
            isPass = false;
        }
        tvCurrentChallengeNum.setText(""+ ReciteWordUtils.getCurrentPassNum());
        Log.e("---pass",""+isPass);
        Log.e("---learn",""+isLearned);
    }

    @Override
    public void loadBookInfoComplete(List<EnglishWordStatus> list, int reciteWordType, String bookNum, int position) {
        if (position == 2)return;
        if (list != null && list.size() != 0){
            Intent intent = new Intent(mActivity, IdentifyWordActivity.class);
            // The word list is handed over through the DataHolder singleton under the "wordList"
            // key instead of as an intent extra, so IdentifyWordActivity must read it from there.
            DataHolder.getInstance().setData("wordList", list);
            intent.putExtra("bookNum",bookNum);
            intent.putExtra("reciteWordType",reciteWordType);
            // With no rows in the temporary word table, today's complete flag for this book is
            // cleared before it is read, so isComplete becomes false.
            if (GreenDaoManager.getDaoSession(mActivity).getEnglishTempWordDao().queryBuilder().list().size() == 0){
                AppStateManager.getInstance().setCompleteFlow(false,bookNum,ReciteWordUtils.getTodayDate());
            }
            if (AppStateManager.getInstance().getCompleteFlow(bookNum,ReciteWordUtils.getTodayDate())){
                intent.putExtra("isComplete",true);
            }else {
                intent.putExtra("isComplete",false);
            }
            intent.putExtra("isFromHomepage",true);
            startActivity(intent);
        }else {
            // An empty word list means nothing is left to study today, so the study button
            // switches to the challenge path.
            isPass = true;
            Toast.showToastCustomize(mActivity,"你已经学完了今天单词，去试试闯关吧");
        }
    }

    /**
     * Opens the study preparation screen, attaching the current book when one exists; it still
     * opens without a book when the list is empty.
     */
    private void toIdentifyWordPrepare(){
        EventUtils.onEvent(mActivity, "recite_wordbooks_click","首页");
        Intent intent = new Intent();
        intent.setClass(mActivity, IdentifyWordPrepareActivity.class);
        if (mList.size() != 0){
            if (mList.get(bookPos) != null){
                intent.putExtra("englishBook",mList.get(bookPos));
            }
        }
        startActivity(intent);
    }

    /**
     * Returning false disables lazy loading, so the base class loads data as soon as the fragment
     * is created rather than when the tab first becomes visible.
     */
    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
