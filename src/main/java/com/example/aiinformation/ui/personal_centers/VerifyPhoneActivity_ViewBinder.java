/*
 * Entry point that binds a VerifyPhoneActivity by returning a new VerifyPhoneActivity_ViewBinding,
 * whose unbind later releases the views.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VerifyPhoneActivity_ViewBinder implements ViewBinder<VerifyPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, VerifyPhoneActivity target, Object source) {
    return new VerifyPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
