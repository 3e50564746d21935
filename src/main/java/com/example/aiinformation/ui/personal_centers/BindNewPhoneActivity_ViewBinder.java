/*
 * Creates the binding for a BindNewPhoneActivity, which fills its five view fields at once and is
 * returned as the Unbinder that later clears them.
 */
package com.example.aiinformation.ui.personal_centers;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BindNewPhoneActivity_ViewBinder implements ViewBinder<BindNewPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, BindNewPhoneActivity target, Object source) {
    return new BindNewPhoneActivity_ViewBinding<>(target, finder, source);
  }
}
