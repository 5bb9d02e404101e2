/*
 * Builds the view references of an inflated activity_grade tree and passes them to
 * ActivityGradeBinding. sViewsWithIds gives each view id a slot, and mapBindings fills a 12-slot
 * array from the tree. The private constructor casts each slot to its widget type and passes them
 * in the superclass's parameter order, then stores the binding on the root and schedules a first
 * pass. With no variables or observed fields, the lock-guarded mDirtyFlags is the only state that
 * changes afterwards.
 */
package com.alrelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Binding of activity_grade. The layout has no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ActivityGradeBindingImpl extends ActivityGradeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run from 1 to 11 because slot 0 is the root. For example, R.id.grade_juniors2_tv
        // maps to 7, which the private constructor casts to TextView.
        sViewsWithIds.put(R.id.grade_close_iv, 1);
        sViewsWithIds.put(R.id.grade_title, 2);
        sViewsWithIds.put(R.id.grade_juniors1_rl, 3);
        sViewsWithIds.put(R.id.grade_juniors1_tv, 4);
        sViewsWithIds.put(R.id.grade_juniors1_iv, 5);
        sViewsWithIds.put(R.id.grade_juniors2_rl, 6);
        sViewsWithIds.put(R.id.grade_juniors2_tv, 7);
        sViewsWithIds.put(R.id.grade_juniors2_iv, 8);
        sViewsWithIds.put(R.id.grade_juniors3_rl, 9);
        sViewsWithIds.put(R.id.grade_juniors3_tv, 10);
        sViewsWithIds.put(R.id.grade_juniors3_iv, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityGradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 12 is the root's slot 0 plus the eleven ids above, with slot 11 (grade_juniors3_iv)
        // as the largest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; the arguments after it follow the
        // superclass parameter order, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes any tag left on the root after mapping, before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has only one flag, 0x1, so marking everything dirty means setting
                // that single bit.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing a value, because the class has no variable
            // fields to fill.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Has no cases, since with 0 observed fields the superclass never reports a change here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a pass requested during this one leaves the
        // flag set again and still runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
