/*
 * Creates a MyAITestActivity_ViewBinding for the target, which binds the activity's views and is
 * returned as its Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyAITestActivity_ViewBinder implements ViewBinder<MyAITestActivity> {
  @Override
  public Unbinder bind(Finder finder, MyAITestActivity target, Object source) {
    return new MyAITestActivity_ViewBinding<>(target, finder, source);
  }
}
