/*
 * Gives typed access to the views of fragment_account. These include a phone EditText with a clear
 * image, a check image with the agreement row, a login text view and a ConstraintLayout Group.
 * Instances come from the inflate overloads or from bind on an inflated root. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and defer to their
 * deprecated twins, which pass R.layout.fragment_account to ViewDataBinding.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of fragment_account that have ids.
 */
public abstract class FragmentAccountBinding extends ViewDataBinding {

    public final EditText accountPhoneEt;

    public final LinearLayout agreementLl;

    public final ConstraintLayout clRoot;

    /**
     * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
     * references, so those views can be shown or hidden together.
     */
    public final Group groupLogin;

    public final ImageView ivBook1;

    public final ImageView ivBook2;

    public final ImageView ivCheck;

    public final ImageView ivClearPhone;

    public final ImageView ivClose;

    public final ImageView ivIcon;

    public final TextView loginBtn;

    public final RelativeLayout rlHello;

    public final TextView tvAgreement;

    public final TextView tvMyName;

    public final TextView tvPrivateAssistant;

    /**
     * Parameters are in alphabetical order of field name, and the subclass must pass views in that
     * order. Views of the same type, such as ivBook1 and ivBook2, could be swapped without a
     * compile error.
     */
    protected FragmentAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText accountPhoneEt,
        LinearLayout agreementLl,
        ConstraintLayout clRoot,
        Group groupLogin,
        ImageView ivBook1,
        ImageView ivBook2,
        ImageView ivCheck,
        ImageView ivClearPhone,
        ImageView ivClose,
        ImageView ivIcon,
        TextView loginBtn,
        RelativeLayout rlHello,
        TextView tvAgreement,
        TextView tvMyName,
        TextView tvPrivateAssistant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountPhoneEt = accountPhoneEt;
        this.agreementLl = agreementLl;
        this.clRoot = clRoot;
        this.groupLogin = groupLogin;
        this.ivBook1 = ivBook1;
        this.ivBook2 = ivBook2;
        this.ivCheck = ivCheck;
        this.ivClearPhone = ivClearPhone;
        this.ivClose = ivClose;
        this.ivIcon = ivIcon;
        this.loginBtn = loginBtn;
        this.rlHello = rlHello;
        this.tvAgreement = tvAgreement;
        this.tvMyName = tvMyName;
        this.tvPrivateAssistant = tvPrivateAssistant;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters.
     */
    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // Inflates fragment_account, with root as parent only when attachToRoot is true.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, root, attachToRoot, component);
    }

    public static FragmentAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the returned root view is detached until the caller adds it.
        return ViewDataBinding.<FragmentAccountBinding>inflateInternal(inflater, R.layout.fragment_account, null, false, component);
    }

    public static FragmentAccountBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAccountBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from fragment_account; the layout id tells
        // ViewDataBinding which binding class to create.
        return (FragmentAccountBinding)bind(component, view, R.layout.fragment_account);
    }
}
