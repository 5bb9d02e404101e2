/*
 * Declares the typed view holder for the activity_teenager_model layout. A caller obtains an
 * instance from the static inflate or bind methods, which delegate to the data binding library.
 * The library builds the concrete subclass and passes the located views into the protected
 * constructor, which stores them once in final fields. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of activity_teenager_model that have ids.
 */
public abstract class ActivityTeenagerModelBinding extends ViewDataBinding {

    /**
     * btnSwitch is a TextView, not a Button, so any click handling is attached to it from outside
     * this class.
     */
    public final TextView btnSwitch;

    public final ImageView ivClose;

    public final TextView tvContent;

    public final TextView tvStatus;

    public final TextView tvTitle;

    /**
     * The subclass supplies the views in alphabetical order of field name, already cast to the
     * types declared here.
     */
    protected ActivityTeenagerModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnSwitch,
        ImageView ivClose,
        TextView tvContent,
        TextView tvStatus,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSwitch = btnSwitch;
        this.ivClose = ivClose;
        this.tvContent = tvContent;
        this.tvStatus = tvStatus;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true, the view is added to root right away; with false, the caller must
     * attach getRoot() itself.
     */
    public static ActivityTeenagerModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeenagerModelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.<ActivityTeenagerModelBinding>inflateInternal(inflater, R.layout.activity_teenager_model, root, attachToRoot, component);
    }

    /**
     * Inflation with no parent, so the root is detached; this suits passing getRoot() to
     * setContentView.
     */
    public static ActivityTeenagerModelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeenagerModelBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityTeenagerModelBinding>inflateInternal(inflater, R.layout.activity_teenager_model, null, false, component);
    }

    /**
     * Wraps an existing view tree for this layout rather than inflating a new one.
     */
    public static ActivityTeenagerModelBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeenagerModelBinding bind(View view, Object component) {
        // The layout id selects the subclass, and the cast narrows the generic result to this
        // type.
        return (ActivityTeenagerModelBinding)bind(component, view, R.layout.activity_teenager_model);
    }
}
