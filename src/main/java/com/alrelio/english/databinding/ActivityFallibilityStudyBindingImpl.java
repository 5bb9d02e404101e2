/*
 * Turns an inflated activity_fallibility_study view tree into the typed fields of its superclass.
 * sViewsWithIds assigns each view id a slot, and mapBindings fills a 13-slot array from the tree.
 * The private constructor casts each slot to its widget type and passes it on in the superclass's
 * parameter order. The layout binds no variables, so the only state is mDirtyFlags: invalidateAll
 * sets it and schedules a pass, executeBindings clears it, and hasPendingBindings reads it, each
 * under this object's lock.
 */
package com.alrelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

public class ActivityFallibilityStudyBindingImpl extends ActivityFallibilityStudyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.vip_close_iv gets slot 1, yet it is passed last to the superclass as an ImageView.
        // Slot numbers follow this table, not the order of the superclass parameters.
        sViewsWithIds.put(R.id.vip_close_iv, 1);
        sViewsWithIds.put(R.id.tv_fallibility_tittle, 2);
        sViewsWithIds.put(R.id.rv_fallibility_content, 3);
        sViewsWithIds.put(R.id.rl_choose_train, 4);
        sViewsWithIds.put(R.id.fallibility_ic_train, 5);
        sViewsWithIds.put(R.id.tv_tittle, 6);
        sViewsWithIds.put(R.id.tv_sub_tittle, 7);
        sViewsWithIds.put(R.id.rl_choose_vip_train, 8);
        sViewsWithIds.put(R.id.fallibility_ic_vip_train, 9);
        sViewsWithIds.put(R.id.tv_real, 10);
        sViewsWithIds.put(R.id.tv_real_sub, 11);
        sViewsWithIds.put(R.id.tv_start_to_study, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityFallibilityStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are needed: slot 0 for the root and slots 1 to 12 for the ids above. A
        // smaller size would leave slot 12, tv_start_to_study, out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityFallibilityStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no fields are observed, which is why onFieldChange never
        // has anything to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass is scheduled only after every field, including mboundView0,
        // has been assigned.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id but stores nothing, since this binding has no variable fields to
        // hold a value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
