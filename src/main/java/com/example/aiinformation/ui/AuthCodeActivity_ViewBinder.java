/*
 * Gives ButterKnife a factory that returns a new AuthCodeActivity_ViewBinding for the given
 * activity and view source, as its Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AuthCodeActivity_ViewBinder implements ViewBinder<AuthCodeActivity> {
  @Override
  public Unbinder bind(final Finder finder, final AuthCodeActivity target, Object source) {
    return new AuthCodeActivity_ViewBinding<>(target, finder, source);
  }
}
