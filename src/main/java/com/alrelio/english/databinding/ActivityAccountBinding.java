/*
 * Gives a typed reference to the FrameLayout account_fl of activity_account and static factories
 * for the binding. The inflate overloads without a component pass DataBindingUtil's default
 * component to the deprecated ones, which inflate R.layout.activity_account; bind wraps an already
 * inflated view. ActivityAccountBindingImpl and ActivityAccountBindingLargeImpl both fill the same
 * field.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of activity_account that have ids.
 */
public abstract class ActivityAccountBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor from the view found by id.
     */
    public final FrameLayout accountFl;

    protected ActivityAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout accountFl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountFl = accountFl;
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // Passes root and attachToRoot through unchanged.
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, root, attachToRoot, component);
    }

    public static ActivityAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates without a parent and without attaching the result.
        return ViewDataBinding.<ActivityAccountBinding>inflateInternal(inflater, R.layout.activity_account, null, false, component);
    }

    public static ActivityAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAccountBinding bind(View view, Object component) {
        // The layout id tells the library which binding class to build for the view; the cast
        // relies on it being activity_account.
        return (ActivityAccountBinding)bind(component, view, R.layout.activity_account);
    }
}
