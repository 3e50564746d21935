/*
 * Implements ButterKnife's ViewBinder by building a GradeNumberOrsurgeNumberActivity_ViewBinding,
 * which is returned as the Unbinder.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GradeNumberOrsurgeNumberActivity_ViewBinder implements ViewBinder<GradeNumberOrsurgeNumberActivity> {
  @Override
  public Unbinder bind(Finder finder, GradeNumberOrsurgeNumberActivity target, Object source) {
    return new GradeNumberOrsurgeNumberActivity_ViewBinding<>(target, finder, source);
  }
}
