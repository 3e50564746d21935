/*
 * Looks up the five views of a BindNewPhoneActivity by id, stores them in its fields, and clears
 * them all on unbind.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class BindNewPhoneActivity_ViewBinding<T extends BindNewPhoneActivity> implements Unbinder {
  protected T target;

  public BindNewPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup fails right away if its id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.et_phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'et_phone'", EditText.class);
    target.et_code = finder.findRequiredViewAsType(source, R.id.code, "field 'et_code'", EditText.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.verification_code = finder.findRequiredViewAsType(source, R.id.verification_code, "field 'verification_code'", TextView.class);
    target.toBind = finder.findRequiredViewAsType(source, R.id.toBind, "field 'toBind'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_phone = null;
    target.et_code = null;
    target.back = null;
    target.verification_code = null;
    target.toBind = null;

    this.target = null;
  }
}
