/*
 * Shows a practice screen for reading and cloze papers: it loads the paper list through
 * ReadPaperJsonUtil, splits it by type, displays done counts and progress bars, and hosts a
 * two-page ViewPager where page 0 is reading and page 1 is cloze. Tab taps move the pager, and
 * onPageSelected keeps the tab highlight and isReading in step with the page shown. A paper counts
 * as done when SpUtil holds a score other than -1 for its id, and the combined percentage is
 * posted as a SheetProgress event. The fragment stays registered on EventBus from onCreate to
 * onDestroy; buy-VIP, login and logout events refresh whether the VIP button is shown.
 */
package com.alrelio.english.fragment;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;
import com.alrelio.english.adapter.TabPaperUpdateAdapter;
import com.alrelio.english.base.BaseFragment;
import com.alrelio.english.config.AppStateManager;
import com.alrelio.english.coupon.bean.LogLoginOut;
import com.alrelio.english.coupon.utils.CouponUtils;
import com.alrelio.english.databinding.FragmentTrueExerciseBinding;
import com.alrelio.english.handler.BuyVipEvent;
import com.alrelio.english.handler.LoginStateEvent;
import com.alrelio.english.model.ProfileModel;
import com.alrelio.english.sheets.eventBusBean.SheetProgress;
import com.alrelio.english.sheets.fragment.ClozeListFragment;
import com.alrelio.english.sheets.fragment.ReadingListFragment;
import com.alrelio.english.sheets.model.EnglishPaper;
import com.alrelio.english.sheets.util.ReadPaperJsonUtil;
import com.alrelio.english.sheets.util.SpUtil;
import com.alrelio.english.utils.EventUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TrueExerciseFragment extends BaseFragment<FragmentTrueExerciseBinding> implements ViewPager.OnPageChangeListener {
    /**
     * Holds every loaded paper; readingList and clozeList are rebuilt from it by sorting(), and
     * papers of any other type appear in neither.
     */
    private List<EnglishPaper> list;
    private List<EnglishPaper> readingList;
    private List<EnglishPaper> clozeList;
    ReadingListFragment readingListFragment;
    ClozeListFragment clozeListFragment;
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Starts true so the first screen shows the reading page; only selectButton changes it, and
     * the VIP button reads it to choose its analytics label.
     */
    private boolean isReading = true;
    private TabPaperUpdateAdapter tabPagerAdapter;


    /**
     * Runs on the main thread because setParameter changes view visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(BuyVipEvent event) {
        setParameter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LoginStateEvent event) {
        setParameter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(LogLoginOut event) {
        setParameter();
    }

    /**
     * initRecycler loads the data and builds the pager before the listeners are attached; the
     * explicit selectButton sets the tab highlight directly instead of waiting for a page-change
     * callback.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initRecycler();
        initEvent();
        setParameter();
        if (isReading) {
            selectButton(0);
        } else {
            selectButton(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription spans the fragment's whole
        // lifetime rather than a single view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counting again on every resume lets scores saved on another screen show up when the user
        // comes back.
        showPaperDoneNum();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_true_exercise;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initFragment() {
        // Clearing first keeps a repeat call from adding a second pair of pages.
        fragmentList.clear();
        readingListFragment = new ReadingListFragment();
        fragmentList.add(readingListFragment);
        clozeListFragment = new ClozeListFragment();
        fragmentList.add(clozeListFragment);

        // The child fragment manager nests both list pages inside this fragment.
        tabPagerAdapter = new TabPaperUpdateAdapter(getChildFragmentManager(), fragmentList);
        getBinding().vpSheetList.addOnPageChangeListener(this);
        // A limit equal to the page count, 2 here, keeps both list fragments alive while the other
        // page is shown.
        getBinding().vpSheetList.setOffscreenPageLimit(fragmentList.size());
        getBinding().vpSheetList.setAdapter(tabPagerAdapter);
        if (isReading) {
            getBinding().vpSheetList.setCurrentItem(0);
        } else {
            getBinding().vpSheetList.setCurrentItem(1);
        }

    }


    private void initRecycler() {
        list = new ArrayList<>();
        readingList = new ArrayList<>();
        clozeList = new ArrayList<>();
        // Only a non-empty result is appended; sorting, counting and building the pager follow in
        // that order because the counts depend on the sorted lists.
        if (ReadPaperJsonUtil.readJson(getActivity()).size() > 0) {
            list.addAll(ReadPaperJsonUtil.readJson(getActivity()));
        }
        sorting();
        showPaperDoneNum();
        initFragment();


    }


    private void initEvent() {

        // The banner tap only logs an analytics event.
        getBinding().rl1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(getActivity(), "sheet_indexbanner_clicks", "点击次数");
            }
        });


        getBinding().tvClozeTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(getActivity(), "sheet_indextab_clicks", "完形填空");
                // Only moves the pager; the tab highlight follows through onPageSelected.
                getBinding().vpSheetList.setCurrentItem(1);
            }
        });

        getBinding().tvReading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventUtils.onEvent(getActivity(), "sheet_indextab_clicks", "阅读理解");
                getBinding().vpSheetList.setCurrentItem(0);
            }
        });


        getBinding().tvJoinVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user goes to the VIP purchase flow after an analytics event labelled
                // with the tab currently shown; a logged-out user goes to login instead.
                if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
                    if (isReading) {
                        EventUtils.onEvent(getActivity(), "sheet_vip_clicks", "阅读理解列表底部按钮");
                    } else {
                        EventUtils.onEvent(getActivity(), "sheet_vip_clicks", "完形填空列表底部按钮");
                    }
                    CouponUtils.toVip("default", getActivity());
                } else {
                    ProfileModel.getInstance().toLogin(getActivity());
                }
            }
        });
    }

    private void setParameter() {
        // The button is hidden only when the user is both logged in and VIP; every other
        // combination shows it.
        if (AppStateManager.getInstance().getLoginStatus().isStatus() && AppStateManager.getInstance().isVip()) {
            getBinding().tvJoinVip.setVisibility(View.GONE);
        } else {
            getBinding().tvJoinVip.setVisibility(View.VISIBLE);
        }
    }


    private void selectButton(int i) {
        // 0 selects reading; any other value selects cloze, matching the two pager positions.
        if (i == 0) {
            isReading = true;
            getBinding().tvReading.setSelected(true);
            getBinding().readingLine.setSelected(true);
            getBinding().tvClozeTest.setSelected(false);
            getBinding().clozeTestLine.setSelected(false);
        } else {
            isReading = false;
            getBinding().tvReading.setSelected(false);
            getBinding().readingLine.setSelected(false);
            getBinding().tvClozeTest.setSelected(true);
            getBinding().clozeTestLine.setSelected(true);
        }
    }


    /**
     * Both lists are cleared first so that running this again does not duplicate papers.
     */
    private void sorting() {
        clozeList.clear();
        readingList.clear();
        if (list.size() > 0) {
            for (EnglishPaper paperBean : list) {
                // A switch on a String throws NullPointerException if getType returns null; types
                // other than the two listed are skipped.
                switch (paperBean.getType()) {
                    case "Cloze":
                        clozeList.add(paperBean);
                        break;
                    case "Reading":
                        readingList.add(paperBean);
                        break;
                }
            }
        }
    }


    /**
     * 显示各板块试卷完成数
     */
    private void showPaperDoneNum() {
        // Done counts are shown only for a logged-in VIP, and anyone else sees 0 over the total;
        // the posted overall percentage always uses the counted values, so a logged-in non-VIP
        // still sends real progress.
        int periodDoneNum = countDoneReading();
        int clozeDoneNum = countClozeDone();
        if (AppStateManager.getInstance().getLoginStatus().isStatus()
                && AppStateManager.getInstance().isVip()) {
            getBinding().tvReadingDoneNum.setText(periodDoneNum + "/" + readingList.size());
            getBinding().tvClozeDoneNum.setText(clozeDoneNum + "/" + clozeList.size());
            // Integer percentage with a guard against an empty list: 3 of 8 reading papers done
            // gives 300 / 8 = 37.
            getBinding().pbReading.setProgress(readingList.size() > 0 ? (periodDoneNum * 100 / readingList.size()) : 0);
            getBinding().pbCloze.setProgress(clozeList.size() > 0 ? (clozeDoneNum * 100 / clozeList.size()) : 0);
        } else {
            getBinding().tvReadingDoneNum.setText("0/" + readingList.size());
            getBinding().tvClozeDoneNum.setText("0/" + clozeList.size());
            getBinding().pbReading.setProgress(0);
            getBinding().pbCloze.setProgress(0);
        }
        SheetProgress sp = new SheetProgress();
        int total = readingList.size() + clozeList.size();
        // Combines both kinds: reading 3 of 8 and cloze 1 of 4 give (3 + 1) * 100 / 12 = 33; with
        // no papers at all it posts 0.
        sp.setAllProgress(total > 0 ? (periodDoneNum + clozeDoneNum) * 100 / total : 0);
        EventBus.getDefault().post(sp);
    }


    /**
     * Starts from the list size and subtracts each paper whose stored score is -1: 5 cloze papers
     * with 2 unscored give 3; a logged-out user always gets 0.
     */
    private int countClozeDone() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            int doneNum = clozeList.size();
            for (EnglishPaper paperBean : clozeList) {
                if (SpUtil.getInstance(getActivity()).getPaperScore(paperBean.getPaperId()) == -1) {
                    doneNum--;
                }
            }
            return doneNum;
        }
        return 0;
    }

    /**
     * Same count as countClozeDone, applied to the reading papers.
     */
    private int countDoneReading() {
        if (AppStateManager.getInstance().getLoginStatus().isStatus()) {
            int doneNum = readingList.size();
            for (EnglishPaper paperBean : readingList) {
                if (SpUtil.getInstance(getActivity()).getPaperScore(paperBean.getPaperId()) == -1) {
                    doneNum--;
                }
            }
            return doneNum;
        }
        return 0;
    }


    /**
     * Reads papers.json from the assets, parses it, and converts the array under "data" into
     * EnglishPaper objects appended to list; any failure is logged and leaves list unchanged.
     */
    private void readJson() {
        try {
            String json = getJson("papers.json", getActivity());
            JSONObject jsonObject = new JSONObject(json);
            Type listType = new TypeToken<List<EnglishPaper>>() {
            }.getType();
            List<EnglishPaper> data = new Gson().fromJson(jsonObject.get("data").toString(), listType);
            list.addAll(data);
        } catch (Exception e) {
            Log.e("expection1111", e.toString());
        }
    }

    /**
     * Returns the concatenated lines of an asset file; an IOException is printed and whatever had
     * been read by then, possibly an empty string, is returned.
     */
    public String getJson(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine strips line breaks and none are added back, so the lines are joined
                    // directly; this is harmless for JSON but would merge text lines.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs for swipes and for tab taps alike, so the highlight and isReading always follow the
        // visible page.
        selectButton(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
