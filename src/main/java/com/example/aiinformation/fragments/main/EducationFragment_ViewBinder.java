/*
 * Returns a new EducationFragment_ViewBinding for the given fragment, finder and source; that
 * object performs the lookups and later the unbinding.
 */
package com.example.aiinformation.fragments.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EducationFragment_ViewBinder implements ViewBinder<EducationFragment> {
  @Override
  public Unbinder bind(Finder finder, EducationFragment target, Object source) {
    return new EducationFragment_ViewBinding<>(target, finder, source);
  }
}
