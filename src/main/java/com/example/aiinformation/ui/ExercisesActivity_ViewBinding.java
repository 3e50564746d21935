package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

// Butter Knife 8.2.1 binding for ExercisesActivity, which binds no views (its binder creates it).
public class ExercisesActivity_ViewBinding<T extends ExercisesActivity> implements Unbinder {
  protected T target;

  public ExercisesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    // There is nothing to clear but the target. A second unbind still throws, as in the other
    // bindings.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
