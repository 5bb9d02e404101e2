/*
 * Creates the concrete binding for activity_main. A static table numbers ten view ids from 1 to
 * 10. mapBindings fills an 11-slot array with the root in slot 0, and the private constructor
 * passes slots 1 to 10 to the parent in its parameter order. The mDirtyFlags field tracks one
 * pending-pass bit: invalidateAll sets it, hasPendingBindings tests it and executeBindings zeroes
 * it, each under the object's lock.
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
 * Has no variables or observed fields. Binding only clears the dirty flags.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, starting at 1 because slot 0 is the
        // root. The casts in the private constructor depend on these numbers.
        sViewsWithIds.put(R.id.bnve, 1);
        sViewsWithIds.put(R.id.viewpager_main, 2);
        sViewsWithIds.put(R.id.rl_load, 3);
        sViewsWithIds.put(R.id.studio_img, 4);
        sViewsWithIds.put(R.id.rl_video, 5);
        sViewsWithIds.put(R.id.video_img, 6);
        sViewsWithIds.put(R.id.vip_relative, 7);
        sViewsWithIds.put(R.id.vip_img, 8);
        sViewsWithIds.put(R.id.sheets_img, 9);
        sViewsWithIds.put(R.id.main_img, 10);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // The root view has no id and no field of its own.
    @NonNull
    private final android.view.View mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold the ten id-bearing views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's alphabetical parameters. For example
        // bindings[10] (R.id.main_img) is passed second as mainImg, and bindings[2]
        // (R.id.viewpager_main) is passed eighth as viewpagerMain.
        super(bindingComponent, root, 0
            , (com.alrelio.english.view.BottomNavigationViewEx) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.mboundView0 = (android.view.View) bindings[0];
        // The root's tag is cleared, then setRootTag stores this binding on root for later
        // lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag. Nonzero means a pass is due, and requestRebind schedules
                // it.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so notifications always report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Zeroing the flag under the lock is all a pass does. An invalidateAll that arrives later
        // sets it again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
