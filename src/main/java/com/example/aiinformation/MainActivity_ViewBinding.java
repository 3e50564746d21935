/*
 * Fills MainActivity's two bound view fields from the given source and nulls them again on unbind.
 * The target reference is kept so that unbind knows whose fields to clear.
 */
package com.example.aiinformation;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding<T extends com.example.aiinformation.MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mNavigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigation'", BottomNavigationView.class);
    target.lay_container = finder.findRequiredViewAsType(source, R.id.lay_container, "field 'lay_container'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNavigation = null;
    target.lay_container = null;

    this.target = null;
  }
}
