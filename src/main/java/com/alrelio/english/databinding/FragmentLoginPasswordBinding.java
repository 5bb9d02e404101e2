/*
 * Holds the twelve views with ids in fragment_login_password as public final fields and supplies
 * static factories that inflate the layout or attach to one already inflated. The Groups, the
 * phone EditText, the VerificationCodeView and the text views stay fixed for the life of the
 * binding, since the protected constructor that the implementation classes call assigns each of
 * them once. Every factory overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_login_password. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.Group;
import com.alrelio.english.view.VerificationCodeView;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of fragment_login_password that have ids.
 */
public abstract class FragmentLoginPasswordBinding extends ViewDataBinding {

    public final Group groupCode;

    public final Group groupPassword;

    public final ImageView ivClose;

    public final Button loginBtn;

    public final TextView loginForgetPwnTv;

    public final EditText loginPhoneEt;

    public final TextView loginPhoneTv;

    public final TextView tvAgainSend;

    public final TextView tvCodeLogin;

    public final TextView tvCountTime;

    public final TextView tvPasswordLogin;

    public final VerificationCodeView verificationCodeView;

    /**
     * Parameters are in field-name order, and an implementation must pass each slot in exactly
     * this order; since several parameters share the TextView type, a misplaced slot would bind
     * the wrong view without any error.
     */
    protected FragmentLoginPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Group groupCode,
        Group groupPassword,
        ImageView ivClose,
        Button loginBtn,
        TextView loginForgetPwnTv,
        EditText loginPhoneEt,
        TextView loginPhoneTv,
        TextView tvAgainSend,
        TextView tvCodeLogin,
        TextView tvCountTime,
        TextView tvPasswordLogin,
        VerificationCodeView verificationCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.groupCode = groupCode;
        this.groupPassword = groupPassword;
        this.ivClose = ivClose;
        this.loginBtn = loginBtn;
        this.loginForgetPwnTv = loginForgetPwnTv;
        this.loginPhoneEt = loginPhoneEt;
        this.loginPhoneTv = loginPhoneTv;
        this.tvAgainSend = tvAgainSend;
        this.tvCodeLogin = tvCodeLogin;
        this.tvCountTime = tvCountTime;
        this.tvPasswordLogin = tvPasswordLogin;
        this.verificationCodeView = verificationCodeView;
    }

    /**
     * With attachToRoot true, the new tree is added to root and root's layout parameters apply to
     * it.
     */
    public static FragmentLoginPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // The layout id selects which binding class the data binding runtime builds for the
        // inflated tree.
        return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, root, attachToRoot, component);
    }

    public static FragmentLoginPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginPasswordBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent means the root's own layout parameters are dropped; the caller attaches
        // the view later.
        return ViewDataBinding.<FragmentLoginPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_password, null, false, component);
    }

    public static FragmentLoginPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginPasswordBinding bind(View view, Object component) {
        // Recovers a binding for a view inflated from this layout; the cast assumes the view's
        // layout is fragment_login_password.
        return (FragmentLoginPasswordBinding)bind(component, view, R.layout.fragment_login_password);
    }
}
