/*
 * Connects ButterKnife to MyFragment: bind returns a new MyFragment_ViewBinding for the given
 * target, finder and source.
 */
package com.example.aiinformation.fragments.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFragment_ViewBinder implements ViewBinder<MyFragment> {
  @Override
  public Unbinder bind(Finder finder, MyFragment target, Object source) {
    return new MyFragment_ViewBinding<>(target, finder, source);
  }
}
