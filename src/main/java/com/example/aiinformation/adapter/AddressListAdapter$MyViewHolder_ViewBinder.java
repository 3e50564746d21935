/*
 * Lets ButterKnife bind an address holder: bind creates the matching ViewBinding, which is also
 * returned as the Unbinder.
 */
package com.example.aiinformation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddressListAdapter$MyViewHolder_ViewBinder implements ViewBinder<AddressListAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AddressListAdapter.MyViewHolder target, Object source) {
    return new AddressListAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
