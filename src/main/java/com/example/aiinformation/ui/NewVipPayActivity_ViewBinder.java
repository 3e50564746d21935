/*
 * Gives ButterKnife a factory that creates a NewVipPayActivity_ViewBinding for the target activity
 * and the given source.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewVipPayActivity_ViewBinder implements ViewBinder<NewVipPayActivity> {
  @Override
  public Unbinder bind(Finder finder, final NewVipPayActivity target, Object source) {
    return new NewVipPayActivity_ViewBinding<>(target, finder, source);
  }
}
