/*
 * Attaches the activity's four view fields to views found by id in the source, and unbind clears
 * them.
 */
package com.example.aiinformation.ui.pk;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class ActivitySubjectPkInforItem_ViewBinding<T extends ActivitySubjectPkInforItem> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required, so a layout without one of these ids or with a view of the wrong type
   * fails here, before initWidget uses the fields.
   */
  public ActivitySubjectPkInforItem_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mSubjectItemRc = finder.findRequiredViewAsType(source, R.id.subjectItemRc, "field 'mSubjectItemRc'", RecyclerView.class);
    target.mInfor = finder.findRequiredViewAsType(source, R.id.mInfor, "field 'mInfor'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling target at the end means a second unbind call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.back = null;
    target.mSubjectItemRc = null;
    target.mInfor = null;

    this.target = null;
  }
}
