/*
 * Looks up four required views (two RelativeLayouts and two ImageViews) in the given source by id
 * and assigns them to the LoadFaceActivity fields when constructed. unbind later nulls those
 * fields and drops the target reference.
 */
package com.example.aiinformation.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class LoadFaceActivity_ViewBinding<T extends LoadFaceActivity> implements Unbinder {
  protected T target;

  public LoadFaceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", RelativeLayout.class);
    target.myBack = finder.findRequiredViewAsType(source, R.id.myBack, "field 'myBack'", ImageView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target reference is cleared at the end of unbind, so a second call reaches this throw
    // instead of touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.commit = null;
    target.myBack = null;
    target.back = null;

    this.target = null;
  }
}
