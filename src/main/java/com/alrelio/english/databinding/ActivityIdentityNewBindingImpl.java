/*
 * Builds the concrete binding for activity_identity_new. A static table gives each of the 27
 * id-bearing views its own index. mapBindings then walks the inflated tree once and fills a
 * 28-slot array, which the private constructor passes to the parent in field order, keeping slot 0
 * (the root ConstraintLayout) privately. mDirtyFlags acts as a single bit: invalidateAll sets it
 * and schedules a pass, hasPendingBindings reports it, and executeBindings resets it. All of these
 * touch the flag under the object's monitor.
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
 * Binding of activity_identity_new. The layout has no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ActivityIdentityNewBindingImpl extends ActivityIdentityNewBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with its slot in the bindings array. Slots run 1 to 27, and
        // slot 0 is kept for the root, which is why 28 is passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.number, 2);
        sViewsWithIds.put(R.id.cl_student, 3);
        sViewsWithIds.put(R.id.studio, 4);
        sViewsWithIds.put(R.id.text_view_studio, 5);
        sViewsWithIds.put(R.id.text_view_studio_key, 6);
        sViewsWithIds.put(R.id.view_empty, 7);
        sViewsWithIds.put(R.id.iv_student, 8);
        sViewsWithIds.put(R.id.iv_character, 9);
        sViewsWithIds.put(R.id.iv_kaola, 10);
        sViewsWithIds.put(R.id.iv_chong, 11);
        sViewsWithIds.put(R.id.iv_male, 12);
        sViewsWithIds.put(R.id.tv_male, 13);
        sViewsWithIds.put(R.id.iv_female, 14);
        sViewsWithIds.put(R.id.tv_female, 15);
        sViewsWithIds.put(R.id.cl_teacher, 16);
        sViewsWithIds.put(R.id.teacher, 17);
        sViewsWithIds.put(R.id.text_view_teacher, 18);
        sViewsWithIds.put(R.id.text_view_teacher_key, 19);
        sViewsWithIds.put(R.id.cl_nickname, 20);
        sViewsWithIds.put(R.id.et_nickname, 21);
        sViewsWithIds.put(R.id.tv_nickname_tips, 22);
        sViewsWithIds.put(R.id.cl_grade, 23);
        sViewsWithIds.put(R.id.tv_one, 24);
        sViewsWithIds.put(R.id.tv_two, 25);
        sViewsWithIds.put(R.id.tv_three, 26);
        sViewsWithIds.put(R.id.choose, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityIdentityNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[28] holding each view at the index given by sViewsWithIds
        // and the root at 0. The private constructor only unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityIdentityNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields. Each cast slot must line up with the parent
        // parameter list: for example bindings[27] (R.id.choose) goes first as choose, and
        // bindings[7] (R.id.view_empty) goes last as viewEmpty.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.view.View) bindings[7]
            );
        // The root's existing tag is cleared before setRootTag stores this binding on root, so
        // later lookups of this binding by its root view find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit in use. Any nonzero value just means a pass is due.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later rather than running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The constructor calls invalidateAll, so this returns true from construction until
            // the first executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification falls through and is
        // reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and resetting the flag in one locked block means an invalidateAll that arrives
        // after this block leaves the flag set for the next pass.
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
