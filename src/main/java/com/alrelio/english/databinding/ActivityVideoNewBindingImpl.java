/*
 * Connects the course screen's layout to a VideoNewActivity. The constructor fills a 40-slot array
 * through mapBindings, passes slots 2 to 39 to the parent's fields, keeps the root and back button
 * itself, then marks everything dirty. setActivityNewVideo, or setVariable with
 * BR.activityNewVideo, stores the activity, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the flags under the lock. If either bit was set, it gives
 * the back button a listener that forwards clicks to the activity. Every read and write of
 * mDirtyFlags happens inside synchronized(this).
 */
package com.alrelio.english.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrelio.english.R;

/**
 * Binds the course screen. The only expression is the back button's click, which forwards to
 * VideoNewActivity.setOnClick; every other view is looked up by id and exposed through the parent
 * class fields.
 */
public class ActivityVideoNewBindingImpl extends ActivityVideoNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot 0 is the root and slot 1 the back button, which are found by their binding tags.
        // Each id below maps to its slot in the bindings array that mapBindings fills.
        sViewsWithIds.put(R.id.activity_video_cache, 2);
        sViewsWithIds.put(R.id.activity_video_img, 3);
        sViewsWithIds.put(R.id.activity_video_img1, 4);
        sViewsWithIds.put(R.id.activity_video_img2, 5);
        sViewsWithIds.put(R.id.activity_video_img3, 6);
        sViewsWithIds.put(R.id.activity_video_img4, 7);
        sViewsWithIds.put(R.id.activity_video_img5, 8);
        sViewsWithIds.put(R.id.activity_video_img6, 9);
        sViewsWithIds.put(R.id.activity_video_new_blank, 10);
        sViewsWithIds.put(R.id.activity_video_new_view, 11);
        sViewsWithIds.put(R.id.activity_video_score, 12);
        sViewsWithIds.put(R.id.activity_video_text, 13);
        sViewsWithIds.put(R.id.appbar_voice, 14);
        sViewsWithIds.put(R.id.coordinator, 15);
        sViewsWithIds.put(R.id.first_video_recycler, 16);
        sViewsWithIds.put(R.id.first_video_subtitle, 17);
        sViewsWithIds.put(R.id.first_video_title, 18);
        sViewsWithIds.put(R.id.first_view, 19);
        sViewsWithIds.put(R.id.layout_video_new_fragment, 20);
        sViewsWithIds.put(R.id.problem_recycler, 21);
        sViewsWithIds.put(R.id.problem_view, 22);
        sViewsWithIds.put(R.id.second_bottom_line, 23);
        sViewsWithIds.put(R.id.second_video_recycler, 24);
        sViewsWithIds.put(R.id.second_video_subtitle, 25);
        sViewsWithIds.put(R.id.second_video_title, 26);
        sViewsWithIds.put(R.id.second_video_view, 27);
        sViewsWithIds.put(R.id.second_view, 28);
        sViewsWithIds.put(R.id.star1, 29);
        sViewsWithIds.put(R.id.star2, 30);
        sViewsWithIds.put(R.id.star3, 31);
        sViewsWithIds.put(R.id.star4, 32);
        sViewsWithIds.put(R.id.star5, 33);
        sViewsWithIds.put(R.id.top_view, 34);
        sViewsWithIds.put(R.id.video_bottom_view, 35);
        sViewsWithIds.put(R.id.video_info_content, 36);
        sViewsWithIds.put(R.id.video_number, 37);
        sViewsWithIds.put(R.id.video_text, 38);
        sViewsWithIds.put(R.id.video_title_info, 39);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Created on the first pass that has an activity and then kept, so later passes reuse one
     * listener object and only change its target.
     */
    private OnClickListenerImpl mActivityNewVideoSetOnClickAndroidViewViewOnClickListener;

    public ActivityVideoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 slots cover the root at 0, the back button at 1 and the 38 ids at 2 to 39; the count
        // must exceed the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityVideoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.google.android.material.appbar.AppBarLayout) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[22]
            , (android.view.View) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[39]
            );
        // The root and back button have no parent field, so this class keeps them; clearing their
        // tags removes the binding markers mapBindings used to find them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root, so a later bind or lookup on the same view returns this
        // instance.
        setRootTag(root);
        // Schedules the first pass; the 0x2 bit it sets makes that pass set the back button's
        // listener from whatever activity is stored then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This is plain assignment, not OR, so a pending 0x1 is replaced; nothing is lost, because
        // 0x2 alone passes the 0x3 test in executeBindings.
        synchronized(this) {
                // Bit 0x1 is the activity variable, bit 0x2 a full rebind.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other id, telling the caller this layout has no such variable.
        if (com.alrelio.english.BR.activityNewVideo == variableId) {
            setActivityNewVideo((com.alrelio.english.videoNew.view.VideoNewActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivityNewVideo(@Nullable com.alrelio.english.videoNew.view.VideoNewActivity ActivityNewVideo) {
        // The field is written outside the lock; only the flag change is guarded.
        this.mActivityNewVideo = ActivityNewVideo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers registered on this binding see that activityNewVideo changed.
        notifyPropertyChanged(com.alrelio.english.BR.activityNewVideo);
        // Only schedules executeBindings. If the activity is set twice before the pass runs, only
        // the later one is bound, since the pass reads the field at that time.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A setter that runs during the pass
        // therefore sets a fresh bit and another pass follows, instead of its change being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every use in this pass sees the same activity.
        com.alrelio.english.videoNew.view.VideoNewActivity activityNewVideo = mActivityNewVideo;
        OnClickListenerImpl setOnClickListener = null;

        // 0x3 covers both bits. After setActivityNewVideo the flags are 0x1, and 0x1 & 0x3 = 0x1;
        // after invalidateAll they are 0x2, and 0x2 & 0x3 = 0x2. Either way the listener is
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the listener stays null, which removes the click handling.
                if (activityNewVideo != null) {
                    // read activityNewVideo::setOnClick
                    if (mActivityNewVideoSetOnClickAndroidViewViewOnClickListener == null) {
                        mActivityNewVideoSetOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // For a non-null activity setValue returns the listener itself, now pointing
                    // at that activity.
                    setOnClickListener = mActivityNewVideoSetOnClickAndroidViewViewOnClickListener.setValue(activityNewVideo);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only on a dirty pass, so a pass with no bits set leaves the current listener in
            // place.
            this.mboundView1.setOnClickListener(setOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The activity that clicks go to; each setValue overwrites it, so the shared listener
         * follows the latest activity.
         */
        private com.alrelio.english.videoNew.view.VideoNewActivity value;
        public OnClickListenerImpl setValue(com.alrelio.english.videoNew.view.VideoNewActivity value) {
            this.value = value;
            // Null in gives null out, so a null activity yields a null listener rather than one
            // whose onClick would call a null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to the activity's setOnClick.
            this.value.setOnClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
