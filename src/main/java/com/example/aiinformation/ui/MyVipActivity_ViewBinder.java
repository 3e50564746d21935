/*
 * Gives ButterKnife a binder for MyVipActivity: each bind call returns a new
 * MyVipActivity_ViewBinding for the given target, finder and source.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVipActivity_ViewBinder implements ViewBinder<MyVipActivity> {
  @Override
  public Unbinder bind(Finder finder, MyVipActivity target, Object source) {
    return new MyVipActivity_ViewBinding<>(target, finder, source);
  }
}
