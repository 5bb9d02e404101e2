/*
 * Exposes sixteen views of R.layout.activity_identit_gral as public final fields. They include two
 * RadioGroups, six RadioButtons, a name EditText and several TextViews, along with static
 * factories that inflate or bind the layout. Each plain factory passes DataBindingUtil's default
 * component to a deprecated overload, which hands the layout id to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind. The fields are set only by the protected constructor, which
 * ActivityIdentitGralBindingImpl calls with views taken from the inflated tree.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Holds typed references to the views of activity_identit_gral that have ids.
 */
public abstract class ActivityIdentitGralBinding extends ViewDataBinding {

    public final RadioButton buttonGirl;

    public final RadioButton buttonMan;

    public final TextView buttonSwitch;

    public final TextView choose;

    /**
     * RadioGroup.getCheckedRadioButtonId returns -1 while no button in the group is checked, so
     * code that reads a choice here has to handle that value.
     */
    public final RadioGroup classRadioGroup;

    public final RelativeLayout classRelative;

    /**
     * getText on an EditText returns an Editable; its toString is empty, not null, when nothing
     * has been typed.
     */
    public final EditText nameEditText;

    public final TextView number;

    public final RadioButton oneRadioButton;

    public final TextView srudioText;

    public final RadioGroup studioRadioGroup;

    public final TextView studioSwitchTextView;

    public final TextView textViewPager;

    public final RadioButton threeRadioButton;

    public final LinearLayout titleLl;

    public final RadioButton twoRadioButton;

    /**
     * The sixteen view parameters are stored by position, so they must arrive in this order. For
     * example, the first becomes buttonGirl, which the shown subclass takes from slot 8.
     */
    protected ActivityIdentitGralBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RadioButton buttonGirl,
        RadioButton buttonMan,
        TextView buttonSwitch,
        TextView choose,
        RadioGroup classRadioGroup,
        RelativeLayout classRelative,
        EditText nameEditText,
        TextView number,
        RadioButton oneRadioButton,
        TextView srudioText,
        RadioGroup studioRadioGroup,
        TextView studioSwitchTextView,
        TextView textViewPager,
        RadioButton threeRadioButton,
        LinearLayout titleLl,
        RadioButton twoRadioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonGirl = buttonGirl;
        this.buttonMan = buttonMan;
        this.buttonSwitch = buttonSwitch;
        this.choose = choose;
        this.classRadioGroup = classRadioGroup;
        this.classRelative = classRelative;
        this.nameEditText = nameEditText;
        this.number = number;
        this.oneRadioButton = oneRadioButton;
        this.srudioText = srudioText;
        this.studioRadioGroup = studioRadioGroup;
        this.studioSwitchTextView = studioSwitchTextView;
        this.textViewPager = textViewPager;
        this.threeRadioButton = threeRadioButton;
        this.titleLl = titleLl;
        this.twoRadioButton = twoRadioButton;
    }

    public static ActivityIdentitGralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the component last set through DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdentitGralBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to it.
        return ViewDataBinding.<ActivityIdentitGralBinding>inflateInternal(inflater, R.layout.activity_identit_gral, root, attachToRoot, component);
    }

    public static ActivityIdentitGralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdentitGralBinding inflate(LayoutInflater inflater, Object component) {
        // A null parent returns a detached view, whose XML root layout parameters apply only once
        // the caller adds it somewhere.
        return ViewDataBinding.<ActivityIdentitGralBinding>inflateInternal(inflater, R.layout.activity_identit_gral, null, false, component);
    }

    public static ActivityIdentitGralBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityIdentitGralBinding bind(View view, Object component) {
        // The layout id tells ViewDataBinding.bind which binding to build; the cast assumes the
        // view was inflated from activity_identit_gral.
        return (ActivityIdentitGralBinding)bind(component, view, R.layout.activity_identit_gral);
    }
}
