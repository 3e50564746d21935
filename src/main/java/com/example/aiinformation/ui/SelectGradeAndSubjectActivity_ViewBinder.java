/*
 * Supplies the Butter Knife view binder for SelectGradeAndSubjectActivity: bind passes the finder,
 * target and source to a new SelectGradeAndSubjectActivity_ViewBinding and returns it as the
 * Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectGradeAndSubjectActivity_ViewBinder implements ViewBinder<SelectGradeAndSubjectActivity> {
  @Override
  public Unbinder bind(Finder finder, SelectGradeAndSubjectActivity target, Object source) {
    return new SelectGradeAndSubjectActivity_ViewBinding<>(target, finder, source);
  }
}
