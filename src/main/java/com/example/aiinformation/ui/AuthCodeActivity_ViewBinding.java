/*
 * Looks up five views by id and assigns them to the activity's fields, throwing at bind time if
 * one is missing or of the wrong type. No click listeners are set here; the activity attaches its
 * own in initWidget. unbind nulls the fields and throws if called a second time.
 */
package com.example.aiinformation.ui;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

// Generated code from Butter Knife. Do not modify!
public class AuthCodeActivity_ViewBinding<T extends AuthCodeActivity> implements Unbinder {
  protected T target;

  public AuthCodeActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.my_phone = finder.findRequiredViewAsType(source, R.id.my_phone, "field 'my_phone'", TextView.class);
    target.mnPasswordEditText = finder.findRequiredViewAsType(source, R.id.mMNPasswordEditText, "field 'mnPasswordEditText'", MNPasswordEditText.class);
    target.verification_code = finder.findRequiredViewAsType(source, R.id.verification_code, "field 'verification_code'", TextView.class);
    target.pass_word_login = finder.findRequiredViewAsType(source, R.id.pass_word_login, "field 'pass_word_login'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.my_phone = null;
    target.mnPasswordEditText = null;
    target.verification_code = null;
    target.pass_word_login = null;

    this.target = null;
  }
}
