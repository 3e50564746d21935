/*
 * Returns a new NotesDetailActivity_ViewBinding for the target and source; that object binds the
 * views now and unbinds them later.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NotesDetailActivity_ViewBinder implements ViewBinder<NotesDetailActivity> {
  @Override
  public Unbinder bind(Finder finder, NotesDetailActivity target, Object source) {
    return new NotesDetailActivity_ViewBinding<>(target, finder, source);
  }
}
