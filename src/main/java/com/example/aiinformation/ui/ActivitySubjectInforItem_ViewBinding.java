/*
 * Assigns ActivitySubjectInforItem's four view fields from the inflated layout and clears them on
 * unbind. The constructor does every lookup immediately, and findRequiredViewAsType fails with an
 * exception naming the field if an id is missing or has the wrong view type.
 */
package com.example.aiinformation.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class ActivitySubjectInforItem_ViewBinding<T extends ActivitySubjectInforItem> implements Unbinder {
  protected T target;

  public ActivitySubjectInforItem_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mTitle = finder.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mSubjectItemRc = finder.findRequiredViewAsType(source, R.id.subjectItemRc, "field 'mSubjectItemRc'", RecyclerView.class);
    target.mInfor = finder.findRequiredViewAsType(source, R.id.mInfor, "field 'mInfor'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.back = null;
    target.mSubjectItemRc = null;
    target.mInfor = null;

    this.target = null;
  }
}
