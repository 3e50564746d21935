/*
 * Assigns all twenty-four of NotesDetailActivity's view fields by looking up each id in source and
 * casting the view to the field's type. Only the back view gets a debounced click listener, and it
 * forwards to target.onViewClicked. unbind may run once, after construction; it nulls every field,
 * removes the back listener and drops target.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class NotesDetailActivity_ViewBinding<T extends NotesDetailActivity> implements Unbinder {
  /**
   * This is null after unbind, and unbind uses that to reject a second call.
   */
  protected T target;

  /**
   * The back view is kept here because it is the only view given a listener, so unbind can detach
   * that listener directly.
   */
  private View backView;

  public NotesDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The back view is found once as a plain View, then cast for the field, so the instance stored
    // in target.back is the one that gets the listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backView = view;
    // The listener passes on the clicked view, and onViewClicked finishes the activity when that
    // view's id is R.id.back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // An id missing from source, or a view of another type, fails here, and the quoted text names
    // the field in the error. tvVideo gets no listener from this class; the activity sets one
    // itself after a successful load.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.tvA = finder.findRequiredViewAsType(source, R.id.tv_A, "field 'tvA'", TextView.class);
    target.webview1 = finder.findRequiredViewAsType(source, R.id.webview1, "field 'webview1'", WebView.class);
    target.ll1 = finder.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tvB = finder.findRequiredViewAsType(source, R.id.tv_B, "field 'tvB'", TextView.class);
    target.webview2 = finder.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
    target.ll2 = finder.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.tvC = finder.findRequiredViewAsType(source, R.id.tv_C, "field 'tvC'", TextView.class);
    target.webview3 = finder.findRequiredViewAsType(source, R.id.webview3, "field 'webview3'", WebView.class);
    target.ll3 = finder.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.tvD = finder.findRequiredViewAsType(source, R.id.tv_D, "field 'tvD'", TextView.class);
    target.webview4 = finder.findRequiredViewAsType(source, R.id.webview4, "field 'webview4'", WebView.class);
    target.ll4 = finder.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.tvE = finder.findRequiredViewAsType(source, R.id.tv_E, "field 'tvE'", TextView.class);
    target.webview5 = finder.findRequiredViewAsType(source, R.id.webview5, "field 'webview5'", WebView.class);
    target.ll5 = finder.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    target.tvZhengque = finder.findRequiredViewAsType(source, R.id.tv_zhengque, "field 'tvZhengque'", TextView.class);
    target.tvJiexi = finder.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
    target.tvVideo = finder.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.webview6 = finder.findRequiredViewAsType(source, R.id.webview6, "field 'webview6'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.title = null;
    target.toolBar = null;
    target.tvContent = null;
    target.webview = null;
    target.tvA = null;
    target.webview1 = null;
    target.ll1 = null;
    target.tvB = null;
    target.webview2 = null;
    target.ll2 = null;
    target.tvC = null;
    target.webview3 = null;
    target.ll3 = null;
    target.tvD = null;
    target.webview4 = null;
    target.ll4 = null;
    target.tvE = null;
    target.webview5 = null;
    target.ll5 = null;
    target.tvZhengque = null;
    target.tvJiexi = null;
    target.tvVideo = null;
    target.webview6 = null;

    // The back listener captures target, so it is removed to stop the view keeping the activity
    // reachable.
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
