/*
 * Connects MainActivity to Butter Knife's binding. bind builds a MainActivity_ViewBinding, whose
 * constructor assigns the target's views, and returns it as the Unbinder.
 */
package com.example.aiinformation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MainActivity_ViewBinder implements ViewBinder<com.example.aiinformation.MainActivity> {
  @Override
  public Unbinder bind(Finder finder, com.example.aiinformation.MainActivity target, Object source) {
    return new com.example.aiinformation.MainActivity_ViewBinding<>(target, finder, source);
  }
}
