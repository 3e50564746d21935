/*
 * ButterKnife binder: bind creates a SelectPkInforActivity_ViewBinding that fills the activity's
 * annotated view fields from the given source.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectPkInforActivity_ViewBinder implements ViewBinder<SelectPkInforActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectPkInforActivity target, Object source) {
    return new SelectPkInforActivity_ViewBinding<>(target, finder, source);
  }
}
