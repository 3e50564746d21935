/*
 * Assigns eight views of a CombinedTrainingActivity from a Finder source in the constructor and
 * sets them back to null in unbind. The target's fields therefore hold views only between those
 * two calls. unbind may run once: it ends by clearing target, so a second call fails the check and
 * throws.
 */
package com.example.aiinformation.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// Butter Knife 8.2.1 binding for CombinedTrainingActivity (its binder creates it).
// Clicks are set in code (CombinedTrainingActivity.initWidget), so only the fields are bound.
public class CombinedTrainingActivity_ViewBinding<T extends CombinedTrainingActivity> implements Unbinder {
  protected T target;

  public CombinedTrainingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or its
    // view has another type. The layout must therefore contain all eight ids with these view
    // classes.
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // The field name differs from its id here: showType is looked up by R.id.type, so renaming
    // either side must keep this pairing.
    target.showType = finder.findRequiredViewAsType(source, R.id.type, "field 'showType'", LinearLayout.class);
    target.typeName = finder.findRequiredViewAsType(source, R.id.typeName, "field 'typeName'", TextView.class);
    target.typeIv = finder.findRequiredViewAsType(source, R.id.typeIv, "field 'typeIv'", ImageView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.typeInforRc = finder.findRequiredViewAsType(source, R.id.typeInforRc, "field 'typeInforRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mTitle = null;
    target.showType = null;
    target.typeName = null;
    target.typeIv = null;
    target.mMultiStateView = null;
    target.mRefresh = null;
    target.typeInforRc = null;

    // Clearing target last is what makes any later unbind call fail the null check above.
    this.target = null;
  }
}
