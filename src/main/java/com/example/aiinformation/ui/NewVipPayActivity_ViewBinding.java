/*
 * Wires NewVipPayActivity's views into its fields and routes their clicks back to it. The
 * constructor looks up each view id in source, casts the view to the field's type and stores it on
 * target. Six of these views also get a debounced click listener that passes the clicked view to
 * target.onViewClicked, which tells them apart by id. Those six views are kept here as well, so
 * unbind can detach their listeners. unbind may run only once, after construction; it nulls every
 * bound field and listener, then target itself.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class NewVipPayActivity_ViewBinding<T extends NewVipPayActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; unbind treats a null value as a sign
   * it has already run.
   */
  protected T target;

  /**
   * This and the following View fields hold only the views that got click listeners, so unbind can
   * clear those listeners without a second lookup.
   */
  private View tvHyxyView;

  private View btnMfsyView;

  private View btnJihuomaView;

  private View btnWeixinView;

  private View btnZhifubaoView;

  private View llPayView;

  public NewVipPayActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // type; the quoted string names the field in that error.
    target.ivSubject = finder.findRequiredViewAsType(source, R.id.iv_subject, "field 'ivSubject'", ImageView.class);
    target.tvSubject = finder.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tv_pay = finder.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field, so the same instance receives the listener.
    view = finder.findRequiredView(source, R.id.tv_hyxy, "field 'tvHyxy' and method 'onViewClicked'");
    target.tvHyxy = finder.castView(view, R.id.tv_hyxy, "field 'tvHyxy'", TextView.class);
    tvHyxyView = view;
    // Passing the clicked view on, rather than a fixed id, lets one onViewClicked handle all six
    // clickable views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_mfsy, "field 'btnMfsy' and method 'onViewClicked'");
    target.btnMfsy = finder.castView(view, R.id.btn_mfsy, "field 'btnMfsy'", RadioButton.class);
    btnMfsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_jihuoma, "field 'btnJihuoma' and method 'onViewClicked'");
    target.btnJihuoma = finder.castView(view, R.id.btn_jihuoma, "field 'btnJihuoma'", RadioButton.class);
    btnJihuomaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weixin, "field 'btnWeixin' and method 'onViewClicked'");
    target.btnWeixin = finder.castView(view, R.id.btn_weixin, "field 'btnWeixin'", RadioButton.class);
    btnWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_zhifubao, "field 'btnZhifubao' and method 'onViewClicked'");
    target.btnZhifubao = finder.castView(view, R.id.btn_zhifubao, "field 'btnZhifubao'", RadioButton.class);
    btnZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The radio group is bound only as a field and gets no listener here; the four radio buttons
    // above carry their own.
    target.sfRadioGroup = finder.findRequiredViewAsType(source, R.id.sf_radioGroup, "field 'sfRadioGroup'", RadioGroup.class);
    view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
    target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    llPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSubject = null;
    target.tvSubject = null;
    target.tv_pay = null;
    target.tvPrice = null;
    target.tvHyxy = null;
    target.btnMfsy = null;
    target.btnJihuoma = null;
    target.btnWeixin = null;
    target.btnZhifubao = null;
    target.sfRadioGroup = null;
    target.llPay = null;

    // Each listener captures target, so leaving it on the view would keep the activity reachable
    // after unbind.
    tvHyxyView.setOnClickListener(null);
    tvHyxyView = null;
    btnMfsyView.setOnClickListener(null);
    btnMfsyView = null;
    btnJihuomaView.setOnClickListener(null);
    btnJihuomaView = null;
    btnWeixinView.setOnClickListener(null);
    btnWeixinView = null;
    btnZhifubaoView.setOnClickListener(null);
    btnZhifubaoView = null;
    llPayView.setOnClickListener(null);
    llPayView = null;

    this.target = null;
  }
}
