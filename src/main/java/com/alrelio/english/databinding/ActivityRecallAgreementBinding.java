/*
 * Gives typed access to the close button, the two text lines, the check row and the agreement
 * links of activity_recall_agreement. Static factories inflate that layout or wrap a view already
 * inflated from it. Overloads without a component pass DataBindingUtil.getDefaultComponent(), and
 * both inflate paths end in inflateInternal with the layout id.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of activity_recall_agreement that have ids.
 */
public abstract class ActivityRecallAgreementBinding extends ViewDataBinding {

    public final LinearLayout checkLl;

    public final ImageView closeIv;

    public final ImageView ivCheck;

    public final TextView tvFirstLine;

    public final TextView tvReadLine;

    public final TextView tvRecallAgreement;

    public final TextView tvSecondLine;

    /**
     * Parameters are stored in the fields of the same name, in alphabetical order. The four
     * TextViews are adjacent, so swapping two of them still compiles but sends each text to the
     * wrong view.
     */
    protected ActivityRecallAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout checkLl,
        ImageView closeIv,
        ImageView ivCheck,
        TextView tvFirstLine,
        TextView tvReadLine,
        TextView tvRecallAgreement,
        TextView tvSecondLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkLl = checkLl;
        this.closeIv = closeIv;
        this.ivCheck = ivCheck;
        this.tvFirstLine = tvFirstLine;
        this.tvReadLine = tvReadLine;
        this.tvRecallAgreement = tvRecallAgreement;
        this.tvSecondLine = tvSecondLine;
    }

    public static ActivityRecallAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. If attachToRoot is true the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecallAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.<ActivityRecallAgreementBinding>inflateInternal(inflater, R.layout.activity_recall_agreement, root, attachToRoot, component);
    }

    public static ActivityRecallAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecallAgreementBinding inflate(LayoutInflater inflater, Object component) {
        // No parent and no attach, so the caller must add the returned root view to a container.
        return ViewDataBinding.<ActivityRecallAgreementBinding>inflateInternal(inflater, R.layout.activity_recall_agreement, null, false, component);
    }

    public static ActivityRecallAgreementBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRecallAgreementBinding bind(View view, Object component) {
        // view must be the root of an activity_recall_agreement inflation. The base bind finds
        // that layout's binding, and the cast narrows it to this type.
        return (ActivityRecallAgreementBinding)bind(component, view, R.layout.activity_recall_agreement);
    }
}
