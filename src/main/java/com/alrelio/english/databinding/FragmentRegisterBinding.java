/*
 * Declares the typed handle for fragment_register: four final view fields, set once by the
 * constructor. Static inflate and bind methods reach ViewDataBinding with
 * R.layout.fragment_register. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones that take it.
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

/**
 * Holds typed references to the views of fragment_register that have ids.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {

    /**
     * The four fields are final and assigned only in the constructor.
     */
    public final Button fakerRegisterBtn;

    public final TextView fakerRegisterPhoneTv;

    public final EditText fakerRegisterPwdEt;

    public final EditText fakerRegisterPwdEt2;

    /**
     * Parameter order is Button, TextView, EditText, EditText. Subclasses must pass their slots in
     * this order, not in id-table order.
     */
    protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button fakerRegisterBtn,
        TextView fakerRegisterPhoneTv,
        EditText fakerRegisterPwdEt,
        EditText fakerRegisterPwdEt2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fakerRegisterBtn = fakerRegisterBtn;
        this.fakerRegisterPhoneTv = fakerRegisterPhoneTv;
        this.fakerRegisterPwdEt = fakerRegisterPwdEt;
        this.fakerRegisterPwdEt2 = fakerRegisterPwdEt2;
    }

    /**
     * attachToRoot follows LayoutInflater: true adds the view to root, and false uses root only
     * for layout params.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so no container supplies layout params.
     */
    public static FragmentRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRegisterBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_register instead of inflating a new one.
     */
    public static FragmentRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the binding returned for R.layout.fragment_register being a
     * FragmentRegisterBinding.
     */
    @Deprecated
    public static FragmentRegisterBinding bind(View view, Object component) {
        return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
    }
}
