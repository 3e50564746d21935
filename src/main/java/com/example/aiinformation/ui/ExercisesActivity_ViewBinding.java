package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;

// Written by hand in Butter Knife 8.2.1's generated form (the checked-in binder refers to it).
// ExercisesActivity binds no views.
public class ExercisesActivity_ViewBinding<T extends ExercisesActivity> implements Unbinder {
  protected T target;

  public ExercisesActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
