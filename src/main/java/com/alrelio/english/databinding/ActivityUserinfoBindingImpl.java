/*
 * Connects the user-info binding to the real views of an inflated tree. A static table gives each
 * view id a slot, mapBindings fills a 30-slot array from the tree, and the private constructor
 * passes those slots to the superclass fields, keeping slot 0 for the root ConstraintLayout. The
 * layout observes no fields and evaluates no expressions, so rebinding is reduced to one
 * dirty-flag word: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears
 * it. Each method that touches the word after construction does so under the instance lock.
 */
package com.alrelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

@SuppressWarnings("unused")
public class ActivityUserinfoBindingImpl extends ActivityUserinfoBinding  {

    /**
     * Null tells mapBindings that no included layouts need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are slots in the array that mapBindings builds. For
        // example, R.id.userinfo_close_iv maps to 3, so bindings[3] ends up as userinfoCloseIv.
        // Slots run from 1 to 29 with no gaps or repeats, and 0 is left for the root, which is why
        // the array size is 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view3, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.userinfo_close_iv, 3);
        sViewsWithIds.put(R.id.relativeLayout, 4);
        sViewsWithIds.put(R.id.homepage_avatar_iv, 5);
        sViewsWithIds.put(R.id.userinfo_item_nickname_rl, 6);
        sViewsWithIds.put(R.id.userinfo_name_tv, 7);
        sViewsWithIds.put(R.id.userinfo_name_rightarrow_img_iv, 8);
        sViewsWithIds.put(R.id.userinfo_item_grade_rl, 9);
        sViewsWithIds.put(R.id.userinfo_grade_tv, 10);
        sViewsWithIds.put(R.id.userinfo_grade_rightarrow_img_iv, 11);
        sViewsWithIds.put(R.id.userinfo_item_phone_rl, 12);
        sViewsWithIds.put(R.id.userinfo_phone_tv, 13);
        sViewsWithIds.put(R.id.userinfo_item_area, 14);
        sViewsWithIds.put(R.id.userinfo_area_tv, 15);
        sViewsWithIds.put(R.id.userinfo_area_img_iv, 16);
        sViewsWithIds.put(R.id.userinfo_item_editpwn_rl, 17);
        sViewsWithIds.put(R.id.tv_userinfo_editpwn, 18);
        sViewsWithIds.put(R.id.userinfo_editpwn_img_iv, 19);
        sViewsWithIds.put(R.id.rl_teenager_model, 20);
        sViewsWithIds.put(R.id.tv_teenager_model, 21);
        sViewsWithIds.put(R.id.iv_teenager_model, 22);
        sViewsWithIds.put(R.id.userinfo_recall_agreement, 23);
        sViewsWithIds.put(R.id.userinfo_recall_agreement_iv, 24);
        sViewsWithIds.put(R.id.rl_complains, 25);
        sViewsWithIds.put(R.id.userinfo_item_usercancel_rl, 26);
        sViewsWithIds.put(R.id.userinfo_usercancel_img_iv, 27);
        sViewsWithIds.put(R.id.userinfo_item_signout_rl, 28);
        sViewsWithIds.put(R.id.userinfo_signout_img_iv, 29);
    }
    /**
     * Root of the tree, taken from slot 0; the base class has no field for it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityUserinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree under root and returns the views indexed by the
        // slots in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityUserinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked. Each index must
        // match the slot that sViewsWithIds gives that parameter's view: bindings[5] is
        // homepage_avatar_iv, the first parameter. A wrong index stores the wrong view, or throws
        // ClassCastException where the types differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain view tag; setRootTag then attaches this binding to root so later
        // lookups on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first binding pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; writing it replaces the all-ones
                // starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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

    /**
     * Always false: with a local field count of 0 there is no observed field whose change could
     * need a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a pass only resets the flags; hasPendingBindings
     * then returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
