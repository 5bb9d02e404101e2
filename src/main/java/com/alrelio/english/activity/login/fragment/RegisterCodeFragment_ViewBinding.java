/*
 * Binds the registration fragment's view fields: the constructor looks up each id in the inflated
 * source view and stores the view, typed, in the matching fragment field. unbind releases them
 * all, and keeping the target reference lets it detect a second call.
 */
package com.alrelio.english.activity.login.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alrelio.english.R;
import com.alrelio.english.view.VerificationCodeView;

public class RegisterCodeFragment_ViewBinding implements Unbinder {
  private RegisterCodeFragment target;

  public RegisterCodeFragment_ViewBinding(RegisterCodeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, so the
    // layout must contain all eleven views.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.registerCodeCodeEt = Utils.findRequiredViewAsType(source, R.id.verificationCodeView, "field 'registerCodeCodeEt'", VerificationCodeView.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    target.bt_complete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'bt_complete'", TextView.class);
    target.tv_count_time = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tv_count_time'", TextView.class);
    target.tvAgainSend = Utils.findRequiredViewAsType(source, R.id.tv_again_send, "field 'tvAgainSend'", TextView.class);
    target.group_password = Utils.findRequiredViewAsType(source, R.id.group_password, "field 'group_password'", Group.class);
    target.group_code = Utils.findRequiredViewAsType(source, R.id.group_code, "field 'group_code'", Group.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_tips_content = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tv_tips_content'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterCodeFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to views of the destroyed layout.
    target.iv_close = null;
    target.tv_phone = null;
    target.registerCodeCodeEt = null;
    target.et_password = null;
    target.bt_complete = null;
    target.tv_count_time = null;
    target.tvAgainSend = null;
    target.group_password = null;
    target.group_code = null;
    target.tv_tips = null;
    target.tv_tips_content = null;
  }
}
