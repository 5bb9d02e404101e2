/*
 * Shows the coupons that can no longer be used, filled only from the CouponEvent posted by the
 * usable-coupons page. initData just starts the loading view, and onMessage replaces it on the
 * main thread with either the list or a no-data state. Registering in initEvent and unregistering
 * in onDestroyView tie delivery to the life of the view. The sticky event is removed in onDestroy
 * so a later instance does not show an old list.
 */
package com.alrelio.english.coupon.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alrelio.english.R;
import com.alrelio.english.coupon.adapter.CouponAdapter;
import com.alrelio.english.coupon.base.NewBaseFragment;
import com.alrelio.english.coupon.bean.NativeCoupon;
import com.alrelio.english.coupon.bean.msg.CouponEvent;
import com.alrelio.english.coupon.tools.UiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已失效优惠券: lists the used, void and expired coupons that CouponUnUseFragment sorted out and
 * posted as a sticky CouponEvent.
 */
public class LoseEfficacyFragment extends NewBaseFragment {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    @BindView(R.id.ui_state_view)
    UiStateView uiStateView;

    private CouponAdapter couponAdapter;
    /**
     * Same instance is passed to CouponAdapter; onMessage refills it in place before notifying the
     * adapter.
     */
    private List<NativeCoupon> list = new ArrayList<>();

    public static LoseEfficacyFragment newInstance() {
        return new LoseEfficacyFragment();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onMessage(CouponEvent event) {
        // If the views are not bound, the event is ignored rather than touching null views.
        if (rvCoupon == null) {
            return;
        }
        list.clear();
        // A null list comes from the failure path of CouponUnUseFragment and is treated as empty.
        if (event.getmList() != null) {
            list.addAll(event.getmList());
        }
        couponAdapter.notifyDataSetChanged();
        // Example: an event with a null or empty list leaves size 0 and shows the no-data view; an
        // event with one expired coupon shows the list.
        if (list.size() == 0) {
            rvCoupon.setVisibility(View.GONE);
            uiStateView.setVisibility(View.VISIBLE);
            uiStateView.setNoData();
        } else {
            uiStateView.setVisibility(View.GONE);
            rvCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the kept CouponEvent so a page opened later does not get these coupons before a
        // fresh event is posted.
        EventBus.getDefault().removeStickyEvent(CouponEvent.class);
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_coupon_list;
    }

    @Override
    protected void initView() {
        couponAdapter = new CouponAdapter(list, mActivity);
        rvCoupon.setLayoutManager(new LinearLayoutManager(mActivity));
        rvCoupon.setAdapter(couponAdapter);
    }

    @Override
    protected void initData() {
        uiStateView.startLoadAnim();
    }

    @Override
    protected void initEvent() {
        // Registering delivers the latest sticky CouponEvent at once if one was posted before this
        // page existed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initEvent and stops events from reaching a fragment
        // whose views are gone.
        EventBus.getDefault().unregister(this);
    }
}
