/*
 * Generated view binding for MyCollectionActivity. The constructor finds each required view by id
 * in source, casts it and stores it in the target's fields. For back and the nine subject tabs it
 * also keeps the view and sets a DebouncingOnClickListener that calls target.onViewClicked. unbind
 * nulls the target's fields, removes the ten click listeners and forgets the target, after which a
 * second unbind throws.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.kennyc.view.MultiStateView;

// Generated code from Butter Knife. Do not modify!
public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that were given click listeners are kept here so unbind can detach them, one field each
   * for back and the nine tabs.
   */
  private View backClickView;

  private View tvYuwenClickView;

  private View tvShuxueClickView;

  private View tvYingyuClickView;

  private View tvLishiClickView;

  private View tvDiliClickView;

  private View tvZhengzhiClickView;

  private View tvShengwuClickView;

  private View tvWuliClickView;

  private View tvHuaxueClickView;

  public MyCollectionActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view: the same View reference goes into the target field, its
    // ...ClickView field and the listener setup.
    View view;
    // findRequiredView fails with the given description if R.id.back is absent from source, and
    // castView checks that it is a RelativeLayout. A layout change that drops or retypes a view is
    // therefore reported at bind time.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // DebouncingOnClickListener drops clicks that come right after an accepted one, so a fast
    // double tap normally runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bar is looked up and cast in one step, and it gets no click listener.
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    view = finder.findRequiredView(source, R.id.tv_yuwen, "field 'tvYuwen' and method 'onViewClicked'");
    target.tvYuwen = finder.castView(view, R.id.tv_yuwen, "field 'tvYuwen'", TextView.class);
    tvYuwenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shuxue, "field 'tvShuxue' and method 'onViewClicked'");
    target.tvShuxue = finder.castView(view, R.id.tv_shuxue, "field 'tvShuxue'", TextView.class);
    tvShuxueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yingyu, "field 'tvYingyu' and method 'onViewClicked'");
    target.tvYingyu = finder.castView(view, R.id.tv_yingyu, "field 'tvYingyu'", TextView.class);
    tvYingyuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_lishi, "field 'tvLishi' and method 'onViewClicked'");
    target.tvLishi = finder.castView(view, R.id.tv_lishi, "field 'tvLishi'", TextView.class);
    tvLishiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dili, "field 'tvDili' and method 'onViewClicked'");
    target.tvDili = finder.castView(view, R.id.tv_dili, "field 'tvDili'", TextView.class);
    tvDiliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_zhengzhi, "field 'tvZhengzhi' and method 'onViewClicked'");
    target.tvZhengzhi = finder.castView(view, R.id.tv_zhengzhi, "field 'tvZhengzhi'", TextView.class);
    tvZhengzhiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shengwu, "field 'tvShengwu' and method 'onViewClicked'");
    target.tvShengwu = finder.castView(view, R.id.tv_shengwu, "field 'tvShengwu'", TextView.class);
    tvShengwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wuli, "field 'tvWuli' and method 'onViewClicked'");
    target.tvWuli = finder.castView(view, R.id.tv_wuli, "field 'tvWuli'", TextView.class);
    tvWuliClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_huaxue, "field 'tvHuaxue' and method 'onViewClicked'");
    target.tvHuaxue = finder.castView(view, R.id.tv_huaxue, "field 'tvHuaxue'", TextView.class);
    tvHuaxueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The count label, list and state view are bound without listeners; MyCollectionActivity fills
    // them from getData.
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields lets the activity drop its references to the bound views.
    target.back = null;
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

    // Each listener captured the final target, so it is detached before the view is forgotten; a
    // late click then cannot reach onViewClicked on an unbound activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvYuwenClickView.setOnClickListener(null);
    tvYuwenClickView = null;
    tvShuxueClickView.setOnClickListener(null);
    tvShuxueClickView = null;
    tvYingyuClickView.setOnClickListener(null);
    tvYingyuClickView = null;
    tvLishiClickView.setOnClickListener(null);
    tvLishiClickView = null;
    tvDiliClickView.setOnClickListener(null);
    tvDiliClickView = null;
    tvZhengzhiClickView.setOnClickListener(null);
    tvZhengzhiClickView = null;
    tvShengwuClickView.setOnClickListener(null);
    tvShengwuClickView = null;
    tvWuliClickView.setOnClickListener(null);
    tvWuliClickView = null;
    tvHuaxueClickView.setOnClickListener(null);
    tvHuaxueClickView = null;

    // Done last; from here on the binding holds no references.
    this.target = null;
  }
}
