/*
 * Lets the user pick one of four word lists before listening practice, with one pager page per
 * list and a tab row above that shows each list's size. The presenter loads the lists and returns
 * them through loadWordComplete. That method sorts the first three by the stored sort mode and
 * hands all four to setBookView, which keeps them in fields, posts one ShowWordsEvent per list to
 * the pages and fills in the counts. A RefreshWordListMessage re-sorts the kept lists and posts
 * them again. Type 4 CollectWordEvents toggle words in usedEnglishWordStatusList, which onStop
 * passes to the presenter to save unless type 20 and 30 events have left isEnter true.
 */
package com.alrelio.english.activity.recite_words.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.activity.recite_words.contract.EnglishWalkmanPrepareContract;
import com.alrelio.english.activity.recite_words.message.CollectWordEvent;
import com.alrelio.english.activity.recite_words.message.RefreshWordListMessage;
import com.alrelio.english.activity.recite_words.message.ShowWordsEvent;
import com.alrelio.english.activity.recite_words.presenter.EnglishWalkmanPreparePresenter;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.adapter.MyPageAdapter;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.coupon.tools.ScrollTabView;
import com.alrelio.english.model.recite_words.EnglishWordStatus;
import com.alrelio.english.utils.ReciteWordUtils;
import com.alrelio.english.utils.StringUtils;
import com.alrelio.english.utils.Utils;
import com.alrelio.english.view.ListenWordRuleDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * mContext and mPresenter, used below but not declared here, are inherited from NewBaseActivity.
 */
