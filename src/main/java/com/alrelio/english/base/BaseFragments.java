/*
 * Base fragment that can defer its setup until it is both created and shown to the user.
 * setUserVisibleHint records visibility, and onActivityCreated marks the view ready. Whichever of
 * the two comes last calls init, which runs initData, initView and initEvent once. The inflated
 * view is kept in mContentView and returned again on later onCreateView calls. onDestroy clears
 * the flags so that a later view creation runs init again. onResume and onPause report timing to
 * MobclickAgent.
 */
package com.alrelio.english.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;

public abstract class BaseFragments<T extends ViewDataBinding> extends Fragment {

    /**
     * Set in onAttach by casting the context, so attaching to a non-Activity context throws
     * ClassCastException.
     */
    protected Activity mActivity;
    private ViewDataBinding binding;

    protected abstract void initView();

    protected abstract int getContentLayout();

    protected abstract void initData();

    protected abstract void initEvent();

    /**
     * 是否需要懒加载
     *
     * @return true 需要
     */
    protected abstract boolean isLazyLoad();

    /**
     * 是否可见
     */
    private boolean isFragmentVisible;
    /**
     * 标志位，View已经初始化完成。
     * 在viewpager中，默认会加载下一个页面view
     */
    private boolean isViewReady;

    /**
     * Kept across onCreateView calls, so a fragment instance that keeps living while its view is
     * torn down returns the same view and does not inflate again.
     */
    private View mContentView;

    protected boolean isLoaded;

    /**
     * fragment生命周期
     *
     * @param activity
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mActivity = (Activity) activity;
    }

    /**
     * 视图加载好
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getContentLayout();
        if (mContentView == null) {
            try {
                binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
                mContentView = binding != null ? binding.getRoot() : inflater.inflate(layoutId, container, false);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            if (mContentView != null) {
                mContentView.setClickable(true);
            }

        }
        return mContentView;
    }

    /**
     * 可以操作控件了在这里
     *
     * @param savedInstanceState
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewReady = true;
        // Example: with lazy loading on, a page that the pager creates ahead of time is ready but
        // not visible, so init waits until setUserVisibleHint(true) arrives.
        if (isLazyLoad()) {
            if (isFragmentVisible) {
                init();
            }
        } else {
            init();
        }
    }

    /**
     * 统计时长
     */
    @Override
    public void onResume() {
        MobclickAgent.onResume(mActivity);       //统计时长
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPause(mActivity);
        super.onPause();
    }

    /**
     * 设置view可见或者不可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isFragmentVisible = isVisibleToUser;
        if (isLazyLoad()) {
            // Covers the case where the visibility hint arrives after the view is ready; if the
            // hint comes first, onActivityCreated makes the call instead.
            if (isViewReady && isFragmentVisible) {
                init();
            }
        }
    }

    public void init() {
        // isLoaded makes repeated visibility changes run the setup only once, in the order data,
        // then view, then events.
        if (!isLoaded) {
            isLoaded = true;
            initData();
            initView();
            initEvent();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public T getBinding() {
        return (T) binding;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // 执行onDestroy，复位参数
        isViewReady = false;
        // Both flags are cleared only here, not in onDestroyView, so a view that is rebuilt while
        // the instance is still alive does not run init again.
        isLoaded = false;
    }

    public boolean isViewReady() {
        return isViewReady;
    }

    public void setViewReady(boolean viewReady) {
        isViewReady = viewReady;
    }
}
