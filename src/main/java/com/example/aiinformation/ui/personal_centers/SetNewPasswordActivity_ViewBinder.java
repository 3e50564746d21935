/*
 * Each bind call hands ButterKnife a new SetNewPasswordActivity_ViewBinding for the target; the
 * returned Unbinder is what later releases the bound views.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SetNewPasswordActivity_ViewBinder implements ViewBinder<SetNewPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, SetNewPasswordActivity target, Object source) {
    return new SetNewPasswordActivity_ViewBinding<>(target, finder, source);
  }
}
