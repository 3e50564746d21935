/*
 * Assigns the pager container, view pager, begin layout and back layout of MyAITestActivity from
 * the source by id when constructed, and unbind sets them back to null. Each lookup is required
 * and typed, so the activity's later setOnClickListener and setAdapter calls depend on this
 * binding having run first.
 */
package com.example.aiinformation.ui;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class MyAITestActivity_ViewBinding<T extends MyAITestActivity> implements Unbinder {
  protected T target;

  public MyAITestActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mPagetContainer = finder.findRequiredViewAsType(source, R.id.mPagerContainer, "field 'mPagetContainer'", PagerContainer.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.begin = finder.findRequiredViewAsType(source, R.id.begin, "field 'begin'", RelativeLayout.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPagetContainer = null;
    target.mViewPager = null;
    target.begin = null;
    target.back = null;

    this.target = null;
  }
}
