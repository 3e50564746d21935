/*
 * Butter Knife binder that makes a SubjectInforActivity_ViewBinding for the given activity and
 * view source.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SubjectInforActivity_ViewBinder implements ViewBinder<SubjectInforActivity> {
  @Override
  public Unbinder bind(Finder finder, SubjectInforActivity target, Object source) {
    return new SubjectInforActivity_ViewBinding<>(target, finder, source);
  }
}
