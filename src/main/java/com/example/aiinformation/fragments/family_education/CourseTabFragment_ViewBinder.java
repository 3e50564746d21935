/*
 * Butter Knife entry point for CourseTabFragment: bind builds a CourseTabFragment_ViewBinding that
 * fills the fragment's view fields from source.
 */
package com.example.aiinformation.fragments.family_education;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CourseTabFragment_ViewBinder implements ViewBinder<CourseTabFragment> {
  @Override public Unbinder bind(Finder finder, CourseTabFragment target, Object source) {
    return new CourseTabFragment_ViewBinding<>(target, finder, source);
  }
}
