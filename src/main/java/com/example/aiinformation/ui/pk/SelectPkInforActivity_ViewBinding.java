/*
 * Looks up every view field that SelectPkInforActivity marks with @BindView by its resource id and
 * assigns it, casting to the field's type; unbind clears those fields again. All lookups happen in
 * the constructor, and each is required, so the passed field name is only used for the error when
 * a view is missing.
 */
package com.example.aiinformation.ui.pk;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

public class SelectPkInforActivity_ViewBinding<T extends SelectPkInforActivity> implements Unbinder {
  protected T target;

  public SelectPkInforActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.subjectRc = finder.findRequiredViewAsType(source, R.id.subjectRc, "field 'subjectRc'", RecyclerView.class);
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.tv_subject = finder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tv_subject'", TextView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.tvStudyKnowledgeCount = finder.findRequiredViewAsType(source, R.id.studyKnowledgeCount, "field 'tvStudyKnowledgeCount'", TextView.class);
    target.tvAllKnowledgeCount = finder.findRequiredViewAsType(source, R.id.allKnowledgeCount, "field 'tvAllKnowledgeCount'", TextView.class);
    target.tv_bookVerName = finder.findRequiredViewAsType(source, R.id.bookVerName, "field 'tv_bookVerName'", TextView.class);
    target.bookVer = finder.findRequiredViewAsType(source, R.id.bookVer, "field 'bookVer'", RelativeLayout.class);
    target.subject_lay = finder.findRequiredViewAsType(source, R.id.subject_lay, "field 'subject_lay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the activity's references to its views.
    target.subjectRc = null;
    target.subjectRcInfor = null;
    target.back = null;
    target.tv_subject = null;
    target.mMultiStateView = null;
    target.tvStudyKnowledgeCount = null;
    target.tvAllKnowledgeCount = null;
    target.tv_bookVerName = null;
    target.bookVer = null;
    target.subject_lay = null;

    // Marks the bindings as cleared for the check at the start of unbind.
    this.target = null;
  }
}
