/*
 * Gives the change-password screen typed access to its six id-bearing views, and provides the
 * methods that create the binding or attach it to a view. Every inflate overload ends in
 * inflateInternal with R.layout.activity_change_password. The bind overloads wrap a root that was
 * already inflated from that layout. The resulting object keeps fixed references to the three
 * password fields, the finish button, the back image and the title.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of activity_change_password that have ids.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    /**
     * Final and set once by the constructor, so each field points at the same view for the life of
     * the binding.
     */
    public final Button changePasswordFinishBtn;

    public final ImageView changePasswordPreviousIv;

    public final TextView changePasswordTitle;

    public final EditText newPasswordEt;

    public final EditText newVerifyPasswordEt;

    public final EditText oldPasswordEt;

    /**
     * Views arrive by position, and three of the arguments are EditText, so swapping two of them
     * would compile and silently cross the password fields.
     */
    protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button changePasswordFinishBtn,
        ImageView changePasswordPreviousIv,
        TextView changePasswordTitle,
        EditText newPasswordEt,
        EditText newVerifyPasswordEt,
        EditText oldPasswordEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changePasswordFinishBtn = changePasswordFinishBtn;
        this.changePasswordPreviousIv = changePasswordPreviousIv;
        this.changePasswordTitle = changePasswordTitle;
        this.newPasswordEt = newPasswordEt;
        this.newVerifyPasswordEt = newVerifyPasswordEt;
        this.oldPasswordEt = oldPasswordEt;
    }

    /**
     * Passes the default component, which is null unless one was registered with
     * DataBindingUtil.setDefaultComponent.
     */
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must attach getRoot() itself.
     */
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }

    /**
     * Reuses a binding already stored on the view's tag if there is one, otherwise builds one; the
     * view must be the root of activity_change_password.
     */
    public static ActivityChangePasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangePasswordBinding bind(View view, Object component) {
        return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
    }
}
