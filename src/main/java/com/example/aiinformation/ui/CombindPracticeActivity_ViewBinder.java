/*
 * Gives ButterKnife a factory that wraps a CombindPracticeActivity and its view source in a new
 * CombindPracticeActivity_ViewBinding, returned as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CombindPracticeActivity_ViewBinder implements ViewBinder<CombindPracticeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final CombindPracticeActivity target, Object source) {
    return new CombindPracticeActivity_ViewBinding<>(target, finder, source);
  }
}
