/*
 * Fills MyVideoMoreActivity's four view fields with views found by id in source, each one required
 * and cast to its field's type, and clears them again on unbind. No click listeners are attached
 * here, since the activity registers its own.
 */
package com.example.aiinformation.ui;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyVideoMoreActivity_ViewBinding<T extends MyVideoMoreActivity> implements Unbinder {
  protected T target;

  public MyVideoMoreActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.myRc = finder.findRequiredViewAsType(source, R.id.myRc, "field 'myRc'", RecyclerView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myRc = null;
    target.mMultiStateView = null;
    target.mRefresh = null;
    target.back = null;

    this.target = null;
  }
}
