/*
 * Declares the typed view holder for the activity_setnickname layout. The static inflate and bind
 * methods hand the work to the data binding library, which builds the concrete subclass and passes
 * the views it found to the protected constructor. The constructor stores them in final fields
 * that never change afterwards. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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
 * Holds typed references to the views of activity_setnickname that have ids.
 */
public abstract class ActivitySetnicknameBinding extends ViewDataBinding {

    public final TextView btComplete;

    /**
     * The only EditText in this layout; reading or checking its text is left to the code that
     * holds the binding.
     */
    public final EditText etNickname;

    public final ImageView ivClose;

    public final TextView tvNicknameTips;

    public final TextView tvTitle;

    /**
     * The views arrive in alphabetical order of field name from the subclass, which has already
     * cast each one to the declared type.
     */
    protected ActivitySetnicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btComplete,
        EditText etNickname,
        ImageView ivClose,
        TextView tvNicknameTips,
        TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btComplete = btComplete;
        this.etNickname = etNickname;
        this.ivClose = ivClose;
        this.tvNicknameTips = tvNicknameTips;
        this.tvTitle = tvTitle;
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters and the caller must add the
     * root view to a parent itself.
     */
    public static ActivitySetnicknameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetnicknameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.<ActivitySetnicknameBinding>inflateInternal(inflater, R.layout.activity_setnickname, root, attachToRoot, component);
    }

    /**
     * Inflates with a null parent, so the resulting root is detached until the caller attaches it.
     */
    public static ActivitySetnicknameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetnicknameBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivitySetnicknameBinding>inflateInternal(inflater, R.layout.activity_setnickname, null, false, component);
    }

    /**
     * Binds to a view tree that already holds this layout instead of creating a new one.
     */
    public static ActivitySetnicknameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySetnicknameBinding bind(View view, Object component) {
        // The layout id picks the subclass, and the cast narrows the plain ViewDataBinding result.
        return (ActivitySetnicknameBinding)bind(component, view, R.layout.activity_setnickname);
    }
}
