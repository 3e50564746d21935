/*
 * Gives ButterKnife its entry point for this holder: bind passes the holder and lookup source to
 * the matching ViewBinding and returns that as the Unbinder.
 */
package com.example.aiinformation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AbiltyTestCompleteAdapter$MyViewHolder_ViewBinder implements ViewBinder<AbiltyTestCompleteAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, AbiltyTestCompleteAdapter.MyViewHolder target, Object source) {
    return new AbiltyTestCompleteAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
