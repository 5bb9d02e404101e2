/*
 * Base for fragments whose layout comes from getLayoutId. onCreateView inflates it, with data
 * binding when possible and otherwise plainly. It marks the root clickable and calls initView
 * before returning the root. getBinding returns null when plain inflation was used.
 */
package com.alrelio.english.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment  {

    /**
     * 布局
     */
    @LayoutRes
    public abstract int getLayoutId() ;
    /**
     * 初始化界面
     *
     * @param savedInstanceState
     */
    public abstract void initView(Bundle savedInstanceState);


    private ViewDataBinding binding;


    public View mainLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        try {
            // With attachToParent set to false, the container only supplies layout params and the
            // pager or manager adds the view itself.
            binding = DataBindingUtil.inflate(inflater, layoutId, container, false);
            mainLayout = binding != null ? binding.getRoot() : inflater.inflate(layoutId, container, false);
        } catch (NoClassDefFoundError error) {
            mainLayout = inflater.inflate(layoutId, container, false);
        }
        mainLayout.setClickable(true); // 防止事件穿透
        // getView still returns null here because the view has not been returned yet, so
        // subclasses should use mainLayout or getBinding.
        initView(savedInstanceState);
        return mainLayout;
    }
    public T getBinding() {
        return (T)binding;
    }


}
