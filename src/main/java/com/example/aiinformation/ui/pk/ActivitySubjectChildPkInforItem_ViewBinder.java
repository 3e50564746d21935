/*
 * Entry point for ActivitySubjectChildPkInforItem: bind returns a new
 * ActivitySubjectChildPkInforItem_ViewBinding that holds the target until unbind.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivitySubjectChildPkInforItem_ViewBinder implements ViewBinder<ActivitySubjectChildPkInforItem> {
  @Override
  public Unbinder bind(Finder finder, ActivitySubjectChildPkInforItem target, Object source) {
    return new ActivitySubjectChildPkInforItem_ViewBinding<>(target, finder, source);
  }
}
