/*
 * Butter Knife binding for TeacherHomeFragment. The constructor looks up the one RecyclerView mRC
 * in source and stores it in the fragment; unbind clears it. unbind works once, and a second call
 * throws.
 */
package com.example.aiinformation.fragments.family_education;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class TeacherHomeFragment_ViewBinding<T extends TeacherHomeFragment> implements Unbinder {
  protected T target;

  public TeacherHomeFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRC = finder.findRequiredViewAsType(source, R.id.mRC, "field 'mRC'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRC = null;

    this.target = null;
  }
}
