/*
 * Each bind call creates a new binding for the target and passes the finder and source through
 * unchanged. Callers keep the returned Unbinder to release the binding.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Connects ButterKnife's lookup to CheckTheParsingActivity_ViewBinding for this activity.
 */
public final class CheckTheParsingActivity_ViewBinder implements ViewBinder<CheckTheParsingActivity> {
  @Override
  public Unbinder bind(Finder finder, CheckTheParsingActivity target, Object source) {
    return new CheckTheParsingActivity_ViewBinding<>(target, finder, source);
  }
}
