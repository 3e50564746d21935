/*
 * Generated ButterKnife factory: bind creates a MyNotesListActivity_ViewBinding from target,
 * finder and source and returns it as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class MyNotesListActivity_ViewBinder implements ViewBinder<MyNotesListActivity> {
  @Override public Unbinder bind(Finder finder, MyNotesListActivity target, Object source) {
    return new MyNotesListActivity_ViewBinding<>(target, finder, source);
  }
}
