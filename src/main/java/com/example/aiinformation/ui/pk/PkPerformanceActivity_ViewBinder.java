/*
 * Creates the view binding for a PkPerformanceActivity by handing the target, finder and source to
 * PkPerformanceActivity_ViewBinding.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PkPerformanceActivity_ViewBinder implements ViewBinder<PkPerformanceActivity> {
  @Override
  public Unbinder bind(Finder finder, PkPerformanceActivity target, Object source) {
    return new PkPerformanceActivity_ViewBinding<>(target, finder, source);
  }
}
