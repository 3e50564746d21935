/*
 * Binds a PracticeActivity by returning a new PracticeActivity_ViewBinding, which does the lookups
 * and later undoes them as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PracticeActivity_ViewBinder implements ViewBinder<PracticeActivity> {
  @Override
  public Unbinder bind(Finder finder, PracticeActivity target, Object source) {
    return new PracticeActivity_ViewBinding<>(target, finder, source);
  }
}
