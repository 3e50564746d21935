/*
 * Binds the single phone EditText of a WxLogainActivity in the constructor and nulls it in unbind.
 * A second unbind throws, because target is cleared by the first.
 */
package com.example.aiinformation.ui;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class WxLogainActivity_ViewBinding<T extends WxLogainActivity> implements Unbinder {
  protected T target;

  public WxLogainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Fails at bind time if R.id.phone is missing or its view is not an EditText.
    target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phone = null;

    this.target = null;
  }
}
