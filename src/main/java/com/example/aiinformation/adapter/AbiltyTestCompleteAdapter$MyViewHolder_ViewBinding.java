/*
 * Finds the holder's two text views and five image views through ButterKnife's Finder and stores
 * them in the holder's fields. unbind later sets every field back to null, and it can succeed only
 * once per binding object.
 */
package com.example.aiinformation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class AbiltyTestCompleteAdapter$MyViewHolder_ViewBinding<T extends AbiltyTestCompleteAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public AbiltyTestCompleteAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different class, and
    // the quoted field name goes into that error message.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShengdian = finder.findRequiredViewAsType(source, R.id.tv_shengdian, "field 'tvShengdian'", TextView.class);
    target.iv1 = finder.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = finder.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = finder.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = finder.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
    target.iv5 = finder.findRequiredViewAsType(source, R.id.iv_5, "field 'iv5'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvShengdian = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
    target.iv5 = null;

    // Clearing the reference marks this binding as used up, which is what the null check above
    // relies on.
    this.target = null;
  }
}
