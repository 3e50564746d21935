/*
 * Connects each view field of PkResultActivity to its view in the layout, then clears those fields
 * when asked. The constructor looks up every view by id through the ButterKnife finder and casts
 * it to the field's type, so a missing id or wrong view type fails at bind time instead of when
 * the activity first uses the field. unbind sets all fields back to null and drops the target, so
 * a second call throws.
 */
package com.example.aiinformation.ui.pk;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkResultActivity_ViewBinding<T extends PkResultActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  public PkResultActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The quoted description names the field and appears in the error raised when the required
    // view cannot be found or cast.
    target.start1 = finder.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = finder.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = finder.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = finder.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.load = finder.findRequiredViewAsType(source, R.id.load, "field 'load'", RelativeLayout.class);
    target.loading = finder.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.iv_iswin = finder.findRequiredViewAsType(source, R.id.iv_iswin, "field 'iv_iswin'", ImageView.class);
    target.essence = finder.findRequiredViewAsType(source, R.id.essence, "field 'essence'", TextView.class);
    target.user_icon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'user_icon'", CircleImageView.class);
    target.user_name = finder.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.my_time = finder.findRequiredViewAsType(source, R.id.my_time, "field 'my_time'", TextView.class);
    target.user_win_number = finder.findRequiredViewAsType(source, R.id.user_win_number, "field 'user_win_number'", TextView.class);
    target.rival_icon = finder.findRequiredViewAsType(source, R.id.rival_icon, "field 'rival_icon'", CircleImageView.class);
    target.rival_name = finder.findRequiredViewAsType(source, R.id.rival_name, "field 'rival_name'", TextView.class);
    target.rival_time = finder.findRequiredViewAsType(source, R.id.rival_time, "field 'rival_time'", TextView.class);
    target.rival_win_number = finder.findRequiredViewAsType(source, R.id.rival_win_number, "field 'rival_win_number'", TextView.class);
    target.mCheckTheParsing = finder.findRequiredViewAsType(source, R.id.mCheckTheParsing, "field 'mCheckTheParsing'", RelativeLayout.class);
    // tvDan is looked up under the id myLv, not an id matching its own name, so the layout must
    // contain a view with that id.
    target.tvDan = finder.findRequiredViewAsType(source, R.id.myLv, "field 'tvDan'", TextView.class);
    target.user_lv = finder.findRequiredViewAsType(source, R.id.user_lv, "field 'user_lv'", TextView.class);
    target.tv_integral = finder.findRequiredViewAsType(source, R.id.tv_integral, "field 'tv_integral'", TextView.class);
    target.again = finder.findRequiredViewAsType(source, R.id.again, "field 'again'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the first call drops the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing each field removes the activity's references to the layout's views.
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.load = null;
    target.loading = null;
    target.back = null;
    target.iv_iswin = null;
    target.essence = null;
    target.user_icon = null;
    target.user_name = null;
    target.my_time = null;
    target.user_win_number = null;
    target.rival_icon = null;
    target.rival_name = null;
    target.rival_time = null;
    target.rival_win_number = null;
    target.mCheckTheParsing = null;
    target.tvDan = null;
    target.user_lv = null;
    target.tv_integral = null;
    target.again = null;

    this.target = null;
  }
}
