/*
 * Butter Knife entry for VideoInforFragment: bind builds a VideoInforFragment_ViewBinding, which
 * sets the views, and returns it as the Unbinder.
 */
package com.example.aiinformation.fragments.video;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VideoInforFragment_ViewBinder implements ViewBinder<VideoInforFragment> {
  @Override
  public Unbinder bind(Finder finder, VideoInforFragment target, Object source) {
    return new VideoInforFragment_ViewBinding<>(target, finder, source);
  }
}
