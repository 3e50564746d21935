/*
 * Binds the seven annotated views of QuestionDetailActivity into its fields and gives only back a
 * debouncing click listener, which calls onViewClicked. unbind nulls those fields, then detaches
 * the listener through the saved backClickView, and clears target last so a second unbind throws.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class QuestionDetailActivity_ViewBinding<T extends QuestionDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view after target.back has been nulled, so unbind can still remove its
   * listener.
   */
  private View backClickView;

  public QuestionDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // back is fetched untyped first so the same object can be cast into the field, saved here and
    // given the listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvVideo gets no listener here; the activity sets one only after a question-detail reply with
    // code 1.
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.tvStly = finder.findRequiredViewAsType(source, R.id.tv_stly, "field 'tvStly'", TextView.class);
    target.tvZhishidian = finder.findRequiredViewAsType(source, R.id.tv_zhishidian, "field 'tvZhishidian'", TextView.class);
    target.tvJiexi = finder.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
    target.tvVideo = finder.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.webview6 = finder.findRequiredViewAsType(source, R.id.webview6, "field 'webview6'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.bar = null;
    target.tvStly = null;
    target.tvZhishidian = null;
    target.tvJiexi = null;
    target.tvVideo = null;
    target.webview6 = null;

    // Removing the listener drops its reference to the final target, after the fields have already
    // been cleared above.
    backClickView.setOnClickListener(null);
    backClickView = null;

    this.target = null;
  }
}
