/*
 * Shows one word book's card, its four word lists and the button that starts today's batch, and
 * delegates data work to IdentifyWordPreparePresenter. initData builds four ShowWordsFragment
 * pages and asks the presenter to load the book's words. loadBookWordCompleted hides the loading
 * overlay, posts each list as a ShowWordsEvent of type 1 to 4, and fills the counts and the
 * progress bar. The start button asks the presenter for today's words, and extractWordComplete
 * opens IdentifyWordActivity with them. Collect toggles arrive as CollectWordEvent type 3 and are
 * collected until onStop passes them to the presenter to save. A WordFinishEvent reloads the
 * lists.
 */
package com.alrelio.english.activity.recite_words.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.contract.IdentifyWordPrepareContract;
import com.alrelio.english.activity.recite_words.manager.GreenDaoManager;
import com.alrelio.english.activity.recite_words.message.CollectWordEvent;
import com.alrelio.english.activity.recite_words.message.ShowWordsEvent;
import com.alrelio.english.activity.recite_words.message.WordFinishEvent;
import com.alrelio.english.activity.recite_words.presenter.IdentifyWordPreparePresenter;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.adapter.MyPageAdapter;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.coupon.tools.ScrollTabView;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.model.recite_words.DataHolder;
import com.alrelio.english.model.recite_words.EnglishBookStatus;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.utils.EventUtils;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.RectProgressView;
import com.alrelio.english.view.TopBarView;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 词书详情: the book card with its progress, the four word lists (stranger, familiar, grasped,
 * collected) as pager tabs, and the button that starts today's batch of this book. Extra:
 * englishBook (EnglishBookStatus, may be absent).
 */
