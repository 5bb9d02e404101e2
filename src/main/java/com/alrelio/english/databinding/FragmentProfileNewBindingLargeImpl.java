/*
 * Maps the views of the layout-large fragment_profile_new into FragmentProfileNewBinding. It uses
 * the same 41-entry id table, 42-slot array and cast list as FragmentProfileNewBindingImpl. Both
 * classes call one base constructor, so both argument lists must keep its parameter order. The
 * dirty-flag long, locked on this, drives the rebind cycle. It is all ones after field
 * initialization, 0x1 after invalidateAll and zero once executeBindings has run.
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
 * Binding of the layout-large variant of fragment_profile_new, with the same views.
 */
public class FragmentProfileNewBindingLargeImpl extends FragmentProfileNewBinding  {

    /**
     * Null because there are no include tags, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id to a slot in the bindings array. Slot 0 is left for the root, which
     * mapBindings finds by its tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 41 with no gaps or repeats. R.id.hear_linear takes 1 and
        // R.id.all_clear takes 41.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hear_linear, 1);
        sViewsWithIds.put(R.id.hear_img, 2);
        sViewsWithIds.put(R.id.hear_text_ll, 3);
        sViewsWithIds.put(R.id.hear_name, 4);
        sViewsWithIds.put(R.id.hear_sub_name, 5);
        sViewsWithIds.put(R.id.hear_level, 6);
        sViewsWithIds.put(R.id.hear_relative, 7);
        sViewsWithIds.put(R.id.hear_number_label, 8);
        sViewsWithIds.put(R.id.hear_number, 9);
        sViewsWithIds.put(R.id.is_vip_relative_layout, 10);
        sViewsWithIds.put(R.id.is_vip_img, 11);
        sViewsWithIds.put(R.id.login_about_text_view, 12);
        sViewsWithIds.put(R.id.iv_all_vip, 13);
        sViewsWithIds.put(R.id.rl_experience_vip_container, 14);
        sViewsWithIds.put(R.id.iv_experience_vip, 15);
        sViewsWithIds.put(R.id.tv_experience_vip, 16);
        sViewsWithIds.put(R.id.login_view, 17);
        sViewsWithIds.put(R.id.coupons, 18);
        sViewsWithIds.put(R.id.coupons_label, 19);
        sViewsWithIds.put(R.id.coupons_number, 20);
        sViewsWithIds.put(R.id.unmber, 21);
        sViewsWithIds.put(R.id.v_recycler_views, 22);
        sViewsWithIds.put(R.id.iv_banner, 23);
        sViewsWithIds.put(R.id.code, 24);
        sViewsWithIds.put(R.id.comment, 25);
        sViewsWithIds.put(R.id.img_comment, 26);
        sViewsWithIds.put(R.id.study_group, 27);
        sViewsWithIds.put(R.id.community, 28);
        sViewsWithIds.put(R.id.customer_server, 29);
        sViewsWithIds.put(R.id.about, 30);
        sViewsWithIds.put(R.id.img_about, 31);
        sViewsWithIds.put(R.id.about_my, 32);
        sViewsWithIds.put(R.id.about_my_second, 33);
        sViewsWithIds.put(R.id.cooperation, 34);
        sViewsWithIds.put(R.id.cooperation_second, 35);
        sViewsWithIds.put(R.id.studio, 36);
        sViewsWithIds.put(R.id.alone_studio, 37);
        sViewsWithIds.put(R.id.img_studio, 38);
        sViewsWithIds.put(R.id.tv_complaints, 39);
        sViewsWithIds.put(R.id.clear, 40);
        sViewsWithIds.put(R.id.all_clear, 41);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentProfileNewBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 42 slots cover the 41 ids plus the root at 0. This count and the table must grow
        // together when the layout gains an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    private FragmentProfileNewBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order. bindings[30] comes first,
        // and the table ties it to R.id.about. bindings[0], the root found by tag, is cast to
        // LinearLayout. A view whose type no longer matches its cast throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[17]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            );
        // Clears mainLinear's view tag and stores this binding on root through setRootTag. The
        // invalidateAll that follows leaves exactly flag 0x1 pending, so the first scheduled pass
        // sees work to do.
        this.mainLinear.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Narrows the flags to 0x1 under the lock, then schedules executeBindings through
     * requestRebind rather than binding immediately.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True while any flag bit is set, which holds from construction until the next
     * executeBindings.
     */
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
     * Every variableId yields true and the value is discarded, since no variable exists to hold
     * it.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields exist, so this always returns false and requests no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reading and zeroing the flags in one locked step means an invalidateAll racing with this
     * pass is either absorbed by it or left pending for the next one.
     */
    @Override
    protected void executeBindings() {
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
