/*
 * Connects a result-screen activity to its inflated layout. The constructor looks up twenty-two
 * views by resource id and stores each in a field of the target activity. It also hooks four of
 * them so that a click calls the target's onViewClicked. unbind reverses this, nulling every field
 * it set and detaching each listener. Every lookup is required, so the layout must already contain
 * all of these views. unbind may run only once per binding; a second call throws.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.example.aiinformation.widget.CirclePercentView;
import com.kennyc.view.MultiStateView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AbilityTestCompleteActivity_ViewBinding<T extends AbilityTestCompleteActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null, which is also how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * This and the next three fields keep the clickable views. unbind needs them to remove the
   * listeners after it has already cleared the target's own fields.
   */
  private View view2131296633;

  private View view2131296748;

  private View view2131296727;

  private View view2131296757;

  /**
   * target is final because the anonymous click listeners below capture it; source is the object
   * finder searches for each id.
   */
  public AbilityTestCompleteActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Reused for each clickable view. The untyped lookup comes first, castView then checks it
    // against the field's type, and the untyped reference is kept for unbind.
    View view;
    // Each required lookup throws when the id is not in the layout, and its message names the
    // quoted field, so a layout missing any of these views cannot be bound.
    target.mCirclePercentView = finder.findRequiredViewAsType(source, R.id.mCirclePercentView, "field 'mCirclePercentView'", CirclePercentView.class);
    target.cvHead = finder.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", CircleImageView.class);
    target.tvBaifenbi = finder.findRequiredViewAsType(source, R.id.tv_baifenbi, "field 'tvBaifenbi'", TextView.class);
    target.tv_btn = finder.findRequiredViewAsType(source, R.id.tv_btn, "field 'tv_btn'", TextView.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvLv = finder.findRequiredViewAsType(source, R.id.tv_lv, "field 'tvLv'", TextView.class);
    target.tvExperience = finder.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.sss = finder.findRequiredViewAsType(source, R.id.sss, "field 'sss'", ImageView.class);
    target.tvBriefing = finder.findRequiredViewAsType(source, R.id.tv_briefing, "field 'tvBriefing'", TextView.class);
    target.completeTest = finder.findRequiredViewAsType(source, R.id.complete_test, "field 'completeTest'", RelativeLayout.class);
    target.subjectRcInfor = finder.findRequiredViewAsType(source, R.id.subjectRcInfor, "field 'subjectRcInfor'", RecyclerView.class);
    target.mMultiStateView = finder.findRequiredViewAsType(source, R.id.mMultiStateView, "field 'mMultiStateView'", MultiStateView.class);
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296633 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap calls onViewClicked once. All four listeners forward to the same
    // method, which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZhengqueNumber = finder.findRequiredViewAsType(source, R.id.tv_zhengque_number, "field 'tvZhengqueNumber'", TextView.class);
    target.tvQuanbuNumber = finder.findRequiredViewAsType(source, R.id.tv_quanbu_number, "field 'tvQuanbuNumber'", TextView.class);
    target.tvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = finder.findRequiredView(source, R.id.ll_qbjx, "field 'llQbjx' and method 'onViewClicked'");
    target.llQbjx = finder.castView(view, R.id.ll_qbjx, "field 'llQbjx'", LinearLayout.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_ctjx, "field 'llCtjx' and method 'onViewClicked'");
    target.llCtjx = finder.castView(view, R.id.ll_ctjx, "field 'llCtjx'", LinearLayout.class);
    view2131296727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tslx, "field 'llTslx' and method 'onViewClicked'");
    target.llTslx = finder.castView(view, R.id.ll_tslx, "field 'llTslx'", LinearLayout.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBot = finder.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    target.rl_count = finder.findRequiredViewAsType(source, R.id.rl_count, "field 'rl_count'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already undone, so a second unbind throws here instead of
    // touching the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCirclePercentView = null;
    target.cvHead = null;
    target.tvBaifenbi = null;
    target.tv_btn = null;
    target.tv_title = null;
    target.tvLv = null;
    target.tvExperience = null;
    target.sss = null;
    target.tvBriefing = null;
    target.completeTest = null;
    target.subjectRcInfor = null;
    target.mMultiStateView = null;
    target.ivBack = null;
    target.tvZhengqueNumber = null;
    target.tvQuanbuNumber = null;
    target.tvContent = null;
    target.webView = null;
    target.llQbjx = null;
    target.llCtjx = null;
    target.llTslx = null;
    target.llBot = null;
    target.rl_count = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which reach
    // the activity through the captured target.
    view2131296633.setOnClickListener(null);
    view2131296633 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131296727.setOnClickListener(null);
    view2131296727 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;

    // Cleared last so that a later unbind call fails the check above.
    this.target = null;
  }
}
