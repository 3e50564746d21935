/*
 * Looks up the views of CheckTheParsingActivity's layout through a ButterKnife Finder, stores them
 * in the activity's fields, and routes clicks on eight of them to the activity's single
 * onViewClicked method. The constructor does all binding at once and needs the layout to exist,
 * since every lookup is required and fails when its id is absent or of the wrong type. The eight
 * clickable views are also kept in private fields here, so unbind can detach their listeners after
 * it has nulled the activity's fields. The binding is single-use: once unbind has run, target is
 * null and a second call throws.
 */
package com.example.aiinformation.ui.pk;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class CheckTheParsingActivity_ViewBinding<T extends CheckTheParsingActivity> implements Unbinder {
  /**
   * The bound activity; it stays non-null from construction until unbind, and unbind uses it as
   * its guard against running twice.
   */
  protected T target;

  /**
   * Each ...ClickView field holds the same view as the matching activity field, kept separately
   * because unbind nulls the activity fields before it removes the listeners.
   */
  private View backClickView;

  private View llDiyiClickView;

  private View llDierClickView;

  private View llDisanClickView;

  private View llDisiClickView;

  private View llDiwuClickView;

  private View tvVideoClickView;

  private View conmmetClickView;

  /**
   * The quoted strings serve only as descriptions in the exception thrown when an id is missing or
   * its view has another type; such a failure stops binding partway and leaves the later fields
   * unset.
   */
  public CheckTheParsingActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Clickable views are found untyped first, so the same reference can be both cast into the
    // typed field and given the listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'", RelativeLayout.class);
    backClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once; the clicked view is passed on so
    // one method can tell all eight sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which does the lookup and
    // the cast in one call.
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.tv1 = finder.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvDaan1 = finder.findRequiredViewAsType(source, R.id.tv_daan_1, "field 'tvDaan1'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_diyi, "field 'llDiyi' and method 'onViewClicked'");
    target.llDiyi = finder.castView(view, R.id.ll_diyi, "field 'llDiyi'", LinearLayout.class);
    llDiyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv2 = finder.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tvDaan2 = finder.findRequiredViewAsType(source, R.id.tv_daan_2, "field 'tvDaan2'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_dier, "field 'llDier' and method 'onViewClicked'");
    target.llDier = finder.castView(view, R.id.ll_dier, "field 'llDier'", LinearLayout.class);
    llDierClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv3 = finder.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tvDaan3 = finder.findRequiredViewAsType(source, R.id.tv_daan_3, "field 'tvDaan3'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_disan, "field 'llDisan' and method 'onViewClicked'");
    target.llDisan = finder.castView(view, R.id.ll_disan, "field 'llDisan'", LinearLayout.class);
    llDisanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv4 = finder.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
    target.tvDaan4 = finder.findRequiredViewAsType(source, R.id.tv_daan_4, "field 'tvDaan4'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_disi, "field 'llDisi' and method 'onViewClicked'");
    target.llDisi = finder.castView(view, R.id.ll_disi, "field 'llDisi'", LinearLayout.class);
    llDisiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv5 = finder.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
    target.tvDaan5 = finder.findRequiredViewAsType(source, R.id.tv_daan_5, "field 'tvDaan5'", TextView.class);
    view = finder.findRequiredView(source, R.id.ll_diwu, "field 'llDiwu' and method 'onViewClicked'");
    target.llDiwu = finder.castView(view, R.id.ll_diwu, "field 'llDiwu'", LinearLayout.class);
    llDiwuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The webview, tvA to tvE, webview1 to webview5 and ll1 to ll5 fields get no listener here;
    // anything they show or do is set up by the activity.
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
    // tvVideo and conmmet repeat the clickable pattern above and share the same onViewClicked
    // target.
    view = finder.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = finder.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.webview6 = finder.findRequiredViewAsType(source, R.id.webview6, "field 'webview6'", WebView.class);
    target.tvCommmet = finder.findRequiredViewAsType(source, R.id.tv_commmet, "field 'tvCommmet'", TextView.class);
    view = finder.findRequiredView(source, R.id.conmmet, "field 'conmmet' and method 'onViewClicked'");
    target.conmmet = finder.castView(view, R.id.conmmet, "field 'conmmet'", RelativeLayout.class);
    conmmetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llBot = finder.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
  }

  /**
   * Undoes the constructor in three steps: the activity's view fields first, then the listeners,
   * then this binding's own reference to the activity.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws here rather than with a NullPointerException on the already nulled
    // click view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in the activity that reads one of these fields sees null.
    target.back = null;
    target.bar = null;
    target.tv1 = null;
    target.tvDaan1 = null;
    target.llDiyi = null;
    target.tv2 = null;
    target.tvDaan2 = null;
    target.llDier = null;
    target.tv3 = null;
    target.tvDaan3 = null;
    target.llDisan = null;
    target.tv4 = null;
    target.tvDaan4 = null;
    target.llDisi = null;
    target.tv5 = null;
    target.tvDaan5 = null;
    target.llDiwu = null;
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
    target.tvCommmet = null;
    target.conmmet = null;
    target.llBot = null;

    // Removing each listener drops the anonymous listener's reference to target, which the view
    // would otherwise keep holding.
    backClickView.setOnClickListener(null);
    backClickView = null;
    llDiyiClickView.setOnClickListener(null);
    llDiyiClickView = null;
    llDierClickView.setOnClickListener(null);
    llDierClickView = null;
    llDisanClickView.setOnClickListener(null);
    llDisanClickView = null;
    llDisiClickView.setOnClickListener(null);
    llDisiClickView = null;
    llDiwuClickView.setOnClickListener(null);
    llDiwuClickView = null;
    tvVideoClickView.setOnClickListener(null);
    tvVideoClickView = null;
    conmmetClickView.setOnClickListener(null);
    conmmetClickView = null;

    // Cleared last, so the guard at the top of unbind trips on any later call.
    this.target = null;
  }
}
