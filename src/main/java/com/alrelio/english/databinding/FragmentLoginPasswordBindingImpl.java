/*
 * Maps the views of fragment_login_password onto FragmentLoginPasswordBinding. The public
 * constructor asks mapBindings for a 13-slot array, with the root ConstraintLayout in slot 0 and
 * the twelve ids from sViewsWithIds in slots 1 to 12. The private constructor casts each slot to
 * the parent's parameter type, keeps the root as mboundView0 and calls invalidateAll. The dirty
 * flag is the only shared state, and the code touches it only while holding the instance lock.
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
 * Binding of fragment_login_password. The layout has no variables or expressions, so a rebind only clears the dirty flag.
 */
public class FragmentLoginPasswordBindingImpl extends FragmentLoginPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow the order in which the ids are registered here, and the casts in the
        // private constructor rely on each number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.login_phone_tv, 2);
        sViewsWithIds.put(R.id.login_phone_et, 3);
        sViewsWithIds.put(R.id.login_forget_pwn_tv, 4);
        sViewsWithIds.put(R.id.verificationCodeView, 5);
        sViewsWithIds.put(R.id.tv_count_time, 6);
        sViewsWithIds.put(R.id.tv_again_send, 7);
        sViewsWithIds.put(R.id.tv_code_login, 8);
        sViewsWithIds.put(R.id.tv_password_login, 9);
        sViewsWithIds.put(R.id.login_btn, 10);
        sViewsWithIds.put(R.id.group_password, 11);
        sViewsWithIds.put(R.id.group_code, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentLoginPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the root slot plus twelve ids; mapBindings leaves a slot null when its view is not
        // found in the tree, and the matching parent field is then null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two Groups come first because the parent lists groupCode before groupPassword, so
        // bindings[12] (group_code) precedes bindings[11] (group_password).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.alrelio.english.view.VerificationCodeView) bindings[5]
            );
        // The root has no id, so it is read from slot 0 and kept only in this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's layout tag before setRootTag attaches this binding to the same view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Leaves only bit 0x1 set, replacing the all-ones starting value, and asks the runtime to run
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag, including the initial all-ones value, counts as pending.
     */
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
     * With no declared variables, every id is acknowledged as set and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * There are no cases because no observable field is tracked, so no change ever leads to a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Swaps the flags for zero under the lock; no view is written because the layout has no
     * binding expressions.
     */
    @Override
    protected void executeBindings() {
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
