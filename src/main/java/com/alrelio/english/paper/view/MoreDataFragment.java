/*
 * Shows the "more" document list as tabs over a ViewPager, with one PaperDetailFragment per
 * document. Each time a page becomes current it posts a ClickDataEvent on EventBus carrying the
 * page index and the document's id. initData builds the pages from the "documentList" argument,
 * initView attaches the adapter and tabs, and initEvent adds the page listener. The fragment and
 * document lists are shared with the adapter.
 */
package com.alrelio.english.paper.view;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alrelio.english.R;
import com.alrelio.english.bean.Document;
import com.alrelio.english.coupon.base.BaseFragment;
import com.alrelio.english.paper.adapter.MyFragmentAdapter;
import com.alrelio.english.paper.msg.ClickDataEvent;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MoreDataFragment extends BaseFragment {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp_data)
    ViewPager vpData;
    /**
     * Passed to MyFragmentAdapter, so the adapter's pages follow this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private MyFragmentAdapter myFragmentAdapter;
    /**
     * initData replaces this empty list, and the adapter receives whichever list exists when
     * initView runs, so the two only match if initData runs first.
     */
    private List<Document> documentList = new ArrayList<>();

    /**
     * Creates an empty arguments bundle; the caller must put the "documentList" entry, as
     * PaperActivity does.
     */
    public static MoreDataFragment newInstance() {
        Bundle args = new Bundle();
        MoreDataFragment fragment = new MoreDataFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected boolean isLazyLoad() {
        return false;
    }
    @Override
    protected void initView() {
        myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), fragmentList,documentList);
        vpData.setAdapter(myFragmentAdapter);
        tab.setupWithViewPager(vpData);
        // After 500 ms the first document is announced, because onPageSelected does not fire for
        // the initial page. Nothing is announced for an empty list.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (!documentList.isEmpty()) {
                    EventBus.getDefault().post(new ClickDataEvent(0,2,documentList.get(0).getDocumentId()));
                }
            }
        }, 500);
    }

    @Override
    protected void initData() {
        documentList =  getArguments().getParcelableArrayList("documentList");
        for (int i = 0; i < documentList.size(); i++) {
            // Page i gets source 2 and index i; for example, three documents give (2,0), (2,1) and
            // (2,2).
            fragmentList.add(PaperDetailFragment.newInstance(2,i));
        }
    }

    @Override
    protected void initEvent() {
        vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event carries the position, the same constant 2 used for these pages, and
                // the id of the document at that position.
                EventBus.getDefault().post(new ClickDataEvent(position,2,documentList.get(position).getDocumentId()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_more_data;
    }
}
