/*
 * Builds the answer-analysis binding over an inflated activity_reading_answer_analysis.
 * mapBindings sorts the id-bearing views into a 13-slot array, and the constructor casts them and
 * hands them to the parent. It then tags the root and schedules the first pass. No variables or
 * observable fields exist, so the dirty flag shared by invalidateAll, hasPendingBindings and
 * executeBindings carries the whole cycle.
 */
package com.alrelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

public class ActivityReadingAnswerAnalysisBindingImpl extends ActivityReadingAnswerAnalysisBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 12 for the twelve ids, with slot 0 kept for the root, which is why
        // mapBindings is asked for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_finish, 1);
        sViewsWithIds.put(R.id.tv_material_num, 2);
        sViewsWithIds.put(R.id.tv_answer_card_top, 3);
        sViewsWithIds.put(R.id.tv_change_reading_material, 4);
        sViewsWithIds.put(R.id.sl_text, 5);
        sViewsWithIds.put(R.id.rl_answer, 6);
        sViewsWithIds.put(R.id.iv_handler, 7);
        sViewsWithIds.put(R.id.vp_select_answer, 8);
        sViewsWithIds.put(R.id.iv_left_arrow, 9);
        sViewsWithIds.put(R.id.tv_answer_card, 10);
        sViewsWithIds.put(R.id.tv_buy_vip, 11);
        sViewsWithIds.put(R.id.iv_right_arrow, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityReadingAnswerAnalysisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityReadingAnswerAnalysisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. ivFinish takes slot 1,
        // ivHandler slot 7 and ivLeftArrow slot 9, and vpSelectAnswer, passed last, takes slot 8.
        // A slot holding a different view type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root for slot 0.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so the binding reports pending work until the
        // first executeBindings runs.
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
            // Zeroing the flag under the same lock as invalidateAll is the entire rebind.
            // Afterwards hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
