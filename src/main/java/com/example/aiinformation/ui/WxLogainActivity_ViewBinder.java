/*
 * Builds the view binding for a WxLogainActivity from a Finder and a source and returns the
 * resulting Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WxLogainActivity_ViewBinder implements ViewBinder<WxLogainActivity> {
  @Override
  public Unbinder bind(Finder finder, WxLogainActivity target, Object source) {
    return new WxLogainActivity_ViewBinding<>(target, finder, source);
  }
}
