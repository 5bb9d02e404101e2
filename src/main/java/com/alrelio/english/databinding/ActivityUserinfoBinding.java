/*
 * Gives callers direct references to the views of R.layout.activity_userinfo, one public final
 * field per view with an id, so screens can read and change them without looking views up by id.
 * Every static inflate and bind method ends in ViewDataBinding with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. The class only declares and stores the references;
 * ActivityUserinfoBindingImpl maps the inflated views into them and does the rebinding work.
 */
package com.alrelio.english.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alrelio.english.R;

/**
 * Every field is assigned once in the constructor and never reassigned, so a binding instance
 * points at the same view objects for its whole life; inflating the layout again needs a new
 * binding.
 */
@SuppressWarnings("unused")
public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView homepageAvatarIv;

  @NonNull
  public final ImageView ivTeenagerModel;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlComplains;

  @NonNull
  public final RelativeLayout rlTeenagerModel;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvTeenagerModel;

  @NonNull
  public final TextView tvUserinfoEditpwn;

  @NonNull
  public final ImageView userinfoAreaImgIv;

  @NonNull
  public final TextView userinfoAreaTv;

  @NonNull
  public final ImageView userinfoCloseIv;

  @NonNull
  public final ImageView userinfoEditpwnImgIv;

  @NonNull
  public final ImageView userinfoGradeRightarrowImgIv;

  @NonNull
  public final TextView userinfoGradeTv;

  @NonNull
  public final RelativeLayout userinfoItemArea;

  @NonNull
  public final RelativeLayout userinfoItemEditpwnRl;

  @NonNull
  public final RelativeLayout userinfoItemGradeRl;

  @NonNull
  public final RelativeLayout userinfoItemNicknameRl;

  @NonNull
  public final RelativeLayout userinfoItemPhoneRl;

  @NonNull
  public final RelativeLayout userinfoItemSignoutRl;

  @NonNull
  public final RelativeLayout userinfoItemUsercancelRl;

  @NonNull
  public final ImageView userinfoNameRightarrowImgIv;

  @NonNull
  public final TextView userinfoNameTv;

  @NonNull
  public final TextView userinfoPhoneTv;

  @NonNull
  public final RelativeLayout userinfoRecallAgreement;

  @NonNull
  public final ImageView userinfoRecallAgreementIv;

  @NonNull
  public final ImageView userinfoSignoutImgIv;

  @NonNull
  public final ImageView userinfoUsercancelImgIv;

  /**
   * Held as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View view3;

  /**
   * Parameters come in the same order as the field declarations and are stored unchanged, so a
   * subclass must pass each view in the matching position. _localFieldCount tells ViewDataBinding
   * how many observable fields to track; ActivityUserinfoBindingImpl passes 0.
   */
  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView homepageAvatarIv, ImageView ivTeenagerModel, RelativeLayout relativeLayout,
      RelativeLayout rlComplains, RelativeLayout rlTeenagerModel, TextView textView,
      TextView tvTeenagerModel, TextView tvUserinfoEditpwn, ImageView userinfoAreaImgIv,
      TextView userinfoAreaTv, ImageView userinfoCloseIv, ImageView userinfoEditpwnImgIv,
      ImageView userinfoGradeRightarrowImgIv, TextView userinfoGradeTv,
      RelativeLayout userinfoItemArea, RelativeLayout userinfoItemEditpwnRl,
      RelativeLayout userinfoItemGradeRl, RelativeLayout userinfoItemNicknameRl,
      RelativeLayout userinfoItemPhoneRl, RelativeLayout userinfoItemSignoutRl,
      RelativeLayout userinfoItemUsercancelRl, ImageView userinfoNameRightarrowImgIv,
      TextView userinfoNameTv, TextView userinfoPhoneTv, RelativeLayout userinfoRecallAgreement,
      ImageView userinfoRecallAgreementIv, ImageView userinfoSignoutImgIv,
      ImageView userinfoUsercancelImgIv, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homepageAvatarIv = homepageAvatarIv;
    this.ivTeenagerModel = ivTeenagerModel;
    this.relativeLayout = relativeLayout;
    this.rlComplains = rlComplains;
    this.rlTeenagerModel = rlTeenagerModel;
    this.textView = textView;
    this.tvTeenagerModel = tvTeenagerModel;
    this.tvUserinfoEditpwn = tvUserinfoEditpwn;
    this.userinfoAreaImgIv = userinfoAreaImgIv;
    this.userinfoAreaTv = userinfoAreaTv;
    this.userinfoCloseIv = userinfoCloseIv;
    this.userinfoEditpwnImgIv = userinfoEditpwnImgIv;
    this.userinfoGradeRightarrowImgIv = userinfoGradeRightarrowImgIv;
    this.userinfoGradeTv = userinfoGradeTv;
    this.userinfoItemArea = userinfoItemArea;
    this.userinfoItemEditpwnRl = userinfoItemEditpwnRl;
    this.userinfoItemGradeRl = userinfoItemGradeRl;
    this.userinfoItemNicknameRl = userinfoItemNicknameRl;
    this.userinfoItemPhoneRl = userinfoItemPhoneRl;
    this.userinfoItemSignoutRl = userinfoItemSignoutRl;
    this.userinfoItemUsercancelRl = userinfoItemUsercancelRl;
    this.userinfoNameRightarrowImgIv = userinfoNameRightarrowImgIv;
    this.userinfoNameTv = userinfoNameTv;
    this.userinfoPhoneTv = userinfoPhoneTv;
    this.userinfoRecallAgreement = userinfoRecallAgreement;
    this.userinfoRecallAgreementIv = userinfoRecallAgreementIv;
    this.userinfoSignoutImgIv = userinfoSignoutImgIv;
    this.userinfoUsercancelImgIv = userinfoUsercancelImgIv;
    this.view3 = view3;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component is accepted; inflateInternal inflates activity_userinfo and returns the
    // binding attached to the new root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, for callers that place binding.getRoot()
   * themselves, for example as the content view of an activity.
   */
  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root element's layout_ attributes are not turned into LayoutParams
    // until the view is added to a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  /**
   * Binds to a view tree already inflated from activity_userinfo instead of inflating a new one.
   */
  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind returns the general ViewDataBinding type for the given
    // layout id, so the result is cast down to this class.
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
