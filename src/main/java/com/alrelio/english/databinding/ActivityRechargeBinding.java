/*
 * Declares the typed view holder for the activity_recharge layout and the static methods that
 * produce it. A caller gets an instance in one of two ways: inflate builds a new view tree, and
 * bind wraps a tree that is already inflated. Both paths go through the data binding library,
 * which builds the concrete subclass and passes each located view to the protected constructor.
 * The fields are final and set only there, so each keeps pointing at the same view for the life of
 * the binding. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads that take one.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of activity_recharge that have ids.
 */
public abstract class ActivityRechargeBinding extends ViewDataBinding {

    /**
     * Each RelativeLayout field here is paired with a TextView field that has the same stem plus a
     * Tv suffix, such as recharge100 and recharge100Tv.
     */
    public final RelativeLayout recharge100;

    public final TextView recharge100Tv;

    public final RelativeLayout recharge300;

    public final TextView recharge300Tv;

    public final RelativeLayout recharge500;

    public final TextView recharge500Tv;

    public final TextView rechargeAlipayBtn;

    public final ImageView rechargeCloseIv;

    public final TextView rechargeCustomService;

    public final TextView rechargePointTv;

    public final TextView rechargeTitle;

    public final TextView rechargeToVipBtn;

    public final ConstraintLayout rechargeVipAdCl;

    public final ImageView rechargeVipAdIv;

    public final TextView rechargeWechatBtn;

    public final RelativeLayout vipItemRelativeLayout;

    /**
     * Only the concrete subclass calls this constructor, passing the views in alphabetical order
     * of field name rather than in layout order; _localFieldCount goes to the base class, which
     * uses it to size its table of observed fields.
     */
    protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout recharge100,
        TextView recharge100Tv,
        RelativeLayout recharge300,
        TextView recharge300Tv,
        RelativeLayout recharge500,
        TextView recharge500Tv,
        TextView rechargeAlipayBtn,
        ImageView rechargeCloseIv,
        TextView rechargeCustomService,
        TextView rechargePointTv,
        TextView rechargeTitle,
        TextView rechargeToVipBtn,
        ConstraintLayout rechargeVipAdCl,
        ImageView rechargeVipAdIv,
        TextView rechargeWechatBtn,
        RelativeLayout vipItemRelativeLayout) {
        // The base constructor must run before any field is set; the assignments below only store
        // the references they are given and look nothing up.
        super(_bindingComponent, _root, _localFieldCount);
        this.recharge100 = recharge100;
        this.recharge100Tv = recharge100Tv;
        this.recharge300 = recharge300;
        this.recharge300Tv = recharge300Tv;
        this.recharge500 = recharge500;
        this.recharge500Tv = recharge500Tv;
        this.rechargeAlipayBtn = rechargeAlipayBtn;
        this.rechargeCloseIv = rechargeCloseIv;
        this.rechargeCustomService = rechargeCustomService;
        this.rechargePointTv = rechargePointTv;
        this.rechargeTitle = rechargeTitle;
        this.rechargeToVipBtn = rechargeToVipBtn;
        this.rechargeVipAdCl = rechargeVipAdCl;
        this.rechargeVipAdIv = rechargeVipAdIv;
        this.rechargeWechatBtn = rechargeWechatBtn;
        this.vipItemRelativeLayout = vipItemRelativeLayout;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller must add
     * getRoot() to a parent; with true, the inflated view is added to root at once.
     */
    public static ActivityRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned root is detached and its layout parameters are not
     * resolved against any parent; this suits setContentView(binding.getRoot()).
     */
    public static ActivityRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
    }

    /**
     * Wraps a view that already contains this layout, such as one set by setContentView, instead
     * of inflating a second copy.
     */
    public static ActivityRechargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeBinding bind(View view, Object component) {
        // The cast is needed because the base bind returns a plain ViewDataBinding; the layout id
        // tells the library which subclass to build.
        return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
    }
}
