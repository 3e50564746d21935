/*
 * Builds the view binding for a WxAuthCodeActivity from a Finder and a source and returns it as
 * the Unbinder that later clears it.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WxAuthCodeActivity_ViewBinder implements ViewBinder<WxAuthCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, WxAuthCodeActivity target, Object source) {
    return new WxAuthCodeActivity_ViewBinding<>(target, finder, source);
  }
}
