/*
 * Concrete binding for include_our_app that locates its thirteen views once and then has no
 * expressions to evaluate. The constructor has mapBindings walk the inflated tree and fill an
 * array using the id table built in the static block. It then casts each slot into the parent
 * constructor and marks the binding dirty so one rebind is scheduled. executeBindings then only
 * clears the flag.
 */
package com.alrelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

public class IncludeOurAppBindingImpl extends IncludeOurAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 holds the root appLayout, so
        // the ids start at 1 and the array size passed below is 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app1, 1);
        sViewsWithIds.put(R.id.app1Icon, 2);
        sViewsWithIds.put(R.id.app1title, 3);
        sViewsWithIds.put(R.id.app2, 4);
        sViewsWithIds.put(R.id.app2Icon, 5);
        sViewsWithIds.put(R.id.app2title, 6);
        sViewsWithIds.put(R.id.app3, 7);
        sViewsWithIds.put(R.id.app3Icon, 8);
        sViewsWithIds.put(R.id.app3title, 9);
        sViewsWithIds.put(R.id.app4, 10);
        sViewsWithIds.put(R.id.app4Icon, 11);
        sViewsWithIds.put(R.id.app4title, 12);
    }

    /**
     * Starts with every bit set so the binding already counts as pending before the constructor's
     * invalidateAll narrows it to bit 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeOurAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private IncludeOurAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Drops the tag mapBindings used to find this view; setRootTag then links the root to this
        // binding.
        this.appLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This layout declares no variables: nothing is stored and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no expressions, a rebind only clears the dirty flags, after which hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
