/*
 * Binds the activity's view fields by id and clears them on unbind. The constructor looks up every
 * field, and unbind sets each one back to null. The Unbinder it returns is the only link back to
 * the target, so unbind can run once.
 */
package com.example.aiinformation.ui;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

public class SubjectInforActivity_ViewBinding<T extends SubjectInforActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: a view absent from the layout, or of another type, makes binding
   * fail, and the quoted field name is used in that error.
   */
  public SubjectInforActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tv_suvject = finder.findRequiredViewAsType(source, R.id.tv_suvject, "field 'tv_suvject'", TextView.class);
    target.bookVerName = finder.findRequiredViewAsType(source, R.id.bookVerName, "field 'bookVerName'", TextView.class);
    target.subjectRc = finder.findRequiredViewAsType(source, R.id.subjectRc, "field 'subjectRc'", RecyclerView.class);
    target.tv_studyKnowledgeCount = finder.findRequiredViewAsType(source, R.id.studyKnowledgeCount, "field 'tv_studyKnowledgeCount'", TextView.class);
    target.tv_allKnowledgeCount = finder.findRequiredViewAsType(source, R.id.allKnowledgeCount, "field 'tv_allKnowledgeCount'", TextView.class);
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    target.subject_lay = finder.findRequiredViewAsType(source, R.id.subject_lay, "field 'subject_lay'", RelativeLayout.class);
    target.bookVer = finder.findRequiredViewAsType(source, R.id.bookVer, "field 'bookVer'", RelativeLayout.class);
  }

  /**
   * A second call finds target already null and throws, so unbinding happens at most once.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMultiStateView = null;
    target.back = null;
    target.tv_suvject = null;
    target.bookVerName = null;
    target.subjectRc = null;
    target.tv_studyKnowledgeCount = null;
    target.tv_allKnowledgeCount = null;
    target.subjectRcInfor = null;
    target.subject_lay = null;
    target.bookVer = null;

    // Dropping the target reference lets the activity be freed and marks the bindings as cleared.
    this.target = null;
  }
}
