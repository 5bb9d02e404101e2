/*
 * Fills an 18-slot array from the cloze answer analysis view tree and passes the views to the
 * parent binding. This layout has no variables or observed fields. The id table fixes each view's
 * slot, and the private constructor reorders the slots into the parent's parameter order. The only
 * state afterwards is mDirtyFlags: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it under the same lock.
 */
package com.alrelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

public class ActivityClozeAnswerAnalysisBindingImpl extends ActivityClozeAnswerAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 17 plus the root at 0 give the 18 passed to mapBindings. Slot numbers follow
        // the order listed here, which differs from the parent's parameter order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_finish, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_answer_card_top, 4);
        sViewsWithIds.put(R.id.sv_answer, 5);
        sViewsWithIds.put(R.id.sl_text, 6);
        sViewsWithIds.put(R.id.rl_answer, 7);
        sViewsWithIds.put(R.id.iv_handler, 8);
        sViewsWithIds.put(R.id.ll_answer_content, 9);
        sViewsWithIds.put(R.id.tv_current_question, 10);
        sViewsWithIds.put(R.id.tv_complete_num, 11);
        sViewsWithIds.put(R.id.vp_select_answer, 12);
        sViewsWithIds.put(R.id.rl_select, 13);
        sViewsWithIds.put(R.id.iv_left_arrow, 14);
        sViewsWithIds.put(R.id.tv_answer_card, 15);
        sViewsWithIds.put(R.id.tv_buy_vip, 16);
        sViewsWithIds.put(R.id.iv_right_arrow, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityClozeAnswerAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityClozeAnswerAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: the first parameter, ivFinish, comes from slot 2 because iv_finish maps to 2.
        // rl_title, in slot 1, goes eighth as rlTitle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[12]
            );
        // Slot 0 holds the layout root. Its plain tag is cleared, and setRootTag then stores this
        // binding on root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit set here, and executeBindings puts the value back to 0.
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
     * With no variables or observed fields, setVariable returns true for any id, and onFieldChange
     * never asks for a rebind.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
