/*
 * Exposes eleven views of R.layout.activity_grade as public final fields, along with static
 * factories that inflate the layout or bind a view already inflated. Apart from a close ImageView
 * and a title TextView, the fields come in three sets numbered 1 to 3, each with a RelativeLayout,
 * a TextView and an ImageView. The plain factories pass DataBindingUtil's default component to
 * their deprecated overloads, which call ViewDataBinding with the layout id.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of activity_grade that have ids.
 */
public abstract class ActivityGradeBinding extends ViewDataBinding {

    public final ImageView gradeCloseIv;

    public final ImageView gradeJuniors1Iv;

    public final RelativeLayout gradeJuniors1Rl;

    public final TextView gradeJuniors1Tv;

    public final ImageView gradeJuniors2Iv;

    public final RelativeLayout gradeJuniors2Rl;

    public final TextView gradeJuniors2Tv;

    public final ImageView gradeJuniors3Iv;

    public final RelativeLayout gradeJuniors3Rl;

    public final TextView gradeJuniors3Tv;

    public final TextView gradeTitle;

    /**
     * The view parameters must come in this order, since each is stored in the field of the same
     * position. For example, the second argument becomes gradeJuniors1Iv, and the shown subclass
     * takes it from slot 5.
     */
    protected ActivityGradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView gradeCloseIv,
        ImageView gradeJuniors1Iv,
        RelativeLayout gradeJuniors1Rl,
        TextView gradeJuniors1Tv,
        ImageView gradeJuniors2Iv,
        RelativeLayout gradeJuniors2Rl,
        TextView gradeJuniors2Tv,
        ImageView gradeJuniors3Iv,
        RelativeLayout gradeJuniors3Rl,
        TextView gradeJuniors3Tv,
        TextView gradeTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradeCloseIv = gradeCloseIv;
        this.gradeJuniors1Iv = gradeJuniors1Iv;
        this.gradeJuniors1Rl = gradeJuniors1Rl;
        this.gradeJuniors1Tv = gradeJuniors1Tv;
        this.gradeJuniors2Iv = gradeJuniors2Iv;
        this.gradeJuniors2Rl = gradeJuniors2Rl;
        this.gradeJuniors2Tv = gradeJuniors2Tv;
        this.gradeJuniors3Iv = gradeJuniors3Iv;
        this.gradeJuniors3Rl = gradeJuniors3Rl;
        this.gradeJuniors3Tv = gradeJuniors3Tv;
        this.gradeTitle = gradeTitle;
    }

    public static ActivityGradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was last set through DataBindingUtil, and it is null
        // unless something set it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGradeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated view
        // is not added to it.
        return ViewDataBinding.<ActivityGradeBinding>inflateInternal(inflater, R.layout.activity_grade, root, attachToRoot, component);
    }

    public static ActivityGradeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGradeBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent, so the returned root is detached until the caller adds it, for
        // example through setContentView(getRoot()).
        return ViewDataBinding.<ActivityGradeBinding>inflateInternal(inflater, R.layout.activity_grade, null, false, component);
    }

    public static ActivityGradeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGradeBinding bind(View view, Object component) {
        // ViewDataBinding.bind builds the binding for the given layout id over an existing view;
        // the cast assumes the view's layout is activity_grade.
        return (ActivityGradeBinding)bind(component, view, R.layout.activity_grade);
    }
}
