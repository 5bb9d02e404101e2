/*
 * Shows the usable coupons of the coupon screen and feeds the expired ones to a sibling page.
 * initData starts the loading view and asks the presenter for the VIP state. getVipDataSuccess
 * hands that state back to the presenter, and the split lists come back through loadDataSuccess or
 * loadDataNoData. Each of the three end states, failure included, posts a sticky CouponEvent, so
 * the expired-coupons page gets a list (null on failure) even if it subscribes later.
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
import com.alrelio.english.coupon.bean.VipState;
import com.alrelio.english.coupon.bean.msg.CouponEvent;
import com.alrelio.english.coupon.contract.CouponUnUseContract;
import com.alrelio.english.coupon.presenter.CouponUnUsePresenter;
import com.alrelio.english.coupon.tools.UiStateView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 可用优惠券: asks the server time, lets the presenter split the stored coupons, lists the usable
 * ones and hands the expired ones to LoseEfficacyFragment through a sticky CouponEvent.
 */
public class CouponUnUseFragment extends NewBaseFragment<CouponUnUseContract.Presenter> implements CouponUnUseContract.View {

    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;

    @BindView(R.id.ui_state_view)
    UiStateView uiStateView;

    private CouponAdapter couponAdapter;
    /**
     * Same list instance is given to CouponAdapter in initView, and loadDataSuccess clears and
     * refills it before notifyDataSetChanged.
     */
    private List<NativeCoupon> list = new ArrayList<>();

    public static CouponUnUseFragment newInstance() {
        return new CouponUnUseFragment();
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
        // mPresenter is read right after this, so this attach step has to run first.
        new CouponUnUsePresenter().setView(mActivity, this);
        uiStateView.startLoadAnim();
        // The reply comes back through getVipDataSuccess or getVipDataFailure; until then the
        // loading animation stays on screen.
        mPresenter.getVipData();
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void loadDataSuccess(List<NativeCoupon> usableList, List<NativeCoupon> loseEfficacyList) {
        uiStateView.setVisibility(View.GONE);
        rvCoupon.setVisibility(View.VISIBLE);
        // Clearing first keeps a repeated load from appending the same coupons twice.
        list.clear();
        list.addAll(usableList);
        couponAdapter.notifyDataSetChanged();
        // Sticky, so LoseEfficacyFragment receives the expired list when it registers, even if it
        // is created after this post; a newer CouponEvent replaces the kept one.
        EventBus.getDefault().postSticky(new CouponEvent(loseEfficacyList));
    }

    @Override
    public void loadDataNoData(List<NativeCoupon> loseEfficacyList) {
        rvCoupon.setVisibility(View.GONE);
        uiStateView.setVisibility(View.VISIBLE);
        uiStateView.setNoData();
        // Posted even when there are no usable coupons, so the expired page still gets its list.
        EventBus.getDefault().postSticky(new CouponEvent(loseEfficacyList));
    }

    @Override
    public void getVipDataSuccess(VipState body) {
        // The VIP state goes straight back to the presenter; nothing on screen changes until the
        // split result arrives.
        mPresenter.loadData(body);
    }

    @Override
    public void getVipDataFailure() {
        rvCoupon.setVisibility(View.GONE);
        uiStateView.setVisibility(View.VISIBLE);
        uiStateView.setNetError();
        // A null list tells LoseEfficacyFragment there is nothing to list; its onMessage treats
        // null like an empty list and shows its no-data state, not a network error.
        EventBus.getDefault().postSticky(new CouponEvent(null));
    }
}
