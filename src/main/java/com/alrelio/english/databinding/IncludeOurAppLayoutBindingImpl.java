/*
 * Concrete binding for include_our_app_layout that owns the nested include_our_app binding and
 * forwards work to it. Construction maps three slots, registers the child as a contained binding
 * and invalidates both levels. Afterwards invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each reach down to the child, so callers manage only the outer binding.
 */
package com.alrelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

public class IncludeOurAppLayoutBindingImpl extends IncludeOurAppLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 contains one include of include_our_app, whose binding goes in slot
        // 1. The id map puts the RelativeLayout in slot 2, giving the array size 3 used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_our_app"},
            new int[] {1},
            new int[] {R.layout.include_our_app});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_item_recommend, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public IncludeOurAppLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludeOurAppLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.alrelio.english.databinding.IncludeOurAppBinding) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // Registers the child as observed local field 0, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.includeIncludeOurApp);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind; the child is invalidated as well so both layouts
                // rebind together.
                mDirtyFlags = 0x2L;
        }
        includeIncludeOurApp.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The outer binding still counts as pending while the child has work left.
        if (includeIncludeOurApp.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeIncludeOurApp.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeIncludeOurApp((com.alrelio.english.databinding.IncludeOurAppBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when the child reports field id 0, and returns true so a rebind is
     * scheduled; other field ids are ignored.
     */
    private boolean onChangeIncludeIncludeOurApp(com.alrelio.english.databinding.IncludeOurAppBinding IncludeIncludeOurApp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings immediately so the nested views update in the same
        // pass.
        executeBindingsOn(includeIncludeOurApp);
    }
}
