/*
 * Supplies the concrete binding for activity_recharge. It finds every view that has an id in one
 * pass over the inflated tree, hands those views to the abstract parent, and then runs the
 * dirty-flag cycle of ViewDataBinding. The static table sViewsWithIds maps each view id to a slot
 * in the array that mapBindings fills, and the private constructor reads the views back out by
 * those slot numbers. Construction ends in invalidateAll, which marks the binding dirty and
 * requests a rebind. Later, executeBindings clears the flag under the same lock that
 * hasPendingBindings reads it under. Because the layout has no variables and no observed fields,
 * neither setVariable nor onFieldChange ever touches the flag.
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
 * Binding of activity_recharge. The layout has no variables or expressions, so a rebind only clears the dirty flag.
 */
public class ActivityRechargeBindingImpl extends ActivityRechargeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so mapBindings looks only for the ids listed below.
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root; the array size of 17 passed to
        // mapBindings is these 16 ids plus that root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recharge_close_iv, 1);
        sViewsWithIds.put(R.id.recharge_title, 2);
        sViewsWithIds.put(R.id.recharge_point_tv, 3);
        sViewsWithIds.put(R.id.recharge_100, 4);
        sViewsWithIds.put(R.id.recharge_100_tv, 5);
        sViewsWithIds.put(R.id.recharge_300, 6);
        sViewsWithIds.put(R.id.recharge_300_tv, 7);
        sViewsWithIds.put(R.id.recharge_500, 8);
        sViewsWithIds.put(R.id.recharge_500_tv, 9);
        sViewsWithIds.put(R.id.recharge_wechat_btn, 10);
        sViewsWithIds.put(R.id.recharge_alipay_btn, 11);
        sViewsWithIds.put(R.id.vip_item_relative_layout, 12);
        sViewsWithIds.put(R.id.recharge_to_vip_btn, 13);
        sViewsWithIds.put(R.id.recharge_vip_ad_cl, 14);
        sViewsWithIds.put(R.id.recharge_vip_ad_iv, 15);
        sViewsWithIds.put(R.id.recharge_custom_service, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityRechargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views placed at their sViewsWithIds slots;
        // the private constructor then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRechargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are taken by slot number, not by parameter position: rechargeAlipayBtn takes
        // bindings[11] because recharge_alipay_btn maps to 11, and rechargeCloseIv takes
        // bindings[1]. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // The root LinearLayout is not in sViewsWithIds, so it has no field in the parent class
        // and is read from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root during mapping; setRootTag then stores this binding
        // on the root, so the binding can later be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts as all ones and is narrowed here to bit 0, the only flag this
                // layout has; any nonzero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations in a row end in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The read happens under the lock because a Java long field that is not volatile is not
        // guaranteed to be read or written atomically.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing anything, since the layout
        // declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no cases because the local field count is 0 and no observer is ever
        // registered, so false is returned and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing happen in one locked step; once the flag is zero, hasPendingBindings
        // returns false until invalidateAll runs again.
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
