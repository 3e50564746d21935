/*
 * Binds MyNotesListActivity's view fields to views found by id in a source and wires their clicks,
 * then undoes it on unbind. The constructor looks up each required view, casts it to the field's
 * type and stores it on the target. back and subjectRcInfor also get a debouncing click listener
 * that forwards to target.onViewClicked. Both views are kept in this class's own fields so that
 * unbind can detach their listeners after clearing the target's fields.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

public class MyNotesListActivity_ViewBinding<T extends MyNotesListActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Holds the back view so its click listener can be removed in unbind.
   */
  private View view2131296380;

  private View view2131297089;

  public MyNotesListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.subjectRcInfor, "field 'subjectRcInfor' and method 'onViewClicked'");
    target.subjectRcInfor = finder.castView(view, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.bar = null;
    target.subjectRcInfor = null;
    target.mMultiStateView = null;

    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;

    this.target = null;
  }
}
