/*
 * Looks up the three views of a BindPhoneActivity by id, stores them in its fields, and clears
 * them again on unbind.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  public BindPhoneActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // A missing view or a view of the wrong type fails here during binding; the quoted field name
    // appears in the error.
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.phoneVerify = finder.findRequiredViewAsType(source, R.id.phoneVerify, "field 'phoneVerify'", RelativeLayout.class);
    target.faceVerify = finder.findRequiredViewAsType(source, R.id.faceVerify, "field 'faceVerify'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bar = null;
    target.phoneVerify = null;
    target.faceVerify = null;

    this.target = null;
  }
}
