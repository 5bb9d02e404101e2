/*
 * Abstract holder for the set-password layout that exposes five widgets as final fields and offers
 * static factories that either inflate the layout or attach to a view already inflated from it.
 * Every factory ends in a ViewDataBinding helper keyed by R.layout.fragment_login_set_password.
 * The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). Concrete subclasses find the widgets, pass them to the
 * constructor and handle rebinding.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

public abstract class FragmentLoginSetPasswordBinding extends ViewDataBinding {

    public final Button loginBtn;

    public final TextView loginPhoneTv;

    public final EditText loginPwdEt;

    public final EditText loginPwdEt2;

    public final TextView textView6;

    protected FragmentLoginSetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button loginBtn, TextView loginPhoneTv, EditText loginPwdEt, EditText loginPwdEt2, TextView textView6) {
        // The base class is set up before the widget fields are stored; _localFieldCount sizes its
        // table of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.loginBtn = loginBtn;
        this.loginPhoneTv = loginPhoneTv;
        this.loginPwdEt = loginPwdEt;
        this.loginPwdEt2 = loginPwdEt2;
        this.textView6 = textView6;
    }

    public static FragmentLoginSetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers of this overload need not know which
        // component is installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginSetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // With attachToRoot false the parent only supplies layout params and the returned
        // binding's root is not added to it.
        return ViewDataBinding.<FragmentLoginSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_set_password, root, attachToRoot, component);
    }

    public static FragmentLoginSetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginSetPasswordBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false yields a detached root whose XML layout params are
        // not applied until some parent adds it.
        return ViewDataBinding.<FragmentLoginSetPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_set_password, null, false, component);
    }

    public static FragmentLoginSetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginSetPasswordBinding bind(View view, Object component) {
        // The base bind looks up or creates the binding for view under this layout id, and the
        // result is cast to this type.
        return (FragmentLoginSetPasswordBinding)bind(component, view, R.layout.fragment_login_set_password);
    }
}
