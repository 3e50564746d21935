/*
 * Butter Knife entry point that, given a WorongAdapter.MyViewHolder, creates the matching
 * ViewBinding, which looks up its views and later clears them.
 */
package com.example.aiinformation.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WorongAdapter$MyViewHolder_ViewBinder implements ViewBinder<WorongAdapter.MyViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WorongAdapter.MyViewHolder target, Object source) {
    return new WorongAdapter$MyViewHolder_ViewBinding<>(target, finder, source);
  }
}
