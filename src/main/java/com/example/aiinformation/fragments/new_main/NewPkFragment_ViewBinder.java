/*
 * Builds a NewPkFragment_ViewBinding from the given finder, target and source and returns it as
 * that fragment's Unbinder.
 */
package com.example.aiinformation.fragments.new_main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewPkFragment_ViewBinder implements ViewBinder<NewPkFragment> {
  @Override
  public Unbinder bind(Finder finder, NewPkFragment target, Object source) {
    return new NewPkFragment_ViewBinding<>(target, finder, source);
  }
}
