/*
 * Binds four views of WxAuthCodeActivity by id and wires the back and verification_code views to
 * onViewClicked through debounced listeners. The other two views are only looked up and cast.
 * unbind nulls the four fields, detaches both listeners through the saved view references and
 * clears the target, so a second call throws.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public class WxAuthCodeActivity_ViewBinding<T extends WxAuthCodeActivity> implements Unbinder {
  protected T target;

  /**
   * The two saved views let unbind remove the listeners after the matching activity fields are
   * already null.
   */
  private View view2131296380;

  private View view2131297358;

  public WxAuthCodeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", TextView.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myPhone = finder.findRequiredViewAsType(source, R.id.my_phone, "field 'myPhone'", TextView.class);
    target.mMNPasswordEditText = finder.findRequiredViewAsType(source, R.id.mMNPasswordEditText, "field 'mMNPasswordEditText'", MNPasswordEditText.class);
    // verification_code is both a field and a click source, so it is found first and then cast, as
    // back is.
    view = finder.findRequiredView(source, R.id.verification_code, "field 'verificationCode' and method 'onViewClicked'");
    target.verificationCode = finder.castView(view, R.id.verification_code, "field 'verificationCode'", TextView.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.myPhone = null;
    target.mMNPasswordEditText = null;
    target.verificationCode = null;

    // Each listener is removed through its saved view, since target.back and
    // target.verificationCode were nulled just above.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;

    this.target = null;
  }
}
