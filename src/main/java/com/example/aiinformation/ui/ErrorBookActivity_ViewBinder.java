package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Butter Knife 8.2.1 binder for ErrorBookActivity (ButterKnife.bind looks it up by name).
public final class ErrorBookActivity_ViewBinder implements ViewBinder<ErrorBookActivity> {
  @Override
  public Unbinder bind(Finder finder, ErrorBookActivity target, Object source) {
    // Each bind call makes a new binding. The caller keeps the returned Unbinder to clear it.
    return new ErrorBookActivity_ViewBinding<>(target, finder, source);
  }
}
