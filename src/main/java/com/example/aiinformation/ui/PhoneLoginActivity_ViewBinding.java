/*
 * Looks up the login screen's phone field and three login-option layouts in the source and stores
 * them in the activity's fields, and unbind later sets them back to null. Every lookup is
 * required, so a layout that lacks any of these ids fails at bind time instead of leaving a field
 * null.
 */
package com.example.aiinformation.ui;

import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class PhoneLoginActivity_ViewBinding<T extends PhoneLoginActivity> implements Unbinder {
  protected T target;

  public PhoneLoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.mPassWord = finder.findRequiredViewAsType(source, R.id.passwordLogin, "field 'mPassWord'", RelativeLayout.class);
    target.mWecht = finder.findRequiredViewAsType(source, R.id.wechatLogin, "field 'mWecht'", RelativeLayout.class);
    target.mFace = finder.findRequiredViewAsType(source, R.id.faceLogin, "field 'mFace'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;
    target.mPassWord = null;
    target.mWecht = null;
    target.mFace = null;

    this.target = null;
  }
}
