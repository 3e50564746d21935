/*
 * The constructor looks up each annotated view by id and assigns it to the activity. A missing or
 * wrongly typed view throws at bind time, and the text passed with each lookup names the field for
 * that error. back and tv_commmet also get click listeners that forward to onViewClicked. unbind
 * reverses every step, and calling it a second time throws.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

// Generated code from Butter Knife. Do not modify!
public class AddressListActivity_ViewBinding<T extends AddressListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back view's click listener.
   */
  private View view2131296380;

  /**
   * Kept only so unbind can detach the tv_commmet view's click listener.
   */
  private View view2131297215;

  public AddressListActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    view2131296380 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before forwarding one to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    view = finder.findRequiredView(source, R.id.tv_commmet, "field 'tvCommmet' and method 'onViewClicked'");
    target.tvCommmet = finder.castView(view, R.id.tv_commmet, "field 'tvCommmet'", TextView.class);
    view2131297215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.conmmet = finder.findRequiredViewAsType(source, R.id.conmmet, "field 'conmmet'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this guard turns a second call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.bar = null;
    target.subjectRcInfor = null;
    target.mMultiStateView = null;
    target.tvCommmet = null;
    target.conmmet = null;

    // The listeners are removed before the references are dropped, so the views no longer call
    // back into the activity.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297215.setOnClickListener(null);
    view2131297215 = null;

    // Clearing target arms the guard above for any later unbind call.
    this.target = null;
  }
}
