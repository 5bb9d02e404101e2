/*
 * Binds a larger-screen variant of the new-video layout to a VideoNewFragment, giving three views
 * click handlers that call barrage, goToAd or noBarrage on it. Construction resolves 54 view
 * slots, hands them to the superclass and requests a first pass. Changes flow through a
 * synchronized long mask, mDirtyFlags: setFragmentvideo sets a bit and requests a rebind.
 * executeBindings later reads and zeroes the mask, refreshes the reusable listeners, and sets them
 * on the views, or sets null when the fragment is missing.
 */
package com.alrelio.english.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alrelio.english.R;

/**
 * Shares the FragmentNewVideoBinding superclass and its view fields with
 * FragmentNewVideoBindingImpl. Only the slot numbering of this layout's views differs.
 */
public class FragmentNewVideoBindingLargeImpl extends FragmentNewVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.videoCoordinatorLayout, 4);
        sViewsWithIds.put(R.id.videoAppBarLayout, 5);
        sViewsWithIds.put(R.id.video_RecyclerView_Relative, 6);
        sViewsWithIds.put(R.id.iv_bg, 7);
        sViewsWithIds.put(R.id.videoRecyclerView, 8);
        sViewsWithIds.put(R.id.videoRelative, 9);
        sViewsWithIds.put(R.id.sVipVideoRelative, 10);
        sViewsWithIds.put(R.id.sVipCoupons, 11);
        sViewsWithIds.put(R.id.sVipSeconds, 12);
        sViewsWithIds.put(R.id.tv_mao_2, 13);
        sViewsWithIds.put(R.id.sVipMinutes, 14);
        sViewsWithIds.put(R.id.tv_mao, 15);
        sViewsWithIds.put(R.id.sVipHour, 16);
        sViewsWithIds.put(R.id.sVipDataTime, 17);
        sViewsWithIds.put(R.id.sVipFailureTextView, 18);
        sViewsWithIds.put(R.id.iv_single_vip_bg, 19);
        sViewsWithIds.put(R.id.tv_svip, 20);
        sViewsWithIds.put(R.id.tv_free, 21);
        sViewsWithIds.put(R.id.tv_black_tit, 22);
        sViewsWithIds.put(R.id.video_button, 23);
        sViewsWithIds.put(R.id.video_price, 24);
        sViewsWithIds.put(R.id.video_price_title, 25);
        sViewsWithIds.put(R.id.video_view, 26);
        sViewsWithIds.put(R.id.video_img_relative, 27);
        sViewsWithIds.put(R.id.video_banner_text, 28);
        sViewsWithIds.put(R.id.videoLinear, 29);
        sViewsWithIds.put(R.id.videoRelativeStudio, 30);
        sViewsWithIds.put(R.id.sutImg, 31);
        sViewsWithIds.put(R.id.current_video_content_title, 32);
        sViewsWithIds.put(R.id.current_video_title, 33);
        sViewsWithIds.put(R.id.current_video_continue, 34);
        sViewsWithIds.put(R.id.barrage_linearLayout, 35);
        sViewsWithIds.put(R.id.barrage_danmu_text, 36);
        sViewsWithIds.put(R.id.vote_left_count, 37);
        sViewsWithIds.put(R.id.vote_left_title, 38);
        sViewsWithIds.put(R.id.vote_left_content, 39);
        sViewsWithIds.put(R.id.vote_right_count, 40);
        sViewsWithIds.put(R.id.vote_right_title, 41);
        sViewsWithIds.put(R.id.vote_right_content, 42);
        sViewsWithIds.put(R.id.VideoView1, 43);
        sViewsWithIds.put(R.id.video_tabLayout, 44);
        sViewsWithIds.put(R.id.videoViewPager, 45);
        // From here the load-error views sit at slots 46 to 50, ahead of the gift, login and image
        // views at 51 to 53. The constructor's indexes follow this order, not
        // FragmentNewVideoBindingImpl's order.
        sViewsWithIds.put(R.id.rl_load_error, 46);
        sViewsWithIds.put(R.id.iv_icon, 47);
        sViewsWithIds.put(R.id.tv_message, 48);
        sViewsWithIds.put(R.id.tv_tips, 49);
        sViewsWithIds.put(R.id.tv_reconnect, 50);
        sViewsWithIds.put(R.id.ll_gift, 51);
        sViewsWithIds.put(R.id.login_Relative, 52);
        sViewsWithIds.put(R.id.video_img, 53);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * These three are created lazily on the first pass that has a fragment, then kept and
     * retargeted through setValue on later passes.
     */
    private OnClickListenerImpl mFragmentvideoBarrageAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mFragmentvideoGoToAdAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mFragmentvideoNoBarrageAndroidViewViewOnClickListener;

    public FragmentNewVideoBindingLargeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 slots cover indexes 0 to 53. A larger index in sViewsWithIds would require raising
        // this count, or the array access in the private constructor fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private FragmentNewVideoBindingLargeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observable local fields. Every index below must
        // name the slot this class maps for that view, for example rl_load_error at bindings[46]
        // and ll_gift at bindings[51].
        super(bindingComponent, root, 0
            , (android.view.View) bindings[43]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.Button) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[52]
            , (android.widget.RelativeLayout) bindings[46]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[23]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[30]
            , (com.google.android.material.tabs.TabLayout) bindings[44]
            , (android.view.View) bindings[26]
            , (androidx.viewpager.widget.ViewPager) bindings[45]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the binding tags that mapBindings used to locate slots 0 to 3.
        this.mboundView0.setTag(null);
        this.videoAdImg.setTag(null);
        this.videoNoVoteLinear.setTag(null);
        this.videoVoteLinear.setTag(null);
        setRootTag(root);
        // Forces an initial pass so click handlers are set, or left cleared, before any variable
        // is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with 0x2, so a prior 0x1 bit is discarded. executeBindings
                // treats 0x2 the same as 0x1 through its 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit remains, for example 0x2 just after construction, until a
            // binding pass zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the fragment, is accepted. For any other id the method returns false
        // and changes nothing.
        if (3 == variableId) {
            setFragmentvideo((com.alrelio.english.videoNew.view.VideoNewFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragmentvideo(@Nullable com.alrelio.english.videoNew.view.VideoNewFragment Fragmentvideo) {
        this.mFragmentvideo = Fragmentvideo;
        synchronized(this) {
            // Sets bit 0x1 under the same lock that executeBindings holds when it snapshots the
            // mask, so the update cannot slip between its read and its reset.
            mDirtyFlags |= 0x1L;
        }
        // Observers of variable id 3 hear of the change before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observable fields registered, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock. A change arriving mid-pass
            // therefore leaves a nonzero mask and causes a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alrelio.english.videoNew.view.VideoNewFragment Fragmentvideo = mFragmentvideo;
        OnClickListenerImpl2 noBarrageListener = null;
        OnClickListenerImpl barrageListener = null;
        OnClickListenerImpl1 goToAdListener = null;

        // Both bit 0x1 and bit 0x2 select this branch. For example, the 0x2 left by invalidateAll
        // gives 0x2 & 0x3 = 2, which is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null fragment skips listener setup, leaving all three locals null, so the
                // assignments below strip the views' click handlers.
                if (Fragmentvideo != null) {
                    // read Fragment::barrage
                    if (mFragmentvideoBarrageAndroidViewViewOnClickListener == null) {
                        mFragmentvideoBarrageAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Because the fragment is non-null, setValue hands back the same listener
                    // object, which keeps one instance per target across passes.
                    barrageListener = mFragmentvideoBarrageAndroidViewViewOnClickListener.setValue(Fragmentvideo);
                    // read Fragment::goToAd
                    if (mFragmentvideoGoToAdAndroidViewViewOnClickListener == null) {
                        mFragmentvideoGoToAdAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    goToAdListener = mFragmentvideoGoToAdAndroidViewViewOnClickListener.setValue(Fragmentvideo);
                    // read Fragment::noBarrage
                    if (mFragmentvideoNoBarrageAndroidViewViewOnClickListener == null) {
                        mFragmentvideoNoBarrageAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    }
                    noBarrageListener = mFragmentvideoNoBarrageAndroidViewViewOnClickListener.setValue(Fragmentvideo);
                }
        }
        // The guard is the same as the one above, so listeners are only touched on passes that
        // recomputed them. Passing null removes a handler.
        if ((dirtyFlags & 0x3L) != 0) {

            // Ties the ad image to goToAd, the no-vote row to noBarrage and the vote row to
            // barrage.
            this.videoAdImg.setOnClickListener(goToAdListener);
            this.videoNoVoteLinear.setOnClickListener(noBarrageListener);
            this.videoVoteLinear.setOnClickListener(barrageListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.alrelio.english.videoNew.view.VideoNewFragment value;
        public OnClickListenerImpl setValue(com.alrelio.english.videoNew.view.VideoNewFragment value) {
            this.value = value;
            // A null fragment yields a null listener, so executeBindings never attaches one whose
            // onClick would hit a null reference.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Depends on setValue having stored a non-null fragment before this listener was
            // attached to a view.
            this.value.barrage(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.alrelio.english.videoNew.view.VideoNewFragment value;
        public OnClickListenerImpl1 setValue(com.alrelio.english.videoNew.view.VideoNewFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.goToAd(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.alrelio.english.videoNew.view.VideoNewFragment value;
        public OnClickListenerImpl2 setValue(com.alrelio.english.videoNew.view.VideoNewFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.noBarrage(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