public class IdentifyWordPrepareActivity extends NewBaseActivity<IdentifyWordPrepareContract.Presenter> implements IdentifyWordPrepareContract.View {
    /**
     * Filled through ButterKnife from the ids in the annotations, which is why these fields are
     * not private.
     */
    @BindView(R.id.vp_words)
    ViewPager vpWords;
    @BindView(R.id.tab)
    ScrollTabView tab;
    @BindView(R.id.top_bar)
    TopBarView topBar;
    @BindView(R.id.iv_load)
    ImageView ivLoad;
    @BindView(R.id.rl_load)
    RelativeLayout rlLoad;
    @BindView(R.id.iv_word_book)
    ImageView ivWordBook;
    @BindView(R.id.tv_word_book_title)
    TextView tvWordBookTitle;
    @BindView(R.id.tv_word_book_num)
    TextView tvWordBookNum;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.sb_word_book)
    RectProgressView sbWordBook;
    @BindView(R.id.tv_grasp_num)
    TextView tvGraspNum;
    @BindView(R.id.tv_familiar_num)
    TextView tvFamiliarNum;
    @BindView(R.id.tv_stranger_num)
    TextView tvStrangerNum;
    @BindView(R.id.tv_tab_stranger_num)
    TextView tvTabStrangerNum;
    @BindView(R.id.tv_tab_familiar_word)
    TextView tvTabFamiliarWord;
    @BindView(R.id.tv_tab_control_word)
    TextView tvTabControlWord;
    @BindView(R.id.tv_tab_collect_word)
    TextView tvTabCollectWord;
    @BindView(R.id.btn_update_vip)
    Button btnUpdateVip;
    @BindView(R.id.btn_purchased_book)
    Button btnPurchasedBook;
    @BindView(R.id.btn_start_study)
    Button btnStartStudy;

    /**
     * Pager pages in order; the page at index i shows the list of type i + 1.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Null when the intent has no englishBook. extractWordComplete reads it without a check and
     * relies on the start button's check made before extractWord.
     */
    private EnglishBookStatus englishBook;
    /** Words whose collect flag was toggled here; saved in onStop. */
    private List<EnglishWordStatus> usedEnglishWordStatusList = new ArrayList<>();
    /** Set by CollectWordEvent 20 and cleared by 30 while the explanation screen is open. */
    private boolean isEnter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectWordEvent event) {
        // Removing before adding keeps one entry per word, as EnglishWordStatus equality decides,
        // and that entry holds the latest object. A word toggled on and then off is saved once,
        // with its final state.
        if (event.type == 3) {
            EnglishWordStatus englishWordStatus = event.englishWordStatus;
            if (usedEnglishWordStatusList.contains(englishWordStatus)) {
                usedEnglishWordStatusList.remove(englishWordStatus);
            }
            usedEnglishWordStatusList.add(englishWordStatus);
        } else if (event.type == 20) {
            isEnter = true;
        } else if (event.type == 30) {
            isEnter = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(WordFinishEvent event) {
        // A new presenter is attached before the reload. Nothing loads when no book was passed.
        new IdentifyWordPreparePresenter().setView(this, this);
        if (englishBook == null) {
            return;
        }
        mPresenter.loadBookWord(englishBook.getNumber());
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_identify_word_prepare;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topBar.setTitle("词书详情");
        tab.setSelectedColor(getResources().getColor(R.color.colorBgBtnStartDown), getResources().getColor(R.color.colorBgBtnStartDown));
        // Four tabs. The left margin is a third of a quarter of the screen width: on a 1080-pixel
        // screen, 1080 × 0.25 / 3 = 90 pixels.
        tab.setTabNum(4);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        float screenW = wm.getDefaultDisplay().getWidth();
        tab.setLeftMargin(screenW * (float) 0.25 / 3);
        btnPurchasedBook.setVisibility(View.GONE);
        // Highlights the first tab before any data or scroll arrives.
        changeTextColor(0);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        englishBook = (EnglishBookStatus) getIntent().getSerializableExtra("englishBook");
        new IdentifyWordPreparePresenter().setView(this, this);
        // Pages 0 to 3 show the lists of types 1 to 4.
        for (int i = 1; i < 5; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            bundle.putInt("showType", 3);
            bundle.putBoolean("isCanUsed", true);
            ShowWordsFragment showWordsFragment = ShowWordsFragment.newInstance();
            showWordsFragment.setArguments(bundle);
            list.add(showWordsFragment);
        }
        vpWords.setAdapter(new MyPageAdapter(getSupportFragmentManager(), list));
        // With a limit of 4 and only 4 pages, every page stays alive rather than being destroyed
        // when off screen.
        vpWords.setOffscreenPageLimit(4);

        if (englishBook != null) {
            // The icon is a drawable looked up by the resource name stored in the book.
            Glide.with(this).load(Utils.getDrawableResIdByName(this, englishBook.getMainIcon())).into(ivWordBook);
            tvWordBookTitle.setText(englishBook.getTitle());
            tvWordBookNum.setText("共" + englishBook.getWordCount() + "个词汇");
            // Practice times count completed runs, so 0 shows "第1次练习".
            tvPractice.setText("第" + (englishBook.getPracticeTimes() + 1) + "次练习");
            // A price of 9999 marks a VIP-only book, as in the book lists.
            boolean vipOnly = englishBook.getPrice() != null && englishBook.getPrice() == 9999;
            boolean isVip = AppStateManager.getInstance().isVip() || AppStateManager.getInstance().isExperienceVip();
            // The upgrade button shows only for a VIP-only book when the user has neither VIP nor
            // experience VIP.
            btnUpdateVip.setVisibility(vipOnly && !isVip ? View.VISIBLE : View.GONE);
            // The loading overlay stays up until loadBookWordCompleted hides it.
            rlLoad.setVisibility(View.VISIBLE);
            mPresenter.loadBookWord(englishBook.getNumber());
        } else {
            // Without a book there is nothing to load or buy, so the overlay and the upgrade
            // button are hidden.
            btnUpdateVip.setVisibility(View.GONE);
            rlLoad.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {
        topBar.setOnCloseClickListener(new TopBarView.onCloseClickListener() {
            @Override
            public void click() {
                finish();
            }
        });
        vpWords.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Both the indicator and the highlight follow the finger. position is the left
                // page of the swipe, so the highlight switches once the scroll crosses into the
                // next page.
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
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping a count row jumps the pager and sets the highlight at once, without waiting
            // for scroll callbacks.
            case R.id.ll_stranger_word:
                vpWords.setCurrentItem(0);
                changeTextColor(0);
                break;
            case R.id.ll_familiar_word:
                vpWords.setCurrentItem(1);
                changeTextColor(1);
                break;
            case R.id.ll_control_word:
                vpWords.setCurrentItem(2);
                changeTextColor(2);
                break;
            case R.id.ll_collect_word:
                vpWords.setCurrentItem(3);
                changeTextColor(3);
                break;
            case R.id.btn_update_vip:
                // Two analytics events are logged, then the VIP page opens with "chooseBook" as
                // its source.
                EventUtils.onEvent(this, "vip_entrance", "词书详情升级按钮进入");
                EventUtils.onEvent(this, "vip_wordbook_count", "词书详情升级按钮进入");
                CouponUtils.toVip("chooseBook", this);
                break;
            case R.id.btn_purchased_book:
                if (englishBook != null) {
                    EventUtils.onEvent(this, "wordbooks_purchase_click", "词书详情购买");
                    ReciteWordUtils.showPurchasedDialog(this, englishBook);
                }
                break;
            case R.id.btn_start_study:
                if (englishBook == null) {
                    Utils.showToast(this, "请先选择词书");
                    break;
                }
                EventUtils.onEvent(this, "recite_recitewordsbtn_click", "词书详情");
                mPresenter.extractWord();
                break;
            default:
                break;
        }
    }

    private void changeTextColor(int position) {
        // Index order matches the pager pages. A position outside 0 to 3 leaves every tab grey.
        TextView[] tabs = {tvTabStrangerNum, tvTabFamiliarWord, tvTabControlWord, tvTabCollectWord};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(Color.parseColor(i == position ? "#323232" : "#ABB2BB"));
        }
    }

    @Override
    public void loadBookWordCompleted(List<EnglishWordStatus> one, List<EnglishWordStatus> two, List<EnglishWordStatus> three, List<EnglishWordStatus> four) {
        rlLoad.setVisibility(View.GONE);
        // Posted in type order 1 to 4, matching the type each page received in initData.
        EventBus.getDefault().post(new ShowWordsEvent(one, 1));
        EventBus.getDefault().post(new ShowWordsEvent(two, 2));
        EventBus.getDefault().post(new ShowWordsEvent(three, 3));
        EventBus.getDefault().post(new ShowWordsEvent(four, 4));
        tvTabStrangerNum.setText(one.size() + "");
        tvTabFamiliarWord.setText(two.size() + "");
        tvTabControlWord.setText(three.size() + "");
        tvTabCollectWord.setText(four.size() + "");
        tvStrangerNum.setText("陌生" + one.size() + "个");
        tvFamiliarNum.setText("熟悉" + two.size() + "个");
        tvGraspNum.setText("掌握" + three.size() + "个");
        // Grasped words fill the bar, familiar ones follow them, in percent of the book.
        int total = one.size() + two.size() + three.size();
        if (total > 0) {
            sbWordBook.setProgress(three.size() * 100 / total, two.size() * 100 / total);
        }
    }

    @Override
    public void extractWordComplete(List<EnglishWordStatus> wordList, int reciteWordType) {
        // A null or empty batch means nothing is left for today; the toast shows and the screen
        // stays.
        if (wordList == null || wordList.size() == 0) {
            Utils.showToast(this, "你已经学完了今天单词，去试试闯关吧");
            return;
        }
        String bookNum = englishBook.getNumber();
        // Same hand-off as the home page: the list goes through DataHolder, the rest as extras.
        DataHolder.getInstance().setData("wordList", new ArrayList<>(wordList));
        Intent intent = new Intent(this, IdentifyWordActivity.class);
        intent.putExtra("bookNum", bookNum);
        intent.putExtra("reciteWordType", reciteWordType);
        // When the temp word table is empty, the complete-flow flag for this book and today is
        // reset to false before it is read and passed as isComplete.
        if (GreenDaoManager.getDaoSession(this).getEnglishTempWordDao().queryBuilder().list().size() == 0) {
            AppStateManager.getInstance().setCompleteFlow(false, bookNum, ReciteWordUtils.getTodayDate());
        }
        intent.putExtra("isComplete", AppStateManager.getInstance().getCompleteFlow(bookNum, ReciteWordUtils.getTodayDate()));
        intent.putExtra("isFromHomepage", false);
        startActivity(intent);
    }

    @Override
    public void saveCollectWordsComplete() {
        // Emptied once the save is done, so the next onStop does not save the same words again.
        usedEnglishWordStatusList.clear();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Saves only when something was toggled and the explanation screen is not open, as isEnter
        // records.
        if (usedEnglishWordStatusList.size() > 0 && !isEnter) {
            mPresenter.saveCollectWords(usedEnglishWordStatusList);
        }
    }
}
