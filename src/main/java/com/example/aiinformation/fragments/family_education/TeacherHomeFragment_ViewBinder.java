/*
 * Butter Knife entry point for TeacherHomeFragment: bind returns a new
 * TeacherHomeFragment_ViewBinding built from target, finder and source as the Unbinder.
 */
package com.example.aiinformation.fragments.family_education;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class TeacherHomeFragment_ViewBinder implements ViewBinder<TeacherHomeFragment> {
  @Override public Unbinder bind(Finder finder, TeacherHomeFragment target, Object source) {
    return new TeacherHomeFragment_ViewBinding<>(target, finder, source);
  }
}
