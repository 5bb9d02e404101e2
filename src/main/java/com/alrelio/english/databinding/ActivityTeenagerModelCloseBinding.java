/*
 * Declares the typed view holder for the activity_teenager_model_close layout. The static inflate
 * and bind methods pass the layout id to the data binding library, which creates the concrete
 * subclass and supplies the views it finds to the protected constructor. The constructor keeps
 * them in final fields. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of activity_teenager_model_close that have ids.
 */
public abstract class ActivityTeenagerModelCloseBinding extends ViewDataBinding {

    public final TextView btnConfirm;

    /**
     * The single input field in this layout; any checking of what is typed into it happens outside
     * this class.
     */
    public final EditText etPassword;

    public final ImageView ivClose;

    public final TextView tvTips;

    public final TextView tvTitle;

    /**
     * The views come in alphabetical order of field name from the subclass, already cast to the
     * declared types.
     */
    protected ActivityTeenagerModelCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnConfirm,
        EditText etPassword,
        ImageView ivClose,
        TextView tvTips,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.etPassword = etPassword;
        this.ivClose = ivClose;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot false, root only shapes the layout parameters and the inflated view stays
     * unattached.
     */
    public static ActivityTeenagerModelCloseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeenagerModelCloseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.<ActivityTeenagerModelCloseBinding>inflateInternal(inflater, R.layout.activity_teenager_model_close, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the caller must attach the root view, for example through
     * setContentView.
     */
    public static ActivityTeenagerModelCloseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeenagerModelCloseBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityTeenagerModelCloseBinding>inflateInternal(inflater, R.layout.activity_teenager_model_close, null, false, component);
    }

    /**
     * Wraps a view that already holds this layout, so the layout is not inflated a second time.
     */
    public static ActivityTeenagerModelCloseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityTeenagerModelCloseBinding bind(View view, Object component) {
        // The cast narrows the base ViewDataBinding, which the library chose from the layout id.
        return (ActivityTeenagerModelCloseBinding)bind(component, view, R.layout.activity_teenager_model_close);
    }
}
