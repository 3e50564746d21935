/*
 * Wires a SubjectPracticeActivity to its layout. The constructor finds each view by id and stores
 * it in the activity's field, and for nine of these views it also installs a debounced listener
 * that forwards the click to target.onViewClicked. Each of those nine views is also kept in a
 * private field so unbind can later remove its listener. unbind nulls every view field, detaches
 * the nine listeners and then clears target; a second call finds target null and throws.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

/**
 * Generic in T so the same binding code also serves any subclass of SubjectPracticeActivity.
 */
public class SubjectPracticeActivity_ViewBinding<T extends SubjectPracticeActivity> implements Unbinder {
  protected T target;

  /**
   * Each ClickView field keeps the exact View that got a listener. unbind can therefore remove the
   * listener after the target's typed field has already been nulled.
   */
  private View backClickView;

  private View tvAClickView;

  private View tvBClickView;

  private View tvCClickView;

  private View tvDClickView;

  private View tvEClickView;

  private View tvCommmetClickView;

  private View llBijiClickView;

  private View llShoucangClickView;

  /**
   * target is final because the anonymous listeners below capture it and call back into it on
   * every click.
   */
  public SubjectPracticeActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the id is missing from the layout or its view
    // is not of the given class.
    target.rv_number = finder.findRequiredViewAsType(source, R.id.rv_number, "field 'rv_number'", RecyclerView.class);
    target.tv_size = finder.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    // view is reused for each clickable entry. It is found as a plain View, cast into the target's
    // typed field, kept for unbind, and then given its listener.
    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView fails if the view under R.id.back is not a LinearLayout, even though it was already
    // found as a plain View.
    target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    backClickView = view;
    // DebouncingOnClickListener ignores a further click that comes before the previous one has
    // been let through again. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked method; the activity tells them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvLjzc = finder.findRequiredViewAsType(source, R.id.tv_ljzc, "field 'tvLjzc'", Chronometer.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.webview1 = finder.findRequiredViewAsType(source, R.id.webview1, "field 'webview1'", WebView.class);
    // Field and id names differ in form here: ll1 comes from R.id.ll_1, while ll2 to ll5 come from
    // R.id.ll2 to R.id.ll5.
    target.ll1 = finder.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.webview2 = finder.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
    target.ll2 = finder.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.webview3 = finder.findRequiredViewAsType(source, R.id.webview3, "field 'webview3'", WebView.class);
    target.ll3 = finder.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.webview4 = finder.findRequiredViewAsType(source, R.id.webview4, "field 'webview4'", WebView.class);
    target.ll4 = finder.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
    target.webview5 = finder.findRequiredViewAsType(source, R.id.webview5, "field 'webview5'", WebView.class);
    target.webview6 = finder.findRequiredViewAsType(source, R.id.webview6, "field 'webview6'", WebView.class);
    target.ll5 = finder.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
    target.conmmet = finder.findRequiredViewAsType(source, R.id.conmmet, "field 'conmmet'", RelativeLayout.class);
    // The five options A to E follow the same find, cast, keep and listen steps as back, each with
    // its own kept view.
    view = finder.findRequiredView(source, R.id.tv_A, "field 'tvA' and method 'onViewClicked'");
    target.tvA = finder.castView(view, R.id.tv_A, "field 'tvA'", TextView.class);
    tvAClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_B, "field 'tvB' and method 'onViewClicked'");
    target.tvB = finder.castView(view, R.id.tv_B, "field 'tvB'", TextView.class);
    tvBClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_C, "field 'tvC' and method 'onViewClicked'");
    target.tvC = finder.castView(view, R.id.tv_C, "field 'tvC'", TextView.class);
    tvCClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_D, "field 'tvD' and method 'onViewClicked'");
    target.tvD = finder.castView(view, R.id.tv_D, "field 'tvD'", TextView.class);
    tvDClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_E, "field 'tvE' and method 'onViewClicked'");
    target.tvE = finder.castView(view, R.id.tv_E, "field 'tvE'", TextView.class);
    tvEClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZhengque = finder.findRequiredViewAsType(source, R.id.tv_zhengque, "field 'tvZhengque'", TextView.class);
    target.tvJiexi = finder.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
    // tvCommmet is clickable, while tvZhengque and tvJiexi just above are bound as plain fields
    // without listeners.
    view = finder.findRequiredView(source, R.id.tv_commmet, "field 'tvCommmet' and method 'onViewClicked'");
    target.tvCommmet = finder.castView(view, R.id.tv_commmet, "field 'tvCommmet'", TextView.class);
    tvCommmetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBot = finder.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    // The field keeps the id's underscore form, ll_biji, while its kept view is named
    // llBijiClickView.
    view = finder.findRequiredView(source, R.id.ll_biji, "field 'll_biji' and method 'onViewClicked'");
    target.ll_biji = finder.castView(view, R.id.ll_biji, "field 'll_biji'", LinearLayout.class);
    llBijiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the field and the id are ll_shoucnag, while the kept view is llShoucangClickView. The
    // id must match the layout exactly as written for this lookup to succeed.
    view = finder.findRequiredView(source, R.id.ll_shoucnag, "field 'll_shoucnag' and method 'onViewClicked'");
    target.ll_shoucnag = finder.castView(view, R.id.ll_shoucnag, "field 'll_shoucnag'", LinearLayout.class);
    llShoucangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_shoucang gets no listener; only its container ll_shoucnag takes clicks.
    target.iv_shoucang = finder.findRequiredViewAsType(source, R.id.iv_shoucang, "field 'iv_shoucang'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these lines the activity's view fields are null again, so code that runs after unbind
    // must not use them.
    target.rv_number = null;
    target.tv_size = null;
    target.back = null;
    target.title = null;
    target.tvLjzc = null;
    target.toolBar = null;
    target.tvType = null;
    target.webview = null;
    target.webview1 = null;
    target.ll1 = null;
    target.webview2 = null;
    target.ll2 = null;
    target.webview3 = null;
    target.ll3 = null;
    target.webview4 = null;
    target.ll4 = null;
    target.webview5 = null;
    target.webview6 = null;
    target.ll5 = null;
    target.conmmet = null;
    target.tvA = null;
    target.tvB = null;
    target.tvC = null;
    target.tvD = null;
    target.tvE = null;
    target.tvZhengque = null;
    target.tvJiexi = null;
    target.tvCommmet = null;
    target.llBot = null;
    target.ll_biji = null;
    target.ll_shoucnag = null;
    target.iv_shoucang = null;

    // Listeners are removed through the kept views, not the target fields just nulled. Each
    // listener captures target, so a listener left on a view would keep the activity reachable
    // from that view.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvAClickView.setOnClickListener(null);
    tvAClickView = null;
    tvBClickView.setOnClickListener(null);
    tvBClickView = null;
    tvCClickView.setOnClickListener(null);
    tvCClickView = null;
    tvDClickView.setOnClickListener(null);
    tvDClickView = null;
    tvEClickView.setOnClickListener(null);
    tvEClickView = null;
    tvCommmetClickView.setOnClickListener(null);
    tvCommmetClickView = null;
    llBijiClickView.setOnClickListener(null);
    llBijiClickView = null;
    llShoucangClickView.setOnClickListener(null);
    llShoucangClickView = null;

    // Cleared last, after the local copy has served every field above.
    this.target = null;
  }
}
