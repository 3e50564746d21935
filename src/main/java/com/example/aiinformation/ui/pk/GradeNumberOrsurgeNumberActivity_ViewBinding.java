/*
 * Assigns the activity's eight view fields from its layout and clears them again in unbind. Unlike
 * the other binding, it sets no click listeners, because the activity registers itself in
 * initWidget, so unbind only nulls fields. A second unbind throws IllegalStateException because
 * target is already null.
 */
package com.example.aiinformation.ui.pk;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

public class GradeNumberOrsurgeNumberActivity_ViewBinding<T extends GradeNumberOrsurgeNumberActivity> implements Unbinder {
  protected T target;

  public GradeNumberOrsurgeNumberActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gradeNumber = finder.findRequiredViewAsType(source, R.id.gradeNumber, "field 'gradeNumber'", RelativeLayout.class);
    target.tvGradeNumber = finder.findRequiredViewAsType(source, R.id.tvGradeNumber, "field 'tvGradeNumber'", TextView.class);
    target.surge = finder.findRequiredViewAsType(source, R.id.surge, "field 'surge'", RelativeLayout.class);
    // The field tvSurgeNumber is bound to the id surgeNumber, not tvSurgeNumber; renaming either
    // side must keep this pairing.
    target.tvSurgeNumber = finder.findRequiredViewAsType(source, R.id.surgeNumber, "field 'tvSurgeNumber'", TextView.class);
    target.bangRc = finder.findRequiredViewAsType(source, R.id.bangRc, "field 'bangRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMultiStateView = null;
    target.back = null;
    target.title = null;
    target.gradeNumber = null;
    target.tvGradeNumber = null;
    target.surge = null;
    target.tvSurgeNumber = null;
    target.bangRc = null;

    // Clearing target makes the guard at the top of unbind reject any later call.
    this.target = null;
  }
}
