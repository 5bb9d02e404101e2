/*
 * Holds final references to the 42 views with ids in the fragment_profile_new layout. Static
 * factories inflate that layout or bind to an existing instance of it. The protected constructor
 * receives every view and stores it, so an implementation class must pass them in the exact
 * parameter order, which runs alphabetically by field name. The non-deprecated inflate and bind
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the overloads that take a
 * component. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_profile_new.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of fragment_profile_new that have ids.
 */
public abstract class FragmentProfileNewBinding extends ViewDataBinding {

    public final TextView about;

    public final TextView aboutMy;

    public final TextView aboutMySecond;

    public final TextView allClear;

    public final TextView aloneStudio;

    public final TextView clear;

    public final TextView code;

    public final TextView comment;

    public final TextView community;

    public final TextView cooperation;

    public final TextView cooperationSecond;

    public final RelativeLayout coupons;

    public final TextView couponsLabel;

    public final TextView couponsNumber;

    public final TextView customerServer;

    public final ImageView hearImg;

    public final ImageView hearLevel;

    public final LinearLayout hearLinear;

    public final TextView hearName;

    public final TextView hearNumber;

    public final TextView hearNumberLabel;

    public final RelativeLayout hearRelative;

    public final TextView hearSubName;

    public final LinearLayout hearTextLl;

    public final ImageView imgAbout;

    public final ImageView imgComment;

    public final ImageView imgStudio;

    public final ImageView isVipImg;

    public final RelativeLayout isVipRelativeLayout;

    public final ImageView ivAllVip;

    public final ImageView ivBanner;

    public final ImageView ivExperienceVip;

    public final TextView loginAboutTextView;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    public final View loginView;

    public final LinearLayout mainLinear;

    public final RelativeLayout rlExperienceVipContainer;

    public final TextView studio;

    public final TextView studyGroup;

    public final TextView tvComplaints;

    public final TextView tvExperienceVip;

    public final TextView unmber;

    /**
     * The only list in this binding; its adapter and layout manager are not set by the binding.
     */
    public final RecyclerView vRecyclerViews;

    /**
     * With 42 view parameters, 24 of them TextView, a slot shifted by one position can still
     * compile, so the argument list in an implementation must be checked against this order.
     */
    protected FragmentProfileNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView about,
        TextView aboutMy,
        TextView aboutMySecond,
        TextView allClear,
        TextView aloneStudio,
        TextView clear,
        TextView code,
        TextView comment,
        TextView community,
        TextView cooperation,
        TextView cooperationSecond,
        RelativeLayout coupons,
        TextView couponsLabel,
        TextView couponsNumber,
        TextView customerServer,
        ImageView hearImg,
        ImageView hearLevel,
        LinearLayout hearLinear,
        TextView hearName,
        TextView hearNumber,
        TextView hearNumberLabel,
        RelativeLayout hearRelative,
        TextView hearSubName,
        LinearLayout hearTextLl,
        ImageView imgAbout,
        ImageView imgComment,
        ImageView imgStudio,
        ImageView isVipImg,
        RelativeLayout isVipRelativeLayout,
        ImageView ivAllVip,
        ImageView ivBanner,
        ImageView ivExperienceVip,
        TextView loginAboutTextView,
        View loginView,
        LinearLayout mainLinear,
        RelativeLayout rlExperienceVipContainer,
        TextView studio,
        TextView studyGroup,
        TextView tvComplaints,
        TextView tvExperienceVip,
        TextView unmber,
        RecyclerView vRecyclerViews) {
        // _localFieldCount sizes the parent's table of observed fields; the views passed here are
        // not counted in it.
        super(_bindingComponent, _root, _localFieldCount);
        this.about = about;
        this.aboutMy = aboutMy;
        this.aboutMySecond = aboutMySecond;
        this.allClear = allClear;
        this.aloneStudio = aloneStudio;
        this.clear = clear;
        this.code = code;
        this.comment = comment;
        this.community = community;
        this.cooperation = cooperation;
        this.cooperationSecond = cooperationSecond;
        this.coupons = coupons;
        this.couponsLabel = couponsLabel;
        this.couponsNumber = couponsNumber;
        this.customerServer = customerServer;
        this.hearImg = hearImg;
        this.hearLevel = hearLevel;
        this.hearLinear = hearLinear;
        this.hearName = hearName;
        this.hearNumber = hearNumber;
        this.hearNumberLabel = hearNumberLabel;
        this.hearRelative = hearRelative;
        this.hearSubName = hearSubName;
        this.hearTextLl = hearTextLl;
        this.imgAbout = imgAbout;
        this.imgComment = imgComment;
        this.imgStudio = imgStudio;
        this.isVipImg = isVipImg;
        this.isVipRelativeLayout = isVipRelativeLayout;
        this.ivAllVip = ivAllVip;
        this.ivBanner = ivBanner;
        this.ivExperienceVip = ivExperienceVip;
        this.loginAboutTextView = loginAboutTextView;
        this.loginView = loginView;
        this.mainLinear = mainLinear;
        this.rlExperienceVipContainer = rlExperienceVipContainer;
        this.studio = studio;
        this.studyGroup = studyGroup;
        this.tvComplaints = tvComplaints;
        this.tvExperienceVip = tvExperienceVip;
        this.unmber = unmber;
        this.vRecyclerViews = vRecyclerViews;
    }

    /**
     * root and attachToRoot reach the LayoutInflater as given, and the default component is filled
     * in.
     */
    public static FragmentProfileNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // The layout id tells the data binding runtime which binding class to build for the
        // inflated tree.
        return ViewDataBinding.<FragmentProfileNewBinding>inflateInternal(inflater, R.layout.fragment_profile_new, root, attachToRoot, component);
    }

    public static FragmentProfileNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileNewBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached tree whose root ignores its XML
        // layout parameters.
        return ViewDataBinding.<FragmentProfileNewBinding>inflateInternal(inflater, R.layout.fragment_profile_new, null, false, component);
    }

    /**
     * Uses the default component; the view has to come from fragment_profile_new for the cast in
     * the next overload to hold.
     */
    public static FragmentProfileNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentProfileNewBinding bind(View view, Object component) {
        // Takes an explicit component; the cast narrows the ViewDataBinding that the runtime
        // returns for this layout id.
        return (FragmentProfileNewBinding)bind(component, view, R.layout.fragment_profile_new);
    }
}
