/*
 * Creates the view binding for a PkMainActivity by passing the target, finder and source to
 * PkMainActivity_ViewBinding.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PkMainActivity_ViewBinder implements ViewBinder<PkMainActivity> {
  @Override
  public Unbinder bind(Finder finder, PkMainActivity target, Object source) {
    return new PkMainActivity_ViewBinding<>(target, finder, source);
  }
}
