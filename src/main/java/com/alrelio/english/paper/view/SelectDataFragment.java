/*
 * Shows one PaperDetailFragment per Document passed in the arguments under "documentList", in a
 * ViewPager linked to a TabLayout. Whenever a page is selected, it posts a ClickDataEvent on the
 * default EventBus with the page index, the constant 1 and that document's id. initData fills the
 * document and fragment lists, initView hands both lists to the adapter, and initEvent attaches
 * the page listener. Because initData replaces documentList with a new list object, it must run
 * before initView so that the adapter and the listener see the same list.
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

//试卷
public class SelectDataFragment extends BaseFragment {


    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp_data)
    ViewPager vpData;

    /**
     * The listener reads this field at callback time, so it uses whatever list initData last
     * assigned.
     */
    private List<Document> documentList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();

    private MyFragmentAdapter myFragmentAdapter;

    public static SelectDataFragment newInstance() {
        Bundle args = new Bundle();
        SelectDataFragment fragment = new SelectDataFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initEvent() {
        vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int selected) {
                    // The index is valid for documentList because initData adds exactly one
                    // fragment per document, in the same order.
                    EventBus.getDefault().post(new ClickDataEvent(selected, 1, documentList.get(selected).getDocumentId()));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void initView() {
        myFragmentAdapter = new MyFragmentAdapter(getChildFragmentManager(), fragmentList, documentList);
        vpData.setAdapter(myFragmentAdapter);
        tab.setupWithViewPager(vpData);
        // onPageSelected does not fire for the page shown first, so page 0 is announced here after
        // 500 ms. Nothing is announced for an empty documentList.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!documentList.isEmpty()) {
                    EventBus.getDefault().post(new ClickDataEvent(0, 1, documentList.get(0).getDocumentId()));
                }
            }
        }, 500);
    }

    @Override
    protected void initData() {
        // Callers must put a parcelable list under "documentList" into the arguments; newInstance
        // leaves the Bundle empty, and a missing key yields null here.
        documentList = getArguments().getParcelableArrayList("documentList");
        for (int i = 0; i < documentList.size(); i++) {
            // The second argument is the page position, so fragment i matches document i.
            fragmentList.add(PaperDetailFragment.newInstance(1, i));
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_select_data;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

}
