/*
 * Binds the error-book activity's views to its fields, wiring click handling along the way, in the
 * ButterKnife style. The constructor asks the Finder for each view ID in source, casts it to the
 * field's type, and stores it on the target activity. Eleven of those views also get a debounced
 * click listener that forwards to target.onViewClicked, and a private copy of each is kept here.
 * unbind must run exactly once: it nulls the activity's fields, detaches every listener through
 * those copies, and then drops target.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

public class ErrorBookActivity_ViewBinding<T extends ErrorBookActivity> implements Unbinder {
  /**
   * Set by the constructor and set back to null by unbind; a null here marks the binding as
   * already released.
   */
  protected T target;

  /**
   * Each of these eleven fields keeps a clickable view the constructor found, so unbind can still
   * remove its listener after the activity's own field has been nulled.
   */
  private View viewBack;

  private View viewLlGrade;

  private View viewTvHuaxue;

  private View viewTvYuwen;

  private View viewTvShuxue;

  private View viewTvYingyu;

  private View viewTvLishi;

  private View viewTvDili;

  private View viewTvShengwu;

  private View viewTvZhengzhi;

  private View viewTvWuli;

  /**
   * Every lookup is required, so a missing ID or a view of the wrong type stops construction with
   * an error quoting the description string rather than leaving a field null.
   */
  public ErrorBookActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    viewBack = view;
    // The debouncing wrapper lets one click through and ignores more until the main thread
    // re-enables it, so a fast double tap calls onViewClicked once; all eleven listeners share
    // that method, which receives the clicked View to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views like this one are found and cast in one call and get no listener, so
    // unbind only has to null them.
    target.tvGrade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = finder.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    viewLlGrade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_yuwen, "field 'tvYuwen' and method 'onViewClicked'");
    target.tvYuwen = finder.castView(view, R.id.tv_yuwen, "field 'tvYuwen'", TextView.class);
    viewTvYuwen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuxue, "field 'tvShuxue' and method 'onViewClicked'");
    target.tvShuxue = finder.castView(view, R.id.tv_shuxue, "field 'tvShuxue'", TextView.class);
    viewTvShuxue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yingyu, "field 'tvYingyu' and method 'onViewClicked'");
    target.tvYingyu = finder.castView(view, R.id.tv_yingyu, "field 'tvYingyu'", TextView.class);
    viewTvYingyu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lishi, "field 'tvLishi' and method 'onViewClicked'");
    target.tvLishi = finder.castView(view, R.id.tv_lishi, "field 'tvLishi'", TextView.class);
    viewTvLishi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dili, "field 'tvDili' and method 'onViewClicked'");
    target.tvDili = finder.castView(view, R.id.tv_dili, "field 'tvDili'", TextView.class);
    viewTvDili = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhengzhi, "field 'tvZhengzhi' and method 'onViewClicked'");
    target.tvZhengzhi = finder.castView(view, R.id.tv_zhengzhi, "field 'tvZhengzhi'", TextView.class);
    viewTvZhengzhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shengwu, "field 'tvShengwu' and method 'onViewClicked'");
    target.tvShengwu = finder.castView(view, R.id.tv_shengwu, "field 'tvShengwu'", TextView.class);
    viewTvShengwu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wuli, "field 'tvWuli' and method 'onViewClicked'");
    target.tvWuli = finder.castView(view, R.id.tv_wuli, "field 'tvWuli'", TextView.class);
    viewTvWuli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huaxue, "field 'tvHuaxue' and method 'onViewClicked'");
    target.tvHuaxue = finder.castView(view, R.id.tv_huaxue, "field 'tvHuaxue'", TextView.class);
    viewTvHuaxue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three lookups have no click handling; the counter text, the recycler and the
    // multi-state view are only handed to the activity.
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local gives the check and all the clears below one reference to
    // work with.
    T target = this.target;
    // A second call to unbind throws here, because the final step of the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The activity's fields are nulled first so the activity no longer holds views from this
    // layout.
    target.back = null;
    target.tvGrade = null;
    target.llGrade = null;
    target.bar = null;
    target.tvYuwen = null;
    target.tvShuxue = null;
    target.tvYingyu = null;
    target.tvLishi = null;
    target.tvDili = null;
    target.tvZhengzhi = null;
    target.tvShengwu = null;
    target.tvWuli = null;
    target.tvHuaxue = null;
    target.tvNumber = null;
    target.subjectRcInfor = null;
    target.mMultiStateView = null;

    // Each listener is detached before its reference is dropped; the anonymous listeners capture
    // target, so a view left holding one would keep the activity reachable.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLlGrade.setOnClickListener(null);
    viewLlGrade = null;
    viewTvYuwen.setOnClickListener(null);
    viewTvYuwen = null;
    viewTvShuxue.setOnClickListener(null);
    viewTvShuxue = null;
    viewTvYingyu.setOnClickListener(null);
    viewTvYingyu = null;
    viewTvLishi.setOnClickListener(null);
    viewTvLishi = null;
    viewTvDili.setOnClickListener(null);
    viewTvDili = null;
    viewTvZhengzhi.setOnClickListener(null);
    viewTvZhengzhi = null;
    viewTvShengwu.setOnClickListener(null);
    viewTvShengwu = null;
    viewTvWuli.setOnClickListener(null);
    viewTvWuli = null;
    viewTvHuaxue.setOnClickListener(null);
    viewTvHuaxue = null;

    // Cleared last, which arms the guard at the top against a repeat call.
    this.target = null;
  }
}
