/*
 * Maps the views of fragment_true_exercise onto the fields of FragmentTrueExerciseBinding. The
 * shared static table assigns each id a slot. The public constructor collects the tree into a
 * 12-slot array, and the private one passes typed views from it to the base class. After tagging
 * the root, the constructor queues a pass that only clears the dirty flag, since no data is bound.
 */
package com.alrelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Extends the abstract binding with the slot mapping and the dirty-flag bookkeeping.
 */
public class FragmentTrueExerciseBindingImpl extends FragmentTrueExerciseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so only views of this tree with their own ids are collected.
        sIncludes = null;
        // Ids take slots 1 to 11 in the order they are put, and slot 0 is kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl1, 1);
        sViewsWithIds.put(R.id.tv_reading, 2);
        sViewsWithIds.put(R.id.reading_line, 3);
        sViewsWithIds.put(R.id.tv_reading_done_num, 4);
        sViewsWithIds.put(R.id.pb_reading, 5);
        sViewsWithIds.put(R.id.tv_cloze_test, 6);
        sViewsWithIds.put(R.id.cloze_test_line, 7);
        sViewsWithIds.put(R.id.tv_cloze_done_num, 8);
        sViewsWithIds.put(R.id.pb_cloze, 9);
        sViewsWithIds.put(R.id.tv_join_vip, 10);
        sViewsWithIds.put(R.id.vp_sheet_list, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentTrueExerciseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 is the highest slot, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentTrueExerciseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, not slot order. For example, clozeTestLine gets
        // bindings[7] because cloze_test_line was put at 7, and pbCloze gets bindings[9] from
        // pb_cloze.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.ProgressBar) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[11]
            );
        // The root is a LinearLayout in slot 0, and the mDirtyFlags initializer has already set
        // all bits by now.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Emptying the root's tag first keeps the later store by setRootTag in place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Bit 0 replaces the all-ones value and the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use, so assigning it is enough before requestRebind
                // schedules the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is accepted and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The lock is shared with invalidateAll, so a later invalidation sets the flag again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
