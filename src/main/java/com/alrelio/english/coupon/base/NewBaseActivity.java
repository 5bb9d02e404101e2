/*
 * Order in onCreate matters. The layout must be set before ButterKnife binds and before the init
 * hooks touch views, and EventBus registration comes before initData so subscribers are live
 * during setup. initData is where the presenter hands itself over through setPresenter, so
 * initView can already use mPresenter.
 */
package com.alrelio.english.coupon.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alrelio.english.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP activities: sets the layout, binds the ButterKnife views, registers the
 * activity's EventBus subscribers, then runs initData (intent extras, presenter, loading),
 * initView and initEvent. The presenter arrives through setPresenter.
 */
public abstract class NewBaseActivity<P extends IBasePresenter> extends AppCompatActivity implements IBaseView {
    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentLayout());
        StatusBarUtils.transparencyBar(this);
        StatusBarUtils.StatusBarLightMode(this);
        unbinder = ButterKnife.bind(this);
        try {
            // The isRegistered check keeps a second register call from failing; the catch lets
            // activities without subscribers start normally.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        } catch (EventBusException e) {
            // no @Subscribe method in this activity
        }
        initData(savedInstanceState);
        initView(savedInstanceState);
        initEvent();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPresenter(IBasePresenter presenter) {
        this.mPresenter = (P) presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registration took place, since activities without subscribers were
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (unbinder != null) {
            // Releases the bound view references; the unbinder is not cleared because this
            // instance is not used again.
            unbinder.unbind();
        }
    }

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void initEvent();

    protected abstract int getContentLayout();
}
