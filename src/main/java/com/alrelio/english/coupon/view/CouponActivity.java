/*
 * Shows the user's coupons on two swipeable pages, usable first and expired second, with two tab
 * labels and a tab view above them. initData creates the two fragments and adds them to the list
 * the pager adapter was given in initView; clicks on a label jump to its page, and the page
 * listener moves the tab view and recolors the labels. The screen closes from its close button or
 * when EventBus delivers a CouponFinishEvent.
 */
package com.alrelio.english.coupon.view;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alrelio.english.R;
import com.alrelio.english.coupon.adapter.MyPageAdapter;
import com.alrelio.english.coupon.base.NewBaseActivity;
import com.alrelio.english.coupon.bean.msg.CouponFinishEvent;
import com.alrelio.english.coupon.tools.ScrollTabView;
import com.alrelio.english.utils.StatusBarUtils;
import com.alrelio.english.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName:CouponActivity
 * @Description: 优惠券列表
 */
public class CouponActivity extends NewBaseActivity {

    //可用Fragment
    private CouponUnUseFragment couponUnUseFragment;
    //过期Fragment
    private LoseEfficacyFragment loseEfficacyFragment;

    @BindView(R.id.tv_un_use)
    TextView tvUnUse;


    @BindView(R.id.tv_lose_efficacy)
    TextView tvLoseEfficacy;


    @BindView(R.id.tab_view)
    ScrollTabView tabView;


    @BindView(R.id.vp_coupon)
    ViewPager vpCoupon;

    private MyPageAdapter myPageAdapter;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    /**
     * Page indexes here match the order fragments are added in initData: 0 is the usable list, 1
     * the expired list.
     */
    @OnClick({R.id.iv_close, R.id.tv_un_use, R.id.tv_lose_efficacy})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_un_use:
                vpCoupon.setCurrentItem(0);
                break;
            case R.id.tv_lose_efficacy:
                vpCoupon.setCurrentItem(1);
                break;
            case R.id.iv_close:
                finish();
                break;

        }
    }

    /**
     * Delivered on the main thread, so finish can be called directly whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(CouponFinishEvent event) {
        finish();
    }

    /**
     * 内容布局
     */
    @Override
    protected int getContentLayout() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {


        // Both arguments use the same accent color as the selected label text in onPageSelected,
        // and setTabNum(2) matches the two fragments.
        tabView.setSelectedColor(Color.parseColor("#8191FC"), Color.parseColor("#8191FC"));
        tabView.setTabNum(2);
        tabView.setLeftMargin(Utils.dip2px(mContext, 26));

        myPageAdapter = new MyPageAdapter(getSupportFragmentManager(), fragmentList);
        vpCoupon.setAdapter(myPageAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        couponUnUseFragment = CouponUnUseFragment.newInstance();
        loseEfficacyFragment = LoseEfficacyFragment.newInstance();

        fragmentList.add(couponUnUseFragment);
        fragmentList.add(loseEfficacyFragment);
    }

    @Override
    protected void initEvent() {

        vpCoupon.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Feeds the tab view the page index and the fraction scrolled, e.g. position 0
                // with offset 0.5 is midway between the two pages.
                tabView.setOffset(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // The selected label gets #8191FC and the other #B0B0B0; with only two pages, any
                // index but 0 means the expired page.
                if (position == 0) {
                    tvUnUse.setTextColor(Color.parseColor("#8191FC"));
                    tvLoseEfficacy.setTextColor(Color.parseColor("#B0B0B0"));
                    vpCoupon.setCurrentItem(0);
                } else {
                    tvUnUse.setTextColor(Color.parseColor("#B0B0B0"));
                    tvLoseEfficacy.setTextColor(Color.parseColor("#8191FC"));
                    vpCoupon.setCurrentItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
