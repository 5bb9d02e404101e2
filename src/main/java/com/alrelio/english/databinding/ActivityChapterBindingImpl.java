/*
 * Binds the chapter screen's layout to fixed view references and has no bound variables. The
 * static table gives each view id a slot number. The public constructor has mapBindings fill a
 * 47-slot array from the view tree using that table. The private constructor then passes the slots
 * to the parent in its parameter order and keeps slot 0 as the root. After that, only mDirtyFlags
 * changes: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is still set.
 */
package com.alrelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

public class ActivityChapterBindingImpl extends ActivityChapterBinding  {

    /**
     * This layout has no included layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot number for each view id. Slots 1 to 46 plus the root at slot 0 make up the 47 passed to
     * mapBindings. A new view needs an unused slot, a larger count and a matching cast in the
     * private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chapter_title_tv, 1);
        sViewsWithIds.put(R.id.chapter_close_iv, 2);
        sViewsWithIds.put(R.id.chapter_item1_lc, 3);
        sViewsWithIds.put(R.id.chapter_item1_rl, 4);
        sViewsWithIds.put(R.id.chapter_item1_title, 5);
        sViewsWithIds.put(R.id.chapter_star1, 6);
        sViewsWithIds.put(R.id.chapter_item1_score_iv3, 7);
        sViewsWithIds.put(R.id.chapter_item1_score_iv2, 8);
        sViewsWithIds.put(R.id.chapter_item1_score_iv1, 9);
        sViewsWithIds.put(R.id.chapter_item1_lock_iv, 10);
        sViewsWithIds.put(R.id.chapter_item2_lc, 11);
        sViewsWithIds.put(R.id.chapter_item2_rl, 12);
        // Example: the view with id chapter_item2_title lands in bindings[13], which the private
        // constructor passes on in the item-2 title TextView position.
        sViewsWithIds.put(R.id.chapter_item2_title, 13);
        sViewsWithIds.put(R.id.chapter_star2, 14);
        sViewsWithIds.put(R.id.chapter_item2_score_iv3, 15);
        sViewsWithIds.put(R.id.chapter_item2_score_iv2, 16);
        sViewsWithIds.put(R.id.chapter_item2_score_iv1, 17);
        sViewsWithIds.put(R.id.chapter_item2_lock_iv, 18);
        sViewsWithIds.put(R.id.chapter_item3_lc, 19);
        sViewsWithIds.put(R.id.chapter_item3_rl, 20);
        sViewsWithIds.put(R.id.chapter_item3_title, 21);
        sViewsWithIds.put(R.id.chapter_star3, 22);
        sViewsWithIds.put(R.id.chapter_item3_score_iv3, 23);
        sViewsWithIds.put(R.id.chapter_item3_score_iv2, 24);
        sViewsWithIds.put(R.id.chapter_item3_score_iv1, 25);
        sViewsWithIds.put(R.id.chapter_item3_lock_iv, 26);
        sViewsWithIds.put(R.id.chapter_item4_lc, 27);
        sViewsWithIds.put(R.id.chapter_item4_rl, 28);
        sViewsWithIds.put(R.id.chapter_item4_title, 29);
        // Items 4 and 5 each have an extra vip entry, so they take nine slots each (27 to 35 and
        // 36 to 44) instead of the eight used by items 1 to 3.
        sViewsWithIds.put(R.id.chapter_item4_vip_iv, 30);
        sViewsWithIds.put(R.id.chapter_star4, 31);
        sViewsWithIds.put(R.id.chapter_item4_score_iv3, 32);
        sViewsWithIds.put(R.id.chapter_item4_score_iv2, 33);
        sViewsWithIds.put(R.id.chapter_item4_score_iv1, 34);
        sViewsWithIds.put(R.id.chapter_item4_lock_iv, 35);
        sViewsWithIds.put(R.id.chapter_item5_lc, 36);
        sViewsWithIds.put(R.id.chapter_item5_rl, 37);
        sViewsWithIds.put(R.id.chapter_item5_title, 38);
        sViewsWithIds.put(R.id.chapter_item5_vip_iv, 39);
        sViewsWithIds.put(R.id.chapter_star5, 40);
        sViewsWithIds.put(R.id.chapter_item5_score_iv3, 41);
        sViewsWithIds.put(R.id.chapter_item5_score_iv2, 42);
        sViewsWithIds.put(R.id.chapter_item5_score_iv1, 43);
        sViewsWithIds.put(R.id.chapter_item5_lock_iv, 44);
        sViewsWithIds.put(R.id.chapter_vip_rl, 45);
        sViewsWithIds.put(R.id.chapter_vip_tv, 46);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityChapterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks root once through mapBindings, then hands the filled array to the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private ActivityChapterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the parent constructor's parameters, not slot order. Each cast
        // picks a slot by its table index, so moving either side passes the wrong view or throws
        // ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (www.linwg.org.lib.LCardView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (www.linwg.org.lib.LCardView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (www.linwg.org.lib.LCardView) bindings[19]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[21]
            , (www.linwg.org.lib.LCardView) bindings[27]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (www.linwg.org.lib.LCardView) bindings[36]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.TextView) bindings[46]
            );
        // Slot 0 holds the layout root, which has no entry in the id table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so it can later be fetched from the view.
        setRootTag(root);
        // Field initializers run once super returns, so this call replaces the all-ones starting
        // value of mDirtyFlags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the instance lock, and requestRebind runs after the lock is
        // released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId, stores nothing and returns true for every call.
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
