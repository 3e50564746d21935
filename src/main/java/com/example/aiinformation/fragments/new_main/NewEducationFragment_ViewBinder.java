/*
 * Builds the view binding for a NewEducationFragment and returns it as the Unbinder that later
 * clears the bound fields.
 */
package com.example.aiinformation.fragments.new_main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewEducationFragment_ViewBinder implements ViewBinder<NewEducationFragment> {
  @Override
  public Unbinder bind(Finder finder, NewEducationFragment target, Object source) {
    return new NewEducationFragment_ViewBinding<>(target, finder, source);
  }
}
