/*
 * Screen with two pages in a ViewPager: a chosen-document list and a more-document list, both
 * filled from one presenter request. initData links a PaperPresenter to this view and asks it for
 * documents. getDocumentSuccess then builds a SelectDataFragment and a MoreDataFragment from the
 * chosen and more lists and appends them to the adapter's list. An online switch selects which of
 * two header layouts is visible, and the page listener recolors the two header tabs.
 */
package com.alrelio.english.paper.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.bean.DocumentEntity;
import com.alrelio.english.coupon.adapter.MyPageAdapter;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.paper.contract.PaperContract;
import com.alrelio.english.paper.presenter.PaperPresenter;
import com.alrelio.english.utils.StatusBarUtils;
import com.kb.onlineparamlibrary.utils.OnlineParamUtil;

import java.util.ArrayList;
import java.util.List;

public class PaperActivity extends NewBaseActivity<PaperContract.presenter> implements PaperContract.view {
    @BindView(R.id.rl_select)
    RelativeLayout rlSelect;
    @BindView(R.id.vp_data)
    ViewPager vpData;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_select_and_more)
    LinearLayout llSelectAndMore;
    /**
     * Shares fragmentList, which stays empty until getDocumentSuccess appends the two pages.
     */
    private MyPageAdapter myPageAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    //线上开关：决定显示哪种标题栏
    private boolean switch_data_title;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_paper;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // true shows the combined select-and-more header; false shows only rlSelect. Exactly one
        // of the two is visible.
        switch_data_title = OnlineParamUtil.getSwitch("switch_data_title");
        myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragmentList);
        vpData.setAdapter(myPageAdapter);
        // The adapter has no pages yet, so this only sets the starting position for when pages
        // arrive.
        vpData.setCurrentItem(0);
        if (switch_data_title) {
            rlSelect.setVisibility(View.GONE);
            llSelectAndMore.setVisibility(View.VISIBLE);
        } else {
            rlSelect.setVisibility(View.VISIBLE);
            llSelectAndMore.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter is created and linked to this view before mPresenter.getDocument is called
        // below.
        new PaperPresenter().setView(mContext, this);
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        mPresenter.getDocument();
    }

    @Override
    protected void initEvent() {
        vpData.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the chosen list: its tab turns dark #353535 and the other grey
                // #A5AAB3; any other position highlights the more tab instead.
                if (position == 0) {
                    tvSelect.setTextColor(Color.parseColor("#353535"));
                    tvMore.setTextColor(Color.parseColor("#A5AAB3"));
                } else {
                    tvMore.setTextColor(Color.parseColor("#353535"));
                    tvSelect.setTextColor(Color.parseColor("#A5AAB3"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.iv_close, R.id.iv_close2, R.id.tv_select, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            // One close button belongs to each header layout, and both finish the activity.
            case R.id.iv_close2:
                finish();
                break;
            case R.id.tv_select:
                vpData.setCurrentItem(0);
                break;
            case R.id.tv_more:
                // Page 1 only exists once getDocumentSuccess has added both fragments.
                vpData.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void getDocumentSuccess(DocumentEntity documentEntity) {
        // Both lists go under the "documentList" key, which is the key MoreDataFragment reads in
        // initData.
        SelectDataFragment selectDataFragment = SelectDataFragment.newInstance();
        Bundle bundle = new Bundle();
        // The cast needs getChosen to return an ArrayList; any other List type throws
        // ClassCastException.
        bundle.putParcelableArrayList("documentList", (ArrayList<? extends Parcelable>) documentEntity.getChosen());
        selectDataFragment.setArguments(bundle);
        fragmentList.add(selectDataFragment);
        MoreDataFragment moreDataFragment = MoreDataFragment.newInstance();
        Bundle bundle1 = new Bundle();
        bundle1.putParcelableArrayList("documentList", (ArrayList<? extends Parcelable>) documentEntity.getMore());
        moreDataFragment.setArguments(bundle1);
        fragmentList.add(moreDataFragment);
        // Makes the pager pick up the new fragments; each successful call appends two more.
        myPageAdapter.notifyDataSetChanged();
    }

    @Override
    public void getDocumentFailure(String errorMsg) {

    }

}
