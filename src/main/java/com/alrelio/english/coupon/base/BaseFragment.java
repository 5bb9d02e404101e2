/*
 * Ties the one-time setup to the view lifecycle. The dataLoaded flag lets loadData run the init
 * hooks once per created view, and onDestroyView clears both flags and the ButterKnife binding so
 * that a recreated view runs them again. In lazy mode the setup starts from setUserVisibleHint or
 * from onResume, whichever first sees the view created and visible.
 */
package com.alrelio.english.coupon.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the MVP fragments: inflates getContentLayout, binds the ButterKnife views and runs
 * initData (arguments, presenter, loading), initView and initEvent. With isLazyLoad() they run
 * the first time the fragment becomes visible to the user instead of at once.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView {
    protected Activity mActivity;
    protected P mPresenter;
    private Unbinder unbinder;
    private boolean viewCreated;
    private boolean dataLoaded;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context throws ClassCastException
        // here.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before the lazy checks can pass; a visibility hint that arrives before the
        // view exists is ignored here and picked up later by onResume.
        viewCreated = true;
        if (!isLazyLoad()) {
            loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazyLoad() && viewCreated && getUserVisibleHint()) {
            loadData();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated && isLazyLoad()) {
            loadData();
        }
    }

    private void loadData() {
        // Setting the flag first stops a second trigger, such as onResume after the hint, from
        // repeating initData, initView and initEvent.
        if (!dataLoaded) {
            dataLoaded = true;
            initData();
            initView();
            initEvent();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setPresenter(IBasePresenter presenter) {
        // The cast is unchecked, so a presenter of the wrong type fails only later, where
        // mPresenter is used as P.
        this.mPresenter = (P) presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract boolean isLazyLoad();

    protected abstract int getContentLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();
}
