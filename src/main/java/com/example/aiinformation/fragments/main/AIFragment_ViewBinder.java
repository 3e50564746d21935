/*
 * Hands back a new AIFragment_ViewBinding for the given fragment, finder and source. That object
 * does the view lookups and later the unbinding.
 */
package com.example.aiinformation.fragments.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AIFragment_ViewBinder implements ViewBinder<AIFragment> {
  @Override
  public Unbinder bind(Finder finder, AIFragment target, Object source) {
    return new AIFragment_ViewBinding<>(target, finder, source);
  }
}
