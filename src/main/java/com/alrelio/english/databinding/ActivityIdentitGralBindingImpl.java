/*
 * Links an inflated activity_identit_gral tree to the sixteen fields of
 * ActivityIdentitGralBinding. sViewsWithIds gives each view id a slot, and mapBindings walks the
 * tree to fill a 17-slot array. The private constructor casts every slot to its widget type in the
 * superclass's parameter order. It then stores the binding on the root and schedules a first pass.
 * With no variables or observed fields, only the lock-guarded mDirtyFlags changes later:
 * invalidateAll sets it and executeBindings clears it.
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
 * Binding of activity_identit_gral. The layout has no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ActivityIdentitGralBindingImpl extends ActivityIdentitGralBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table and start at 1, since slot 0 is the root. For example,
        // R.id.name_edit_text maps to 15, which the private constructor casts to EditText and
        // passes seventh.
        sViewsWithIds.put(R.id.title_ll, 1);
        sViewsWithIds.put(R.id.number, 2);
        sViewsWithIds.put(R.id.text_view_pager, 3);
        sViewsWithIds.put(R.id.srudio_text, 4);
        sViewsWithIds.put(R.id.studio_switch_text_view, 5);
        sViewsWithIds.put(R.id.studio_radio_group, 6);
        sViewsWithIds.put(R.id.button_man, 7);
        sViewsWithIds.put(R.id.button_girl, 8);
        sViewsWithIds.put(R.id.button_switch, 9);
        sViewsWithIds.put(R.id.class_relative, 10);
        sViewsWithIds.put(R.id.class_radio_group, 11);
        sViewsWithIds.put(R.id.one_RadioButton, 12);
        sViewsWithIds.put(R.id.two_RadioButton, 13);
        sViewsWithIds.put(R.id.three_RadioButton, 14);
        sViewsWithIds.put(R.id.name_edit_text, 15);
        sViewsWithIds.put(R.id.choose, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityIdentitGralBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots are the root plus sixteen ids. A smaller size would leave slot 16,
        // R.id.choose, out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityIdentitGralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no fields are observed; the casts that follow must line
        // up with the superclass parameter types, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RadioButton) bindings[13]
            );
        // The root LinearLayout sits in slot 0 and has no entry in the id table.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root view's tag, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag this layout uses; requestRebind then schedules a pass that
                // runs executeBindings.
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
            // Returns true for every variableId and keeps nothing, because no variable fields
            // exist to receive a value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist because the superclass was given 0 observed fields, so no field change
        // ever makes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock keeps an invalidateAll from another thread
        // from being lost in the middle of a pass.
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
