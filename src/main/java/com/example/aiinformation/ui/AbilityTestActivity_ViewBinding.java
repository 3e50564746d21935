/*
 * Looks up the subject grid and the start button by id in the source, assigning them to the
 * activity's fields and failing when either view is absent; unbind clears both fields and the
 * stored target.
 */
package com.example.aiinformation.ui;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class AbilityTestActivity_ViewBinding<T extends AbilityTestActivity> implements Unbinder {
  protected T target;

  public AbilityTestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mSchoolSubjects = finder.findRequiredViewAsType(source, R.id.mSchoolSubjects, "field 'mSchoolSubjects'", RecyclerView.class);
    target.begin_test = finder.findRequiredViewAsType(source, R.id.begin_test, "field 'begin_test'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSchoolSubjects = null;
    target.begin_test = null;

    this.target = null;
  }
}
