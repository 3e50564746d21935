/*
 * Looks up eleven views of CourseTabFragment by id from source and assigns them to its
 * package-visible fields. unbind sets the same fields back to null. findRequiredViewAsType fails
 * with an exception when a view is absent or of another class, and names the quoted field in its
 * message. The target must not be unbound twice.
 */
package com.example.aiinformation.fragments.family_education;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourseTabFragment_ViewBinding<T extends CourseTabFragment> implements Unbinder {
  /**
   * Held until unbind; null afterward marks the binding as cleared.
   */
  protected T target;

  public CourseTabFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    target.up_or_down = finder.findRequiredViewAsType(source, R.id.up_or_down, "field 'up_or_down'", LinearLayout.class);
    target.tv_up_or_down = finder.findRequiredViewAsType(source, R.id.tv_up_or_down, "field 'tv_up_or_down'", TextView.class);
    target.iv_up = finder.findRequiredViewAsType(source, R.id.iv_up, "field 'iv_up'", ImageView.class);
    target.iv_down = finder.findRequiredViewAsType(source, R.id.iv_down, "field 'iv_down'", ImageView.class);
    target.hot = finder.findRequiredViewAsType(source, R.id.hot, "field 'hot'", LinearLayout.class);
    // Field and id names differ here: tvHot binds R.id.tv_hot, and tvVip below binds R.id.tv_vip.
    // Renaming either side must keep each pair matched.
    target.tvHot = finder.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.vip = finder.findRequiredViewAsType(source, R.id.vip, "field 'vip'", LinearLayout.class);
    target.tvVip = finder.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.courseRc = finder.findRequiredViewAsType(source, R.id.courseRc, "field 'courseRc'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMultiStateView = null;
    target.up_or_down = null;
    target.tv_up_or_down = null;
    target.iv_up = null;
    target.iv_down = null;
    target.hot = null;
    target.tvHot = null;
    target.vip = null;
    target.tvVip = null;
    target.mRefresh = null;
    target.courseRc = null;

    // Clearing target last drops the reference to the fragment and arms the check above.
    this.target = null;
  }
}
