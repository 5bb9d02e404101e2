/*
 * Binds the fragment_study_new view tree, whose root is a CoordinatorLayout, to the 44 typed
 * fields declared by FragmentStudyNewBinding. A static table gives each view id a slot from 1 to
 * 44, and mapBindings fills a 45-slot array from it. The private constructor casts each slot and
 * passes it up in the superclass's parameter order. No variables or observables are bound, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a flag word.
 */
package com.alrelio.english.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrelio.english.R;

public class FragmentStudyNewBindingImpl extends FragmentStudyNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 44 are unique and have no gaps. Slot 0 stays free for the root, so the size
        // given to mapBindings is 45. An added id would take slot 45 and raise that size to 46.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_a, 1);
        sViewsWithIds.put(R.id.rl_change_grade, 2);
        sViewsWithIds.put(R.id.ll_grade, 3);
        sViewsWithIds.put(R.id.study_change_junior_tv, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
        sViewsWithIds.put(R.id.rl_sheet_banner, 6);
        sViewsWithIds.put(R.id.pb_all_sheet, 7);
        sViewsWithIds.put(R.id.tv_special_done_num, 8);
        sViewsWithIds.put(R.id.pb_read_sheet, 9);
        sViewsWithIds.put(R.id.tv_reading_done_num, 10);
        sViewsWithIds.put(R.id.pb_cloze_sheet, 11);
        sViewsWithIds.put(R.id.tv_cloze_done_num, 12);
        sViewsWithIds.put(R.id.rl_change_edition, 13);
        sViewsWithIds.put(R.id.ll_1, 14);
        sViewsWithIds.put(R.id.rl_information_zone, 15);
        sViewsWithIds.put(R.id.tv_information_img, 16);
        sViewsWithIds.put(R.id.tv_information_name, 17);
        sViewsWithIds.put(R.id.tv_information_intro, 18);
        sViewsWithIds.put(R.id.rl_wrong_book, 19);
        sViewsWithIds.put(R.id.tv_wrong_book_img, 20);
        sViewsWithIds.put(R.id.tv_wrong_book_name, 21);
        sViewsWithIds.put(R.id.tv_wrong_book_intro, 22);
        sViewsWithIds.put(R.id.rl_notebook, 23);
        sViewsWithIds.put(R.id.tv_notebook_img, 24);
        sViewsWithIds.put(R.id.tv_notebook_name, 25);
        sViewsWithIds.put(R.id.tv_notebook_intro, 26);
        sViewsWithIds.put(R.id.iv_banner, 27);
        sViewsWithIds.put(R.id.ll_2, 28);
        sViewsWithIds.put(R.id.tv_special_test, 29);
        sViewsWithIds.put(R.id.special_test_line, 30);
        sViewsWithIds.put(R.id.tv_reading, 31);
        sViewsWithIds.put(R.id.reading_line, 32);
        sViewsWithIds.put(R.id.tv_cloze_test, 33);
        sViewsWithIds.put(R.id.cloze_test_line, 34);
        sViewsWithIds.put(R.id.toolbar, 35);
        sViewsWithIds.put(R.id.ll_top, 36);
        sViewsWithIds.put(R.id.tv_special_test1, 37);
        sViewsWithIds.put(R.id.special_test_line1, 38);
        sViewsWithIds.put(R.id.tv_reading1, 39);
        sViewsWithIds.put(R.id.reading_line1, 40);
        sViewsWithIds.put(R.id.tv_cloze_test1, 41);
        sViewsWithIds.put(R.id.cloze_test_line1, 42);
        sViewsWithIds.put(R.id.vp_sheet_list, 43);
        sViewsWithIds.put(R.id.ll_gift, 44);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentStudyNewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before any field exists, because the array it returns is what the
        // chained constructor hands to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentStudyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast has to match the view class in the layout, or a ClassCastException is thrown
        // here. The order follows the superclass parameters, not slot numbers. Slot 34,
        // cloze_test_line, is the first view and slot 42 the second. Slot 1, layout_a, becomes
        // layoutA, and slot 43, vp_sheet_list, ends the list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[42]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[9]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[40]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[38]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[35]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.viewpager.widget.ViewPager) bindings[43]
            );
        // Slot 0 is the CoordinatorLayout root. Its tag is cleared because mapBindings only needed
        // it to recognise the root, and setRootTag then records this binding on root so it can be
        // looked up from the view.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes after every final field is assigned, so the rebind it schedules sees the
        // full set of views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This narrows the flag word to the single bit 1, the only flag this layout needs,
                // before requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads and writes of the flag word all lock the same monitor. Java does not guarantee
        // atomic access to a plain long, so this keeps a reader from seeing half of an update.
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
        // The constructor reserves 0 local fields, so no observable is ever registered and this
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is pushed to views; clearing the flags is all a rebind does. hasPendingBindings
        // then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The field starts with all bits set. Java runs this initializer after super(...) returns and
     * before the constructor body, so invalidateAll there overwrites it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
