/*
 * Declares the typed view holder for the activity_set_password layout. An instance comes from the
 * static inflate or bind methods, which forward to the data binding library; the library builds
 * the concrete subclass and passes the located views to the protected constructor, which stores
 * them in final fields. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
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
 * Holds typed references to the views of activity_set_password that have ids.
 */
public abstract class ActivitySetPasswordBinding extends ViewDataBinding {

    public final TextView btComplete;

    /**
     * etPassword and etPasswordAgain are two separate EditText views; this class holds both and
     * does not compare their text.
     */
    public final EditText etPassword;

    public final EditText etPasswordAgain;

    public final ImageView ivClose;

    public final TextView tvPhone;

    public final TextView tvTitle;

    /**
     * The subclass passes the views in alphabetical order of field name, not in layout order, so
     * parameter position does not match slot number.
     */
    protected ActivitySetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btComplete,
        EditText etPassword,
        EditText etPasswordAgain,
        ImageView ivClose,
        TextView tvPhone,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btComplete = btComplete;
        this.etPassword = etPassword;
        this.etPasswordAgain = etPasswordAgain;
        this.ivClose = ivClose;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
    }

    /**
     * With attachToRoot true, the inflated view is added to root immediately; with false, root
     * only provides layout parameters and the caller attaches the view.
     */
    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, leaving the root detached for the caller to attach, for example
     * through setContentView.
     */
    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetPasswordBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivitySetPasswordBinding>inflateInternal(inflater, R.layout.activity_set_password, null, false, component);
    }

    /**
     * Use on a view that already contains this layout instead of inflating it again.
     */
    public static ActivitySetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetPasswordBinding bind(View view, Object component) {
        // Casts the base result, which is a plain ViewDataBinding chosen from the layout id.
        return (ActivitySetPasswordBinding)bind(component, view, R.layout.activity_set_password);
    }
}