public class EnglishWalkmanPrepareActivity extends NewBaseActivity<EnglishWalkmanPrepareContract.Presenter> implements EnglishWalkmanPrepareContract.View {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.vp_words)
    ViewPager vpWords;
    /**
     * The tab views come in pairs: the one ending in Word gets a list's size as text in
     * setBookView, and the other is only recolored with it in changeTextColor.
     */
    @BindView(R.id.tv_tab_familiar_word)
    TextView tvTabFamiliarWord;
    @BindView(R.id.tv_tab_familiar)
    TextView tvTabFamiliar;
    @BindView(R.id.tv_tab_control_word)
    TextView tvTabControlWord;
    @BindView(R.id.tv_tab_control)
    TextView tvTabControl;
    @BindView(R.id.tv_tab_collect_word)
    TextView tvTabCollectWord;
    @BindView(R.id.tv_tab_collect)
    TextView tvTabCollect;
    @BindView(R.id.tv_tab_total_word)
    TextView tvTabTotalWord;
    @BindView(R.id.tv_tab_total)
    TextView tvTabTotal;
    /**
     * The four ShowWordsFragment pages built in initData; the fragment at index i sits at pager
     * position i and was given "type" i + 1.
     */
    private List<Fragment> list = new ArrayList<>();
    /**
     * Set to true by a CollectWordEvent of type 20 and back to false by type 30; while it is true,
     * onStop does not save the collected words.
     */
    private boolean isEnter;
    @BindView(R.id.tab)
    ScrollTabView tab;
    /**
     * list1 to list3 back pager pages 0 to 2 and list4 backs page 3; setBookView replaces them,
     * the refresh handler re-sorts the first three in place, and btn_start checks that the current
     * page's list is not empty.
     */
    private List<EnglishWordStatus> list1 = new ArrayList<>();
    private List<EnglishWordStatus> list2 = new ArrayList<>();
    private List<EnglishWordStatus> list3 = new ArrayList<>();
    private List<EnglishWordStatus> list_n = new ArrayList<>();
    private List<EnglishWordStatus> list4 = new ArrayList<>();
    /**
     * Words toggled by type 4 CollectWordEvents and saved in onStop; setBookView and the refresh
     * handler point it at the same object as list3, so each toggle also adds to or removes from
     * list3.
     */
    private List<EnglishWordStatus> usedEnglishWordStatusList = new ArrayList<>();
    @BindView(R.id.tv_title)
    TextView tvTitle;


    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it may write to the count view
     * directly; type values other than 4, 20 and 30 are only logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectWordEvent event) {
        Log.e("-----type1", event.type + "");
        if (event.type == 4) {
            EnglishWordStatus englishWordStatus = event.englishWordStatus;
            // contains and remove match by equals, so a second event for an equal word takes it
            // out again: with three words held and an event for one of them, the list drops to two
            // and the tab shows "2".
            if (usedEnglishWordStatusList.contains(englishWordStatus)) {
                usedEnglishWordStatusList.remove(englishWordStatus);
            } else {
                usedEnglishWordStatusList.add(englishWordStatus);
            }
            // The tab reflects this list's size, which after setBookView is also list3's size.
            tvTabCollectWord.setText(usedEnglishWordStatusList.size() + "");
        } else if (event.type == 20) {
            isEnter = true;
        } else if (event.type == 30) {
            isEnter = false;
        }
    }

    /**
     * Re-sorts the kept lists by the current sort mode and posts all four again, so the pages pick
     * up the new order. list4 is never sorted, and a mode other than 0, 1 or 2 skips sorting but
     * still posts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshWordListMessage event) {
        switch (AppStateManager.getInstance().getListenWordSort()) {
            // Mode 0 sorts ascending by getStatus(). Equal statuses compare as 0, and
            // Collections.sort is stable, so ties keep their earlier order; statuses 2, 0, 1
            // become 0, 1, 2.
            case 0:
                Collections.sort(list1, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (o1.getStatus() > o2.getStatus()) {
                            return 1;
                        } else if (o1.getStatus() == o2.getStatus()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                Collections.sort(list2, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (o1.getStatus() > o2.getStatus()) {
                            return 1;
                        } else if (o1.getStatus() == o2.getStatus()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                Collections.sort(list3, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (o1.getStatus() > o2.getStatus()) {
                            return 1;
                        } else if (o1.getStatus() == o2.getStatus()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                break;
            // Mode 1 sorts by status time: entries with a blank time go after every dated entry,
            // and two blank entries keep their relative order.
            case 1:

                Collections.sort(list1, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return 1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return -1;
                        }

                        // Both times are parsed with getDateFromString. The sign of
                        // getIntervalTime(o1, o2) alone sets the order: positive puts o1 after o2,
                        // zero keeps their order, negative puts o1 first.
                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return 1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return -1;
                    }
                });
                Collections.sort(list2, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return 1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return -1;
                        }

                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return 1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return -1;
                    }
                });
                Collections.sort(list3, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return 1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return -1;
                        }

                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return 1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return -1;
                    }
                });
                break;
            // Mode 2 uses the same tests as mode 1 with every result negated, so blank times come
            // first and dated entries run in the reverse of mode 1's order.
            case 2:

                Collections.sort(list1, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return -1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return 1;
                        }

                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return -1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return 1;
                    }
                });
                Collections.sort(list2, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return -1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return 1;
                        }

                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return -1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return 1;
                    }
                });
                Collections.sort(list3, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return -1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return 1;
                        }

                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return -1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return 1;
                    }
                });
                break;
        }
        // The second argument matches the "type" each fragment got in initData, 1 to 4 for pages 0
        // to 3.
        EventBus.getDefault().post(new ShowWordsEvent(list1, 1));
        EventBus.getDefault().post(new ShowWordsEvent(list2, 2));
        EventBus.getDefault().post(new ShowWordsEvent(list3, 3));
        EventBus.getDefault().post(new ShowWordsEvent(list4, 4));
        // Keeps the collected list tied to list3 after the refresh, as setBookView does.
        usedEnglishWordStatusList = list3;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_english_walkman_prepare;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The indicator gets the same color for both arguments, and four tabs to match the four
        // pages.
        tab.setSelectedColor(mContext.getResources().getColor(R.color.colorBgBtnStartDown),
                mContext.getResources().getColor(R.color.colorBgBtnStartDown));
        tab.setTabNum(4);

        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        float screenW = display.getWidth();
        // The indicator's left margin is a quarter of the screen width, one tab's share with four
        // tabs, divided by 3; on a 1080 px wide screen that is 270 / 3 = 90 px.
        float f = screenW * (float) 0.25 / 3;

        tab.setLeftMargin(f);
        // The adapter is given the same list object that initData fills with the four fragments.
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), list);
        vpWords.setAdapter(adapter);
        // With a limit of 4, ViewPager keeps up to four pages on each side of the current one, so
        // none of the four pages is torn down while the user swipes.
        vpWords.setOffscreenPageLimit(4);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the four pages and then asks for the words; the result arrives later in
     * loadWordComplete.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is bound to this activity before loadWord is called on mPresenter below.
        new EnglishWalkmanPreparePresenter().setView(this, this);
        // i runs from 1 to 4, so the page at position 0 gets type 1 and position 3 gets type 4,
        // matching the ShowWordsEvent types.
        for (int i = 1; i < 5; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", i);
            // "showType" 4 and "isCanUsed" true are passed unchanged to every page;
            // ShowWordsFragment decides what they mean.
            bundle.putInt("showType", 4);
            bundle.putBoolean("isCanUsed", true);
            ShowWordsFragment familiarFragment = ShowWordsFragment.newInstance();
            familiarFragment.setArguments(bundle);
            list.add(familiarFragment);
        }
        // The lists come back through loadWordComplete, which sorts them and fills the pages and
        // counts.
        mPresenter.loadWord();
    }

    @Override
    protected void initEvent() {
        // Keeps the tab indicator and the highlighted tab in step with the pager while it moves.
        vpWords.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the page at the left edge and positionOffset is how far, from 0 to
                // 1, the pager has moved toward the next page, so the indicator slides with the
                // finger.
                tab.setOffset(position, positionOffset);
                // The highlight follows position, which stays on the left page until the next page
                // fully reaches the left edge; when swiping from page 0 to 1, tab 0 stays
                // highlighted until the swipe settles.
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

    /**
     * Each tab row moves the pager and recolors at once instead of waiting for scroll callbacks;
     * the title opens the rules dialog, the close icon finishes, and the start button opens the
     * listening screen.
     */
    @OnClick({R.id.ll_familiar_word, R.id.tv_title, R.id.ll_collect_word, R.id.ll_control_word, R.id.ll_total_word, R.id.iv_close, R.id.btn_start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                new ListenWordRuleDialog(this).show();
                break;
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
            case R.id.ll_total_word:
                vpWords.setCurrentItem(3);
                changeTextColor(3);
                break;
            case R.id.iv_close:
                finish();
                break;
            // Starts only when the list behind the current page has words, for example page 2 with
            // a non-empty list3; otherwise it shows a toast.
            case R.id.btn_start:
                if (vpWords.getCurrentItem() == 0 && list1.size() > 0) {
                    toEnglishWalkMan(0);
                } else if (vpWords.getCurrentItem() == 1 && list2.size() > 0) {
                    toEnglishWalkMan(1);
                } else if (vpWords.getCurrentItem() == 2 && list3.size() > 0) {
                    toEnglishWalkMan(2);
                } else if (vpWords.getCurrentItem() == 3 && list4.size() > 0) {
                    toEnglishWalkMan(3);
                } else {
                    // Reached for an empty list on the current page, and also for any page index
                    // outside 0 to 3.
                    Utils.showToast(EnglishWalkmanPrepareActivity.this, "先学习词书再来听单词吧!");
                }
                break;
        }
    }

    /**
     * Only the pager position, 0 to 3 rather than the fragment type 1 to 4, is put in the "type"
     * extra; the lists themselves are not placed in the intent.
     */
    private void toEnglishWalkMan(int type) {
        Intent intent = new Intent(EnglishWalkmanPrepareActivity.this, EnglishWalkmanActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    /**
     * Sorts the presenter's lists in place with the same three sort modes as the refresh handler,
     * then hands them to setBookView, so the sorted objects become the activity's fields. list4 is
     * passed through unsorted.
     */
    @Override
    public void loadWordComplete(List<EnglishWordStatus> list1, List<EnglishWordStatus> list2, List<EnglishWordStatus> list3, List<EnglishWordStatus> list4) {
        // An unknown sort mode falls through the switch, and the lists go to setBookView in the
        // order they arrived.
        switch (AppStateManager.getInstance().getListenWordSort()) {
            case 0:
                Collections.sort(list1, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (o1.getStatus() > o2.getStatus()) {
                            return 1;
                        } else if (o1.getStatus() == o2.getStatus()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                Collections.sort(list2, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (o1.getStatus() > o2.getStatus()) {
                            return 1;
                        } else if (o1.getStatus() == o2.getStatus()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                Collections.sort(list3, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (o1.getStatus() > o2.getStatus()) {
                            return 1;
                        } else if (o1.getStatus() == o2.getStatus()) {
                            return 0;
                        }
                        return -1;
                    }
                });
                break;
            case 1:

                Collections.sort(list1, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return 1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return -1;
                        }

                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return 1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return -1;
                    }
                });
                Collections.sort(list2, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return 1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return -1;
                        }

                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return 1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return -1;
                    }
                });
                Collections.sort(list3, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return 1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return -1;
                        }

                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return 1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return -1;
                    }
                });
                break;
            case 2:

                Collections.sort(list1, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return -1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return 1;
                        }

                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return -1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return 1;
                    }
                });
                Collections.sort(list2, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return -1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return 1;
                        }

                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return -1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return 1;
                    }
                });
                Collections.sort(list3, new Comparator<EnglishWordStatus>() {
                    @Override
                    public int compare(EnglishWordStatus o1, EnglishWordStatus o2) {
                        if (StringUtils.isBlank(o1.getStatusTime()) && StringUtils.isBlank(o2.getStatusTime())) {
                            return 0;
                        } else if (StringUtils.isBlank(o1.getStatusTime())) {
                            return -1;
                        } else if (StringUtils.isBlank(o2.getStatusTime())) {
                            return 1;
                        }

                        int differentDays = ReciteWordUtils.getIntervalTime(ReciteWordUtils.getDateFromString(o1.getStatusTime()), ReciteWordUtils.getDateFromString(o2.getStatusTime()));

                        if (differentDays > 0) {
                            return -1;
                        } else if (differentDays == 0) {
                            return 0;
                        }

                        return 1;
                    }
                });
                break;
        }

        // Stores, posts and counts the lists only after they are sorted, so the first posted order
        // already follows the chosen mode.
        setBookView(list1, list2, list3, list4);
    }

    /**
     * Gives the tab pair at position the first color and every other pair the second. Any value
     * other than 0, 1 or 2, including one above 3, lands in the last branch and highlights the
     * total tab; position 2 highlights the collect pair.
     */
    private void changeTextColor(int position) {
        if (position == 0) {
            tvTabFamiliarWord.setTextColor(Color.parseColor("#323232"));
            tvTabFamiliar.setTextColor(Color.parseColor("#323232"));
            tvTabControlWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabControl.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabCollectWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabCollect.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabTotalWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabTotal.setTextColor(Color.parseColor("#ABB2BB"));
        } else if (position == 1) {
            tvTabFamiliarWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabFamiliar.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabControlWord.setTextColor(Color.parseColor("#323232"));
            tvTabControl.setTextColor(Color.parseColor("#323232"));
            tvTabCollectWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabCollect.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabTotalWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabTotal.setTextColor(Color.parseColor("#ABB2BB"));
        } else if (position == 2) {
            tvTabFamiliarWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabFamiliar.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabControlWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabControl.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabCollectWord.setTextColor(Color.parseColor("#323232"));
            tvTabCollect.setTextColor(Color.parseColor("#323232"));
            tvTabTotalWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabTotal.setTextColor(Color.parseColor("#ABB2BB"));
        } else {
            tvTabFamiliarWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabFamiliar.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabControlWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabControl.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabCollectWord.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabCollect.setTextColor(Color.parseColor("#ABB2BB"));
            tvTabTotalWord.setTextColor(Color.parseColor("#323232"));
            tvTabTotal.setTextColor(Color.parseColor("#323232"));
        }
    }

    /**
     * Replaces the four fields with the given lists, sends each one to its page, binds the
     * collected list to list3, and writes the four counts into the tab views.
     */
    private void setBookView(List<EnglishWordStatus> list1, List<EnglishWordStatus> list2, List<EnglishWordStatus> list3, List<EnglishWordStatus> list4) {
        this.list1 = list1;
        this.list2 = list2;
        this.list3 = list3;
        this.list4 = list4;

        // The posts use the parameters, which are the same objects just stored in the fields.
        EventBus.getDefault().post(new ShowWordsEvent(list1, 1));
        EventBus.getDefault().post(new ShowWordsEvent(list2, 2));
        EventBus.getDefault().post(new ShowWordsEvent(list3, 3));
        EventBus.getDefault().post(new ShowWordsEvent(list4, 4));
        // From here on, toggling a word through CollectWordEvent changes list3 as well.
        usedEnglishWordStatusList = list3;
        // The counts are taken once here; later toggles update only the collect count, in the
        // event handler.
        int familiarWordCount = list1.size();
        int reviewWordCount = list2.size();
        int collectWordCount = list3.size();
        int totalWordCount = list4.size();

        tvTabFamiliarWord.setText(familiarWordCount + "");
        tvTabControlWord.setText(reviewWordCount + "");
        tvTabCollectWord.setText(collectWordCount + "");
        tvTabTotalWord.setText(totalWordCount + "");
        // When the first list is empty, the screen opens on the total page instead; counts of 0,
        // 5, 2 and 40 select page 3 and highlight the total tab.
        if (familiarWordCount == 0) {
            vpWords.setCurrentItem(3);
            changeTextColor(3);
        }

    }

    /**
     * Saving runs on each onStop rather than on a button press, so leaving the screen or opening
     * another activity both trigger it.
     */
    @Override
    protected void onStop() {
        super.onStop();
        // An empty list skips the save, so removing every collected word does not call the
        // presenter, and the save is also skipped while isEnter is true.
        if (usedEnglishWordStatusList.size() > 0 && !isEnter) {
            mPresenter.saveCollectWords(usedEnglishWordStatusList);
        }
    }

}
