/*
 * Binds a bubble layout to a handler object and three observable ints (position, state and
 * duration), showing one formatted time in the bubbleTime text view. The setters and the
 * observable change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * then takes a snapshot of those bits and recomputes the text. If state is above zero it formats
 * position with handler.time2Str, otherwise it formats duration. A click on the root layout goes
 * through mCallback2 to _internalCallbackOnClick, which calls handler.click().
 */
package com.alrelio.english.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrelio.english.R;

public class ViewBubbleAuBindingImpl extends ViewBubbleAuBinding implements com.alrelio.english.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only bubble_wave needs an id lookup; it lands in slot 2 of the bindings array, which the
        // private constructor casts to the ImageView.
        sViewsWithIds.put(R.id.bubble_wave, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ViewBubbleAuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the view count: the root sits in slot 0, the time TextView in slot 1 and
        // bubble_wave in slot 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewBubbleAuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.bubbleTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.alrelio.english.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings pass sets the text and attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 on its own falls inside the 0x1f mask, so it
                // still forces the text and the listener to be rebuilt.
                mDirtyFlags = 0x10L;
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
        // An unknown id leaves the binding untouched and returns false, so the caller can tell
        // that the variable is not part of this layout.
        if (4 == variableId) {
            setHandler((com.alrelio.english.video.view.AuBubble.BubbleHandler) variable);
        }
        else if (6 == variableId) {
            setPosition((androidx.databinding.ObservableInt) variable);
        }
        else if (7 == variableId) {
            setState((androidx.databinding.ObservableInt) variable);
        }
        else if (2 == variableId) {
            setDuration((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler is not observable, so setting it only raises a dirty bit; its later changes are
     * not seen until another rebind.
     */
    public void setHandler(@Nullable com.alrelio.english.video.view.AuBubble.BubbleHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setPosition(@Nullable androidx.databinding.ObservableInt Position) {
        // Local field id 0 ties change notifications from this ObservableInt to case 0 of
        // onFieldChange.
        updateRegistration(0, Position);
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setState(@Nullable androidx.databinding.ObservableInt State) {
        updateRegistration(1, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setDuration(@Nullable androidx.databinding.ObservableInt Duration) {
        updateRegistration(2, Duration);
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true, which happens only when a dirty bit was set, lets the base class
        // schedule a rebind; unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangePosition((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeState((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeDuration((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangePosition(androidx.databinding.ObservableInt Position, int fieldId) {
        // Only field id 0, the whole-value change that an ObservableInt reports, marks position
        // dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeState(androidx.databinding.ObservableInt State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDuration(androidx.databinding.ObservableInt Duration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while the views
            // update sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals so the rest of the method works on one snapshot.
        com.alrelio.english.video.view.AuBubble.BubbleHandler handler = mHandler;
        androidx.databinding.ObservableInt position = mPosition;
        androidx.databinding.ObservableInt state = mState;
        androidx.databinding.ObservableInt duration = mDuration;

        boolean statePositive = false;
        java.lang.String positionText = null;
        java.lang.String durationText = null;
        java.lang.String bubbleText = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // A null state counts as 0 and takes the duration branch. For example, state 3 sets
            // 0x40, while state 0 or -1 sets 0x20.
            statePositive = (state != null ? state.get() : 0) > 0;

                if ((dirtyFlags & 0x1fL) != 0) {
                    if (statePositive) {
                        // The local bit picks which value gets formatted, so each pass makes at
                        // most one time2Str call.
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
        }
        // while the state is positive the bubble shows the position, otherwise the duration
        if ((dirtyFlags & 0x40L) != 0) {
            int positionValue = position != null ? position.get() : 0;
            // With no handler the text stays null, and the TextView is given null text.
            if (handler != null) {
                positionText = handler.time2Str(positionValue);
            }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            int durationValue = duration != null ? duration.get() : 0;
            if (handler != null) {
                durationText = handler.time2Str(durationValue);
            }
        }

        if ((dirtyFlags & 0x1fL) != 0) {
            // For example, with position 5000 and state 1 the bubble shows time2Str(5000),
            // whatever the duration is.
            bubbleText = statePositive ? positionText : durationText;
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bubbleTime, bubbleText);
        }
        // 0x10 only comes from invalidateAll, so the listener is attached on a full pass and left
        // as it is on later rebinds.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.alrelio.english.video.view.AuBubble.BubbleHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // A click that arrives before a handler is set does nothing.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.click();
        }
    }
}
