/*
 * Concrete binding for view_bar_au that turns the position, state and duration observables and the
 * handler into the play button image, the time text and the button's click behaviour. Setters and
 * observer callbacks record which input changed as a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later takes and clears those bits under the lock and recomputes only the outputs
 * that depend on them. Clicks on imgStart arrive at _internalCallbackOnClick, which forwards them
 * to the current handler.
 */
package com.alrelio.english.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

public class ViewBarAuBindingImpl extends ViewBarAuBinding implements com.alrelio.english.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the SeekBar is found by id, in slot 3; imgStart, tvTimeAu and the root fill slots
        // 1, 2 and 0 through their layout tags, which are cleared below.
        sViewsWithIds.put(R.id.seekbar, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 position, 0x2 state, 0x4 duration, 0x8 handler, 0x10 full rebind; executeBindings
     * also uses 0x20 to 0x100 locally for the state branches.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewBarAuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewBarAuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.imgStart.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTimeAu.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.alrelio.english.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 alone is enough, because every output block in executeBindings includes
                // 0x10 in its mask.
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
        // Ids 6, 4, 7 and 2 select position, handler, state and duration; any other id returns
        // false, telling the caller the variable does not belong here.
        if (6 == variableId) {
            setPosition((androidx.databinding.ObservableInt) variable);
        }
        else if (4 == variableId) {
            setHandler((com.alrelio.english.video.view.AuBar.AuBarHandler) variable);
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

    @Override
    public void setPosition(@Nullable androidx.databinding.ObservableInt Position) {
        // Moves observation in slot 0 to the new ObservableInt before storing it, so its later
        // changes mark bit 0x1 through onChangePosition.
        updateRegistration(0, Position);
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.alrelio.english.video.view.AuBar.AuBarHandler Handler) {
        // No registration happens here: the handler is a plain object, so only replacing it
        // triggers a rebind.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setState(@Nullable androidx.databinding.ObservableInt State) {
        updateRegistration(1, State);
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setDuration(@Nullable androidx.databinding.ObservableInt Duration) {
        updateRegistration(2, Duration);
        this.mDuration = Duration;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Slots 0, 1 and 2 match the updateRegistration calls in setPosition, setState and
     * setDuration.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // Only field id 0 counts as a change; returning true makes the library schedule a rebind.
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
            // Copying and clearing under the lock means changes that arrive during the rebind set
            // fresh bits and are picked up next time.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt position = mPosition;
        com.alrelio.english.video.view.AuBar.AuBarHandler handler = mHandler;
        int stateGet = 0;
        androidx.databinding.ObservableInt state = mState;
        java.lang.String tvTimeAuObjInt1SeparatorObjInt2Str = null;
        android.graphics.drawable.Drawable imgStartAndroidDrawablePlayerWaitImgStartAndroidDrawablePlayerPauseImgStartAndroidDrawablePlayerStart = null;
        androidx.databinding.ObservableInt duration = mDuration;
        java.lang.String tvTimeAuObjInt1SeparatorObjInt2 = null;
        int positionGet = 0;
        boolean stateEqualTo1JavaLangObjectNull = false;
        int durationGet = 0;
        boolean stateEqualTo2JavaLangObjectNull;

        // Mask 0x1d covers position, duration, handler and full rebind, all inputs of the time
        // text built as time2Str(position) + " / " + time2Str(duration). A null position or
        // duration reads as 0; with a null handler both halves stay null and Java concatenation
        // prints them as null.
        if ((dirtyFlags & 0x1dL) != 0) {



                if (position != null) {
                    // read position.get()
                    positionGet = position.get();
                }
                if (duration != null) {
                    // read duration.get()
                    durationGet = duration.get();
                }


                if (handler != null) {
                    // read handler::time2Str
                    tvTimeAuObjInt1SeparatorObjInt2Str = handler.time2Str(positionGet);
                    // read handler::time2Str
                    tvTimeAuObjInt1SeparatorObjInt2 = handler.time2Str(durationGet);
                }


                // read (handler::time2Str) + (" / ")
                tvTimeAuObjInt1SeparatorObjInt2Str = ((tvTimeAuObjInt1SeparatorObjInt2Str) + (" / "));
                // read ((handler::time2Str) + (" / ")) + (handler::time2Str)
                tvTimeAuObjInt1SeparatorObjInt2Str = ((tvTimeAuObjInt1SeparatorObjInt2Str) + (tvTimeAuObjInt1SeparatorObjInt2));
        }
        if ((dirtyFlags & 0x12L) != 0) {

                if (state != null) {
                    // read state.get()
                    stateGet = state.get();
                }


                // read state.get() == -1
                stateEqualTo1JavaLangObjectNull = (stateGet) == (-1);
            // Bit 0x100 records state == -1 and 0x80 any other value, so the next block tests for
            // 2 only when the wait image is not chosen.
            if((dirtyFlags & 0x12L) != 0) {
                if(stateEqualTo1JavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                    // read state.get() == 2
                    stateEqualTo2JavaLangObjectNull = (stateGet) == (2);
                // 0x40 marks state 2 and 0x20 every other value; these branch bits live only in
                // the local copy for this pass.
                if((dirtyFlags & 0x80L) != 0) {
                    if(stateEqualTo2JavaLangObjectNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read state.get() == 2 ? @drawable/player_pause : @drawable/player_start
                imgStartAndroidDrawablePlayerWaitImgStartAndroidDrawablePlayerPauseImgStartAndroidDrawablePlayerStart = ((stateEqualTo2JavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgStart.getContext(), R.drawable.player_pause)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgStart.getContext(), R.drawable.player_start)));
        }
        // Example: state -1 gives player_wait, state 2 gives player_pause, and state 0, or a null
        // state read as 0, gives player_start.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read state.get() == -1 ? @drawable/player_wait : (state.get() == 2 ? @drawable/player_pause : @drawable/player_start)
                    imgStartAndroidDrawablePlayerWaitImgStartAndroidDrawablePlayerPauseImgStartAndroidDrawablePlayerStart = ((stateEqualTo1JavaLangObjectNull) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imgStart.getContext(), R.drawable.player_wait)) : (imgStartAndroidDrawablePlayerWaitImgStartAndroidDrawablePlayerPauseImgStartAndroidDrawablePlayerStart));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Drawables are loaded through AppCompatResources with imgStart's context, so they
            // resolve against that view's theme.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgStart, imgStartAndroidDrawablePlayerWaitImgStartAndroidDrawablePlayerPauseImgStartAndroidDrawablePlayerStart);
        }
        // The listener is attached only on a full rebind because it reads mHandler when clicked,
        // not when bound.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgStart.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeAu, tvTimeAuObjInt1SeparatorObjInt2Str);
        }
    }

    /**
     * mHandler is read into a local once, so the null check and the call see the same handler;
     * sourceId is not checked because callback 1 is the only one.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.alrelio.english.video.view.AuBar.AuBarHandler handler = mHandler;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {


            handler.click();
        }
    }

}
