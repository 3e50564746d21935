/*
 * Creates the binding that fills ActivitySubjectInforChildItem's four view fields from source; the
 * returned Unbinder clears them again.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivitySubjectInforChildItem_ViewBinder implements ViewBinder<ActivitySubjectInforChildItem> {
  @Override
  public Unbinder bind(Finder finder, ActivitySubjectInforChildItem target, Object source) {
    return new ActivitySubjectInforChildItem_ViewBinding<>(target, finder, source);
  }
}
