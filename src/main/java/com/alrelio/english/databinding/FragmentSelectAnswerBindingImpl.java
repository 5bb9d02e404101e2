/*
 * Binds the select-answer layout, whose root is a NestedScrollView, to typed view references for
 * the title, image, four option rows, buy image and analysis block. A static table gives each view
 * id a slot in the array that mapBindings fills. The private constructor casts each slot and
 * passes it up in the superclass's parameter order. The layout binds no variables or observables,
 * so the cycle of invalidateAll, requestRebind and executeBindings only sets and clears a flag.
 */
package com.alrelio.english.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrelio.english.R;

public class FragmentSelectAnswerBindingImpl extends FragmentSelectAnswerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets its own slot from 1 to 18, and slot 0 is kept for the root, so the size
        // passed to mapBindings is 19.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_image, 2);
        sViewsWithIds.put(R.id.ll_optionA, 3);
        sViewsWithIds.put(R.id.tv_A, 4);
        sViewsWithIds.put(R.id.tv_select_A, 5);
        sViewsWithIds.put(R.id.ll_optionB, 6);
        sViewsWithIds.put(R.id.tv_B, 7);
        sViewsWithIds.put(R.id.tv_select_B, 8);
        sViewsWithIds.put(R.id.ll_optionC, 9);
        sViewsWithIds.put(R.id.tv_C, 10);
        sViewsWithIds.put(R.id.tv_select_C, 11);
        sViewsWithIds.put(R.id.ll_optionD, 12);
        sViewsWithIds.put(R.id.tv_D, 13);
        sViewsWithIds.put(R.id.tv_select_D, 14);
        sViewsWithIds.put(R.id.iv_buy_vip, 15);
        sViewsWithIds.put(R.id.ll_analysis, 16);
        sViewsWithIds.put(R.id.tv_line, 17);
        sViewsWithIds.put(R.id.tv_analyse, 18);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentSelectAnswerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the filled 19-slot array. The
        // chained constructor needs that array before it can call super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSelectAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order. Slot 15,
        // iv_buy_vip, goes first, and slot 1, tv_title, goes last. A new id has to be added both
        // to the table and to this list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 holds the layout root. Its tag is cleared because mapBindings only needed it to
        // find the root, and setRootTag then stores this binding on root so it can be looked up
        // from the view.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes after every field is set, so the rebind it requests sees all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag bit this binding uses. requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true while any bit is set, including the all-ones start value.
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
        // The constructor reserves 0 local fields, so nothing observable is registered and no
        // change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a rebind only clears the flags, and hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with every bit set. Java runs this initializer after super(...) returns and
     * before the constructor body, so the constructor's invalidateAll then replaces it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
