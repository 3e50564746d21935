/*
 * Supplies the binder for AbilityTestActivity, which builds a binding object that fills the
 * activity's views from the given source.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbilityTestActivity_ViewBinder implements ViewBinder<AbilityTestActivity> {
  @Override
  public Unbinder bind(Finder finder, AbilityTestActivity target, Object source) {
    return new AbilityTestActivity_ViewBinding<>(target, finder, source);
  }
}
