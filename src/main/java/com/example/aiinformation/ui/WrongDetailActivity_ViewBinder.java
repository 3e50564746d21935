/*
 * Creates a WrongDetailActivity_ViewBinding for the target and returns it as the Unbinder that
 * later clears those bindings.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WrongDetailActivity_ViewBinder implements ViewBinder<WrongDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, WrongDetailActivity target, Object source) {
    return new WrongDetailActivity_ViewBinding<>(target, finder, source);
  }
}
