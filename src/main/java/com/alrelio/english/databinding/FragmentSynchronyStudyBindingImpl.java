/*
 * Maps the views of one layout variant onto the fields of FragmentSynchronyStudyBinding. The
 * static slot table is built once when the class loads and is shared by every instance. The public
 * constructor fills a 40-slot array from that table. The private constructor consumes the array,
 * tags the root and queues a first binding pass. Nothing is bound to data, so each pass only
 * clears the dirty flag that invalidateAll set.
 */
package com.alrelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Uses the same slot table and casts as FragmentSynchronyStudyBindingLargeImpl, so the base fields
 * hold the same kinds of views whichever variant was inflated.
 */
public class FragmentSynchronyStudyBindingImpl extends FragmentSynchronyStudyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so every slot is filled from a view of this tree with
        // its own id.
        sIncludes = null;
        // Slots run from 1 to 39 in the order the ids are put here, and mapBindings stores the
        // view with each id in its slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sync_top_rl, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.rl_change_grade, 3);
        sViewsWithIds.put(R.id.tv_choose_grade, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.tv_change_area, 6);
        sViewsWithIds.put(R.id.rl_change_edition, 7);
        sViewsWithIds.put(R.id.ab_top, 8);
        sViewsWithIds.put(R.id.cs_study, 9);
        sViewsWithIds.put(R.id.book_cover, 10);
        sViewsWithIds.put(R.id.rl_study, 11);
        sViewsWithIds.put(R.id.iv_study, 12);
        sViewsWithIds.put(R.id.tv_study, 13);
        sViewsWithIds.put(R.id.tv_study_btn, 14);
        sViewsWithIds.put(R.id.tv_catalogue, 15);
        sViewsWithIds.put(R.id.ll_tool, 16);
        sViewsWithIds.put(R.id.ll_data, 17);
        sViewsWithIds.put(R.id.ll_wrong, 18);
        sViewsWithIds.put(R.id.ll_note, 19);
        sViewsWithIds.put(R.id.ll_analysis, 20);
        sViewsWithIds.put(R.id.iv_banner, 21);
        sViewsWithIds.put(R.id.ll_gift, 22);
        sViewsWithIds.put(R.id.rl_question_type, 23);
        sViewsWithIds.put(R.id.question_type_bg, 24);
        sViewsWithIds.put(R.id.tv_question_type_tit, 25);
        sViewsWithIds.put(R.id.tv_special_tit, 26);
        sViewsWithIds.put(R.id.question_type_tab_layout, 27);
        sViewsWithIds.put(R.id.iv_read_icon, 28);
        sViewsWithIds.put(R.id.iv_cloze_icon, 29);
        sViewsWithIds.put(R.id.iv_select_icon, 30);
        sViewsWithIds.put(R.id.iv_write_icon, 31);
        sViewsWithIds.put(R.id.iv_practice, 32);
        sViewsWithIds.put(R.id.ll_more_btn, 33);
        sViewsWithIds.put(R.id.ll_more, 34);
        sViewsWithIds.put(R.id.tv_more, 35);
        sViewsWithIds.put(R.id.iv_more, 36);
        sViewsWithIds.put(R.id.vp_paper, 37);
        sViewsWithIds.put(R.id.view_load_error, 38);
        sViewsWithIds.put(R.id.tv_reload, 39);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSynchronyStudyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 40 covers slot 0 for the root plus slots 1 to 39. A smaller count would leave
        // the top slots outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private FragmentSynchronyStudyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameters, not slot order. The first is
        // bindings[8], the view with id ab_top, cast to AppBarLayout, and the next is
        // bindings[10], book_cover, as an ImageView. A cast fails during construction if the
        // layout gives one of these ids to a view of another class.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[24]
            , (com.google.android.material.tabs.TabLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[38]
            , (androidx.viewpager.widget.ViewPager) bindings[37]
            );
        // Slot 0 holds the root LinearLayout. The all-bits initial value of mDirtyFlags has
        // already been set by this point, because instance initializers run as soon as super
        // returns.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's own tag before setRootTag keeps the stored binding from being wiped
        // afterwards, so the root view can later be resolved to this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first scheduled pass runs. Until that pass,
        // hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0, the single flag this class uses, then asks the base class to
     * schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true after construction or any invalidateAll, until executeBindings next clears the
     * flags. Both writers hold this same lock.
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
     * This binding holds no variables, so any id is reported as set and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Zero local fields were registered, so no observable can report a change and no rebind is
     * ever requested from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing under the lock pairs with invalidateAll. A call that arrives after this block
        // sets the flag again and gets its own pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
