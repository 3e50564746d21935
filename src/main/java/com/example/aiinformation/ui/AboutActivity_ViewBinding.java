/*
 * Connects AboutActivity to its layout. The constructor finds twelve views by id and stores them
 * in the activity's fields. Clicks on five of them go to onViewClicked: the back image, the
 * version-check row and three link rows. unbind clears all twelve fields, detaches the five
 * listeners and then drops the target, so it can run only once.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields keep the clickable views for unbind, which has already nulled the activity's
   * fields by the time it detaches the listeners.
   */
  private View view2131296820;

  private View view2131296993;

  private View view2131296987;

  private View view2131296986;

  private View view2131296988;

  /**
   * target is final so the listeners can capture it. A view missing from the layout makes the
   * matching required lookup throw with a message naming the quoted field.
   */
  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.container = finder.findRequiredViewAsType(source, R.id.container, "field 'container'", RelativeLayout.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    // myBack is both a field and a click source. findRequiredView fetches it untyped, castView
    // checks that it is an ImageView, and the untyped reference is kept.
    view = finder.findRequiredView(source, R.id.myBack, "field 'myBack' and method 'onViewClicked'");
    target.myBack = finder.castView(view, R.id.myBack, "field 'myBack'", ImageView.class);
    view2131296820 = view;
    // The listener is debounced: a second click before the first is handled is dropped, so a
    // double tap on a row starts its action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvBanbenhao = finder.findRequiredViewAsType(source, R.id.tv_banbenhao, "field 'tvBanbenhao'", TextView.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", LinearLayout.class);
    // The version-check row. Its click makes onViewClicked read the installed version and then
    // call upData.
    view = finder.findRequiredView(source, R.id.rl_jcbb, "field 'rlJcbb' and method 'onViewClicked'");
    target.rlJcbb = finder.castView(view, R.id.rl_jcbb, "field 'rlJcbb'", RelativeLayout.class);
    view2131296988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_ystk, "field 'rlYstk' and method 'onViewClicked'");
    target.rlYstk = finder.castView(view, R.id.rl_ystk, "field 'rlYstk'", RelativeLayout.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fwxy, "field 'rlFwxy' and method 'onViewClicked'");
    target.rlFwxy = finder.castView(view, R.id.rl_fwxy, "field 'rlFwxy'", RelativeLayout.class);
    view2131296987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_fkjy, "field 'rlFkjy' and method 'onViewClicked'");
    target.rlFkjy = finder.castView(view, R.id.rl_fkjy, "field 'rlFkjy'", RelativeLayout.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userInfor6 = finder.findRequiredViewAsType(source, R.id.userInfor6, "field 'userInfor6'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A cleared target means unbind already ran, so a repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.container = null;
    target.back = null;
    target.mTitle = null;
    target.myBack = null;
    target.ivIcon = null;
    target.tvBanbenhao = null;
    target.commit = null;
    target.rlJcbb = null;
    target.rlYstk = null;
    target.rlFwxy = null;
    target.rlFkjy = null;
    target.userInfor6 = null;

    // Detaching the listeners frees the activity, which each listener reaches through the captured
    // target.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296988.setOnClickListener(null);
    view2131296988 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131296987.setOnClickListener(null);
    view2131296987 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;

    this.target = null;
  }
}
