/*
 * Butter Knife entry point for ActivitySubjectInforItem: bind creates the binding object, which
 * looks up the views at once and is returned as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivitySubjectInforItem_ViewBinder implements ViewBinder<ActivitySubjectInforItem> {
  @Override
  public Unbinder bind(Finder finder, ActivitySubjectInforItem target, Object source) {
    return new ActivitySubjectInforItem_ViewBinding<>(target, finder, source);
  }
}
