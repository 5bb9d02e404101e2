/*
 * Abstract binding for the new-video layout that holds fifty-three widgets as final fields and one
 * bindable VideoNewFragment variable. The constructor stores each widget that a subclass passes
 * in, in declaration order. setFragmentvideo is left to the subclass, which decides how the value
 * reaches the views, while getFragmentvideo only reads the stored reference. The inflate and bind
 * factories mirror those of the other bindings, keyed by R.layout.fragment_new_video, and the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alrelio.english.R;
import com.alrelio.english.videoNew.view.VideoNewFragment;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentNewVideoBinding extends ViewDataBinding {

    /**
     * Typed as plain View, like videoView below, so only View methods are available without a
     * cast.
     */
    public final View VideoView1;

    public final TextView barrageDanmuText;

    public final LinearLayout barrageLinearLayout;

    public final TextView currentVideoContentTitle;

    public final Button currentVideoContinue;

    public final TextView currentVideoTitle;

    public final ImageView ivBg;

    public final ImageView ivIcon;

    public final ImageView ivSingleVipBg;

    /**
     * The RelativeLayout fields are containers, so callers usually toggle their visibility or add
     * children rather than set text.
     */
    public final RelativeLayout llGift;

    public final RelativeLayout loginRelative;

    public final RelativeLayout rlLoadError;

    public final TextView sVipCoupons;

    public final TextView sVipDataTime;

    public final TextView sVipFailureTextView;

    public final TextView sVipHour;

    public final TextView sVipMinutes;

    public final TextView sVipSeconds;

    public final RelativeLayout sVipVideoRelative;

    public final ImageView sutImg;

    public final TextView tvBlackTit;

    public final TextView tvFree;

    public final TextView tvMao;

    public final TextView tvMao2;

    public final TextView tvMessage;

    public final TextView tvReconnect;

    public final TextView tvSvip;

    public final TextView tvTips;

    public final ImageView videoAdImg;

    /**
     * Held apart from videoCoordinatorLayout, and this class adds no behaviour linking the two.
     */
    public final AppBarLayout videoAppBarLayout;

    public final TextView videoBannerText;

    public final TextView videoButton;

    public final CoordinatorLayout videoCoordinatorLayout;

    public final ImageView videoImg;

    public final RelativeLayout videoImgRelative;

    public final LinearLayout videoLinear;

    public final LinearLayout videoNoVoteLinear;

    public final TextView videoPrice;

    public final TextView videoPriceTitle;

    /**
     * This class sets neither an adapter nor a layout manager; a RecyclerView shows nothing until
     * the code using this binding supplies both.
     */
    public final RecyclerView videoRecyclerView;

    public final RelativeLayout videoRecyclerViewRelative;

    public final RelativeLayout videoRelative;

    public final RelativeLayout videoRelativeStudio;

    /**
     * The tab strip and videoViewPager are stored separately, and nothing here links them, so any
     * setupWithViewPager call must come from the user of the binding.
     */
    public final TabLayout videoTabLayout;

    public final View videoView;

    public final ViewPager videoViewPager;

    public final LinearLayout videoVoteLinear;

    public final TextView voteLeftContent;

    public final TextView voteLeftCount;

    public final TextView voteLeftTitle;

    public final TextView voteRightContent;

    public final TextView voteRightCount;

    public final TextView voteRightTitle;

    /**
     * Backing field for the bindable variable, protected so a subclass's setter can write it; it
     * stays null until that setter runs.
     */
    @Bindable
    protected VideoNewFragment mFragmentvideo;

    /**
     * Parameters come in the same order as the field declarations; several share a type, such as
     * voteLeftCount and voteLeftTitle, so passing two of them swapped would still compile and wire
     * the wrong views.
     */
    protected FragmentNewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View VideoView1, TextView barrageDanmuText, LinearLayout barrageLinearLayout,
        TextView currentVideoContentTitle, Button currentVideoContinue, TextView currentVideoTitle,
        ImageView ivBg, ImageView ivIcon, ImageView ivSingleVipBg, RelativeLayout llGift,
        RelativeLayout loginRelative, RelativeLayout rlLoadError, TextView sVipCoupons,
        TextView sVipDataTime, TextView sVipFailureTextView, TextView sVipHour,
        TextView sVipMinutes, TextView sVipSeconds, RelativeLayout sVipVideoRelative,
        ImageView sutImg, TextView tvBlackTit, TextView tvFree, TextView tvMao, TextView tvMao2,
        TextView tvMessage, TextView tvReconnect, TextView tvSvip, TextView tvTips,
        ImageView videoAdImg, AppBarLayout videoAppBarLayout, TextView videoBannerText,
        TextView videoButton, CoordinatorLayout videoCoordinatorLayout, ImageView videoImg,
        RelativeLayout videoImgRelative, LinearLayout videoLinear, LinearLayout videoNoVoteLinear,
        TextView videoPrice, TextView videoPriceTitle, RecyclerView videoRecyclerView,
        RelativeLayout videoRecyclerViewRelative, RelativeLayout videoRelative,
        RelativeLayout videoRelativeStudio, TabLayout videoTabLayout, View videoView,
        ViewPager videoViewPager, LinearLayout videoVoteLinear, TextView voteLeftContent,
        TextView voteLeftCount, TextView voteLeftTitle, TextView voteRightContent,
        TextView voteRightCount, TextView voteRightTitle) {
        // The base is initialised first, so its state exists before any widget reference is kept.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so the view it points to cannot change for the life of the binding.
        this.VideoView1 = VideoView1;
        this.barrageDanmuText = barrageDanmuText;
        this.barrageLinearLayout = barrageLinearLayout;
        this.currentVideoContentTitle = currentVideoContentTitle;
        this.currentVideoContinue = currentVideoContinue;
        this.currentVideoTitle = currentVideoTitle;
        this.ivBg = ivBg;
        this.ivIcon = ivIcon;
        this.ivSingleVipBg = ivSingleVipBg;
        this.llGift = llGift;
        this.loginRelative = loginRelative;
        this.rlLoadError = rlLoadError;
        this.sVipCoupons = sVipCoupons;
        this.sVipDataTime = sVipDataTime;
        this.sVipFailureTextView = sVipFailureTextView;
        this.sVipHour = sVipHour;
        this.sVipMinutes = sVipMinutes;
        this.sVipSeconds = sVipSeconds;
        this.sVipVideoRelative = sVipVideoRelative;
        this.sutImg = sutImg;
        this.tvBlackTit = tvBlackTit;
        this.tvFree = tvFree;
        this.tvMao = tvMao;
        this.tvMao2 = tvMao2;
        this.tvMessage = tvMessage;
        this.tvReconnect = tvReconnect;
        this.tvSvip = tvSvip;
        this.tvTips = tvTips;
        this.videoAdImg = videoAdImg;
        this.videoAppBarLayout = videoAppBarLayout;
        this.videoBannerText = videoBannerText;
        this.videoButton = videoButton;
        this.videoCoordinatorLayout = videoCoordinatorLayout;
        this.videoImg = videoImg;
        this.videoImgRelative = videoImgRelative;
        this.videoLinear = videoLinear;
        this.videoNoVoteLinear = videoNoVoteLinear;
        this.videoPrice = videoPrice;
        this.videoPriceTitle = videoPriceTitle;
        this.videoRecyclerView = videoRecyclerView;
        this.videoRecyclerViewRelative = videoRecyclerViewRelative;
        this.videoRelative = videoRelative;
        this.videoRelativeStudio = videoRelativeStudio;
        this.videoTabLayout = videoTabLayout;
        this.videoView = videoView;
        this.videoViewPager = videoViewPager;
        this.videoVoteLinear = videoVoteLinear;
        this.voteLeftContent = voteLeftContent;
        this.voteLeftCount = voteLeftCount;
        this.voteLeftTitle = voteLeftTitle;
        this.voteRightContent = voteRightContent;
        this.voteRightCount = voteRightCount;
        this.voteRightTitle = voteRightTitle;
    }

    public abstract void setFragmentvideo(@Nullable VideoNewFragment Fragmentvideo);

    @Nullable
    public VideoNewFragment getFragmentvideo() {
        // Returns the last value stored, or null if setFragmentvideo was never called.
        return mFragmentvideo;
    }

    public static FragmentNewVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // With attachToRoot false the parent only supplies layout params, and the root is returned
        // unattached.
        return ViewDataBinding.<FragmentNewVideoBinding>inflateInternal(inflater, R.layout.fragment_new_video, root, attachToRoot, component);
    }

    public static FragmentNewVideoBinding inflate(LayoutInflater inflater) {
        // Forwards to the deprecated overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewVideoBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent means the root's XML layout params are not applied until the view is added
        // somewhere.
        return ViewDataBinding.<FragmentNewVideoBinding>inflateInternal(inflater, R.layout.fragment_new_video, null, false, component);
    }

    public static FragmentNewVideoBinding bind(View view) {
        // Same path as inflate but for a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentNewVideoBinding bind(View view, Object component) {
        // The base bind looks up or creates the binding for this layout id on the given view, and
        // the result is cast to this type.
        return (FragmentNewVideoBinding)bind(component, view, R.layout.fragment_new_video);
    }
}
