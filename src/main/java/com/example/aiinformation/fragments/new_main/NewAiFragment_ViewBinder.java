/*
 * Gives ButterKnife a binding for NewAiFragment: bind builds a NewAiFragment_ViewBinding, which
 * assigns the views and is returned as the Unbinder.
 */
package com.example.aiinformation.fragments.new_main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewAiFragment_ViewBinder implements ViewBinder<NewAiFragment> {
  @Override
  public Unbinder bind(Finder finder, final NewAiFragment target, Object source) {
    return new NewAiFragment_ViewBinding<>(target, finder, source);
  }
}
