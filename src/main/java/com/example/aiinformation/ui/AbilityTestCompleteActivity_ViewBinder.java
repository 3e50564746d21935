package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Butter Knife 8.2.1 binder for AbilityTestCompleteActivity (ButterKnife.bind looks it up by name).
public final class AbilityTestCompleteActivity_ViewBinder implements ViewBinder<AbilityTestCompleteActivity> {
  @Override
  public Unbinder bind(Finder finder, AbilityTestCompleteActivity target, Object source) {
    // Each bind call returns a new binding for that target and source.
    return new AbilityTestCompleteActivity_ViewBinding<>(target, finder, source);
  }
}
