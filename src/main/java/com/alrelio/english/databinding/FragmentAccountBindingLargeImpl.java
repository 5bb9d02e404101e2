/*
 * Does the same wiring as the default account binding, but for the large-screen resource.
 * mapBindings fills 15 slots from the inflated tree, and the private constructor passes them to
 * FragmentAccountBinding in its parameter order. A single mDirtyFlags bit, read and written only
 * under the instance lock, tracks whether a rebind is owed. Because the layout has no variables or
 * expressions, setVariable and onFieldChange take no action, and executeBindings does nothing
 * beyond clearing the flag.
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
 * Binding of the layout-large variant of fragment_account, with the same views.
 */
public class FragmentAccountBindingLargeImpl extends FragmentAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the casts in the private constructor; if an id moved
        // to another slot, the cast at that index would fail or bind the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.rl_hello, 3);
        sViewsWithIds.put(R.id.tv_my_name, 4);
        sViewsWithIds.put(R.id.tv_private_assistant, 5);
        sViewsWithIds.put(R.id.iv_book1, 6);
        sViewsWithIds.put(R.id.iv_book2, 7);
        sViewsWithIds.put(R.id.account_phone_et, 8);
        sViewsWithIds.put(R.id.iv_clear_phone, 9);
        sViewsWithIds.put(R.id.login_btn, 10);
        sViewsWithIds.put(R.id.agreement_ll, 11);
        sViewsWithIds.put(R.id.iv_check, 12);
        sViewsWithIds.put(R.id.tv_agreement, 13);
        sViewsWithIds.put(R.id.group_login, 14);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentAccountBindingLargeImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 holds the root ConstraintLayout and slots 1 to 14 the mapped ids, hence the size
        // of 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentAccountBindingLargeImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing casts are ordered like the parent's parameters; for example the
        // ConstraintLayout for clRoot comes from bindings[0] and the Group from bindings[14].
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // clRoot is the root, so clearing its tag removes the layout marker before setRootTag
        // stores the binding there instead.
        this.clRoot.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets bit 0x1 and asks for a rebind; it is called at the end of construction, which replaces
     * the all-ones starting value with just that bit.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings has run, because any nonzero flag value counts
     * as pending.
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
     * Accepts any variable id without keeping the value and reports it as set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The switch has no cases because no observable fields are registered, so a change is never
     * handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Reading and zeroing inside one lock keeps hasPendingBindings and invalidateAll from seeing a
     * half-finished update.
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
