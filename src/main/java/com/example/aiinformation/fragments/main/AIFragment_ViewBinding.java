/*
 * Looks up each view the fragment needs by resource id in a view source and stores it in the
 * fragment's fields, then clears those fields on unbind. The constructor does every lookup at
 * once, so it must run after the layout exists. Unbind may run only once, because it nulls the
 * kept target and a second call throws.
 */
package com.example.aiinformation.fragments.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.example.aiinformation.widget.AutoVerticalScrollTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class AIFragment_ViewBinding<T extends AIFragment> implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  public AIFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup must find a view of the stated type under the id in source; if it does not, the
    // quoted description names the field in the error, and one missing view aborts the whole
    // binding.
    target.ivSubject = finder.findRequiredViewAsType(source, R.id.ivSubject, "field 'ivSubject'", ImageView.class);
    target.mStuGrade = finder.findRequiredViewAsType(source, R.id.mStuGrade, "field 'mStuGrade'", TextView.class);
    target.subject_rc = finder.findRequiredViewAsType(source, R.id.subject_rc, "field 'subject_rc'", RecyclerView.class);
    target.mRefresh = finder.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", SmartRefreshLayout.class);
    // The id and field name differ here: verticalScrollTV is bound to textview_auto_roll, and
    // below mRecommendRc is bound to recommend_rc and mBookType to book_type.
    target.verticalScrollTV = finder.findRequiredViewAsType(source, R.id.textview_auto_roll, "field 'verticalScrollTV'", AutoVerticalScrollTextView.class);
    target.hotRc = finder.findRequiredViewAsType(source, R.id.hot_rc, "field 'hotRc'", RecyclerView.class);
    target.mBanner = finder.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.mRecommendRc = finder.findRequiredViewAsType(source, R.id.recommend_rc, "field 'mRecommendRc'", RecyclerView.class);
    target.point_container = finder.findRequiredViewAsType(source, R.id.point_container, "field 'point_container'", LinearLayout.class);
    target.mBookType = finder.findRequiredViewAsType(source, R.id.book_type, "field 'mBookType'", RelativeLayout.class);
    target.subject_num = finder.findRequiredViewAsType(source, R.id.subject_num, "field 'subject_num'", TextView.class);
    target.mSubjectText = finder.findRequiredViewAsType(source, R.id.subject_text, "field 'mSubjectText'", TextView.class);
    target.knowledgeNum = finder.findRequiredViewAsType(source, R.id.knowledgeNum, "field 'knowledgeNum'", TextView.class);
    target.answerNum = finder.findRequiredViewAsType(source, R.id.answerNum, "field 'answerNum'", TextView.class);
    target.mbookVersion = finder.findRequiredViewAsType(source, R.id.mbookVersion, "field 'mbookVersion'", TextView.class);
    target.combinedTraining = finder.findRequiredViewAsType(source, R.id.combinedTraining, "field 'combinedTraining'", ImageView.class);
    target.pk = finder.findRequiredViewAsType(source, R.id.pk, "field 'pk'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every view reference is dropped, so the fragment must not touch these fields after this
    // point.
    target.ivSubject = null;
    target.mStuGrade = null;
    target.subject_rc = null;
    target.mRefresh = null;
    target.verticalScrollTV = null;
    target.hotRc = null;
    target.mBanner = null;
    target.mRecommendRc = null;
    target.point_container = null;
    target.mBookType = null;
    target.subject_num = null;
    target.mSubjectText = null;
    target.knowledgeNum = null;
    target.answerNum = null;
    target.mbookVersion = null;
    target.combinedTraining = null;
    target.pk = null;

    // Marks this binding as cleared for the check above.
    this.target = null;
  }
}
