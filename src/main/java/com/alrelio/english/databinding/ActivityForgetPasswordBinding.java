/*
 * Exposes twelve views of R.layout.activity_forget_password as public final fields. These include
 * a VerificationCodeView, a password EditText, two ConstraintLayout Groups and the resend and
 * countdown texts. Static factories inflate the layout or bind an existing view. Each plain
 * overload fills in DataBindingUtil's default component and forwards to its deprecated twin, which
 * passes the layout id to ViewDataBinding.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.Group;
import com.alrelio.english.view.VerificationCodeView;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of activity_forget_password that have ids.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {

    public final TextView btComplete;

    public final EditText etPassword;

    /**
     * A ConstraintLayout Group has no children of its own. It refers to other views by id, so
     * setting its visibility changes all of them together.
     */
    public final Group groupCode;

    public final Group groupPassword;

    public final ImageView ivClose;

    public final LinearLayout llTips;

    public final TextView tvAgainSend;

    public final TextView tvCountTime;

    public final TextView tvCreatePhone;

    public final TextView tvTips;

    public final TextView tvTipsContent;

    /**
     * Typed as the app's own VerificationCodeView, so callers reach its methods without a cast.
     */
    public final VerificationCodeView verificationCodeView;

    /**
     * This protected constructor is the only place the fields are set. The shown subclass passes 0
     * as _localFieldCount and supplies the views in exactly this parameter order.
     */
    protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btComplete,
        EditText etPassword,
        Group groupCode,
        Group groupPassword,
        ImageView ivClose,
        LinearLayout llTips,
        TextView tvAgainSend,
        TextView tvCountTime,
        TextView tvCreatePhone,
        TextView tvTips,
        TextView tvTipsContent,
        VerificationCodeView verificationCodeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btComplete = btComplete;
        this.etPassword = etPassword;
        this.groupCode = groupCode;
        this.groupPassword = groupPassword;
        this.ivClose = ivClose;
        this.llTips = llTips;
        this.tvAgainSend = tvAgainSend;
        this.tvCountTime = tvCountTime;
        this.tvCreatePhone = tvCreatePhone;
        this.tvTips = tvTips;
        this.tvTipsContent = tvTipsContent;
        this.verificationCodeView = verificationCodeView;
    }

    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component last set through DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // With attachToRoot false, the parent only provides layout parameters. With true, the
        // inflated view is added to the parent.
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
    }

    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent means the root's layout parameters from the XML are not applied until the
        // caller adds the returned root to a container.
        return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
    }

    public static ActivityForgetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityForgetPasswordBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from activity_forget_password.
        return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
    }
}
