/*
 * Attaches LoginSetPasswordFragment's annotated fields to the views in its layout and routes
 * button clicks to onViewClicked. unbind reverses both, so the fragment keeps no view references
 * once its view is gone.
 */
package com.alrelio.english.activity.login.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alrelio.english.R;

public class LoginSetPasswordFragment_ViewBinding implements Unbinder {
  private LoginSetPasswordFragment target;

  private View view2131296908;

  public LoginSetPasswordFragment_ViewBinding(final LoginSetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.loginPwdEt = Utils.findRequiredViewAsType(source, R.id.login_pwd_et, "field 'loginPwdEt'", EditText.class);
    target.loginPwdEt2 = Utils.findRequiredViewAsType(source, R.id.login_pwd_et2, "field 'loginPwdEt2'", EditText.class);
    // The button view is kept in a field so that unbind can remove its listener.
    // DebouncingOnClickListener drops rapid repeat clicks, which limits duplicate confirmAccount
    // requests.
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", Button.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginSetPasswordFragment target = this.target;
    // A second unbind call throws, so the fragment must unbind exactly once for each bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginPwdEt = null;
    target.loginPwdEt2 = null;
    target.loginBtn = null;

    view2131296908.setOnClickListener(null);
    view2131296908 = null;
  }
}
