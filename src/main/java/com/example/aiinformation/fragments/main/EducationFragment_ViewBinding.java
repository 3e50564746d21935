/*
 * Binds each view EducationFragment needs from the view source into its fields in the constructor,
 * and nulls them all in unbind. The lookups run once, after the layout exists, and unbind may be
 * called only once.
 */
package com.example.aiinformation.fragments.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.crosswall.lib.coverflow.core.PagerContainer;

public class EducationFragment_ViewBinding<T extends EducationFragment> implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null to mark the bindings cleared.
   */
  protected T target;

  public EducationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each view must exist in source under the id with the stated type; otherwise the error raised
    // names the quoted field and binding stops there.
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.edtSearch = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", TextView.class);
    // The field mPagetContainer is bound to the id mPagerContainer; several other fields also
    // differ from their ids, such as mFreeTrialRc and mLessonRc.
    target.mPagetContainer = finder.findRequiredViewAsType(source, R.id.mPagerContainer, "field 'mPagetContainer'", PagerContainer.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.mAccountRc = finder.findRequiredViewAsType(source, R.id.mAccountRc, "field 'mAccountRc'", RecyclerView.class);
    target.mFreeTrialRc = finder.findRequiredViewAsType(source, R.id.free_trial_rc, "field 'mFreeTrialRc'", RecyclerView.class);
    target.mNewLessonRc = finder.findRequiredViewAsType(source, R.id.new_lesson_rc, "field 'mNewLessonRc'", RecyclerView.class);
    target.mLessonRc = finder.findRequiredViewAsType(source, R.id.lessonMainRc, "field 'mLessonRc'", RecyclerView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.to_more_free = finder.findRequiredViewAsType(source, R.id.to_more_free, "field 'to_more_free'", LinearLayout.class);
    target.mRecommendRc = finder.findRequiredViewAsType(source, R.id.recommendRc, "field 'mRecommendRc'", RecyclerView.class);
    target.ad1 = finder.findRequiredViewAsType(source, R.id.ad1, "field 'ad1'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fragment must not use these views after this point, since every field is set back to
    // null.
    target.container = null;
    target.edtSearch = null;
    target.mPagetContainer = null;
    target.mViewPager = null;
    target.mAccountRc = null;
    target.mFreeTrialRc = null;
    target.mNewLessonRc = null;
    target.mLessonRc = null;
    target.mRefresh = null;
    target.to_more_free = null;
    target.mRecommendRc = null;
    target.ad1 = null;

    this.target = null;
  }
}
