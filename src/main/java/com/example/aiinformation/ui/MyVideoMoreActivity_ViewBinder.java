/*
 * Hands binding of MyVideoMoreActivity to MyVideoMoreActivity_ViewBinding, whose constructor does
 * the view lookups and which is returned as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyVideoMoreActivity_ViewBinder implements ViewBinder<MyVideoMoreActivity> {
  @Override
  public Unbinder bind(Finder finder, MyVideoMoreActivity target, Object source) {
    return new MyVideoMoreActivity_ViewBinding<>(target, finder, source);
  }
}
