/*
 * Finds the address row's name, phone, default marker and address views with ButterKnife's Finder
 * and stores them in the holder's fields. unbind sets those four fields back to null, and it works
 * once per binding object.
 */
package com.example.aiinformation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class AddressListAdapter$MyViewHolder_ViewBinding<T extends AddressListAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  public AddressListAdapter$MyViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, and the quoted field
    // name appears in that error.
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.ivMoren = finder.findRequiredViewAsType(source, R.id.iv_moren, "field 'ivMoren'", ImageView.class);
    target.tvAddress = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Once target has been cleared, any further unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.tvPhone = null;
    target.ivMoren = null;
    target.tvAddress = null;

    this.target = null;
  }
}
