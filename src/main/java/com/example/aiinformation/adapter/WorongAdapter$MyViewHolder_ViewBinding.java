/*
 * Binds the four views of a WorongAdapter.MyViewHolder by id. The constructor looks each one up as
 * a required view of the given type and stores it on the target. unbind clears those fields and
 * then the target. A second unbind throws, because target is already null after the first.
 */
package com.example.aiinformation.adapter;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class WorongAdapter$MyViewHolder_ViewBinding<T extends WorongAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public WorongAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // If a view is missing or has another type, the lookup fails here, and the message names the
    // field.
    target.tvId = finder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvCuoti = finder.findRequiredViewAsType(source, R.id.tv_cuoti, "field 'tvCuoti'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvId = null;
    target.webview = null;
    target.tvType = null;
    target.tvCuoti = null;

    this.target = null;
  }
}
