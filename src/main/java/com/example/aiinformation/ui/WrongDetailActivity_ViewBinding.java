/*
 * Looks up the views of an activity layout by id through a Finder, casts each to its expected
 * widget type and stores it in a field of the target activity. Only the back view gets a click
 * listener, which forwards clicks to the target's onViewClicked. The constructor does all the
 * binding; unbind later nulls every bound field, detaches that listener and clears the stored
 * target. Calling unbind a second time throws.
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
import com.example.aiinformation.widget.CirclePercentView;

/**
 * The type parameter lets the same binding serve any subclass of WrongDetailActivity, and
 * onViewClicked is called on that type.
 */
public class WrongDetailActivity_ViewBinding<T extends WrongDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps its own reference to the back view so that unbind can still remove the listener after
   * target.back has been set to null.
   */
  private View view2131296380;

  public WrongDetailActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Butterknife's findRequiredView throws when the id is missing from the source; the
    // description string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned to the field.
    target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
    view2131296380 = view;
    // The debouncing listener drops a click that arrives before the previous click's debounce has
    // been reset, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining fields use findRequiredViewAsType, which does the lookup and the cast in one
    // call; none of them get listeners.
    target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
    target.mCirclePercentView = finder.findRequiredViewAsType(source, R.id.mCirclePercentView, "field 'mCirclePercentView'", CirclePercentView.class);
    target.tvBaifenbi = finder.findRequiredViewAsType(source, R.id.tv_baifenbi, "field 'tvBaifenbi'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.sss = finder.findRequiredViewAsType(source, R.id.sss, "field 'sss'", LinearLayout.class);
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
    target.tvStly = finder.findRequiredViewAsType(source, R.id.tv_stly, "field 'tvStly'", TextView.class);
    target.tvZhishidian = finder.findRequiredViewAsType(source, R.id.tv_zhishidian, "field 'tvZhishidian'", TextView.class);
    target.tvJiexi = finder.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
    target.tvVideo = finder.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    target.webview6 = finder.findRequiredViewAsType(source, R.id.webview6, "field 'webview6'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call fails loudly instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to its views once bindings are released.
    target.back = null;
    target.title = null;
    target.toolBar = null;
    target.mCirclePercentView = null;
    target.tvBaifenbi = null;
    target.tvNumber = null;
    target.sss = null;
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
    target.tvStly = null;
    target.tvZhishidian = null;
    target.tvJiexi = null;
    target.tvVideo = null;
    target.webview6 = null;

    // The listener is removed through the saved view, because the target's back field was already
    // nulled above.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;

    // Clearing target is what makes a later unbind call hit the exception above.
    this.target = null;
  }
}
