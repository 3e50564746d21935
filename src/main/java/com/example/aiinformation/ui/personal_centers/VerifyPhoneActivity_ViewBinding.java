/*
 * Fills the five view fields of a VerifyPhoneActivity from the layout source and nulls them on
 * unbind. Every lookup is required, so a layout that lacks one of these ids, or holds a different
 * view type under it, fails while binding rather than later.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class VerifyPhoneActivity_ViewBinding<T extends VerifyPhoneActivity> implements Unbinder {
  protected T target;

  public VerifyPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.my_phone = finder.findRequiredViewAsType(source, R.id.my_phone, "field 'my_phone'", TextView.class);
    // The code input is looked up under the id mMNPasswordEditText, which differs from the field
    // name.
    target.mnPasswordEditText = finder.findRequiredViewAsType(source, R.id.mMNPasswordEditText, "field 'mnPasswordEditText'", MNPasswordEditText.class);
    target.verification_code = finder.findRequiredViewAsType(source, R.id.verification_code, "field 'verification_code'", TextView.class);
    target.pass_word_login = finder.findRequiredViewAsType(source, R.id.pass_word_login, "field 'pass_word_login'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind is single-use: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.my_phone = null;
    target.mnPasswordEditText = null;
    target.verification_code = null;
    target.pass_word_login = null;

    this.target = null;
  }
}
