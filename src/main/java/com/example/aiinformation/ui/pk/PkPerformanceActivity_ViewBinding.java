/*
 * Assigns the three bound views of PkPerformanceActivity from the layout and clears them on
 * unbind. Each lookup fails when its id is missing or the view has another type, and a second
 * unbind throws because target is already null.
 */
package com.example.aiinformation.ui.pk;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

public class PkPerformanceActivity_ViewBinding<T extends PkPerformanceActivity> implements Unbinder {
  protected T target;

  public PkPerformanceActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.pkRc = finder.findRequiredViewAsType(source, R.id.pkRc, "field 'pkRc'", RecyclerView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields and then target releases the views and makes a repeated call fail.
    target.mMultiStateView = null;
    target.pkRc = null;
    target.back = null;

    this.target = null;
  }
}
