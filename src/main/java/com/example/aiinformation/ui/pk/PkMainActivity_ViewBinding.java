/*
 * Connects the annotated view fields of PkMainActivity to their layout views and later clears
 * them. The constructor looks up each id in source through the finder, checks that the view has
 * the declared type and assigns it to the matching field. unbind nulls the same fields and drops
 * the target, and it can succeed only once per binding.
 */
package com.example.aiinformation.ui.pk;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkMainActivity_ViewBinding<T extends PkMainActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: the finder fails with a message naming the field when the id is
   * absent or the view has another type, so the layout must contain all 26 ids.
   */
  public PkMainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.start1 = finder.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = finder.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = finder.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = finder.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.view_flipper = finder.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
    target.gradeNumber = finder.findRequiredViewAsType(source, R.id.gradeNumber, "field 'gradeNumber'", RelativeLayout.class);
    target.surgeNumber = finder.findRequiredViewAsType(source, R.id.surgeNumber, "field 'surgeNumber'", RelativeLayout.class);
    target.tvGradeNumber = finder.findRequiredViewAsType(source, R.id.tvGradeNumber, "field 'tvGradeNumber'", TextView.class);
    target.tvSurgeNumber = finder.findRequiredViewAsType(source, R.id.tvSurgeNumber, "field 'tvSurgeNumber'", TextView.class);
    target.moreData = finder.findRequiredViewAsType(source, R.id.moreData, "field 'moreData'", TextView.class);
    target.gradeOrSurgeRc = finder.findRequiredViewAsType(source, R.id.gradeOrSurgeRc, "field 'gradeOrSurgeRc'", RecyclerView.class);
    target.morePkData = finder.findRequiredViewAsType(source, R.id.morePkData, "field 'morePkData'", TextView.class);
    target.pkInforRc = finder.findRequiredViewAsType(source, R.id.pkInforRc, "field 'pkInforRc'", RecyclerView.class);
    target.beginPk = finder.findRequiredViewAsType(source, R.id.beginPk, "field 'beginPk'", RelativeLayout.class);
    target.pkStore = finder.findRequiredViewAsType(source, R.id.pkStore, "field 'pkStore'", ImageView.class);
    target.challenge = finder.findRequiredViewAsType(source, R.id.challenge, "field 'challenge'", ImageView.class);
    // Layout ids with underscores map to camel-case fields here, such as tv_dan to tvDan and
    // user_icon to userIcon.
    target.tvDan = finder.findRequiredViewAsType(source, R.id.tv_dan, "field 'tvDan'", TextView.class);
    target.userIcon = finder.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", CircleImageView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.winRate = finder.findRequiredViewAsType(source, R.id.win_rate, "field 'winRate'", TextView.class);
    target.winNumber = finder.findRequiredViewAsType(source, R.id.win_number, "field 'winNumber'", TextView.class);
    target.isBang = finder.findRequiredViewAsType(source, R.id.isBang, "field 'isBang'", TextView.class);
    target.bangInfor = finder.findRequiredViewAsType(source, R.id.bangInfor, "field 'bangInfor'", TextView.class);
    target.upBang = finder.findRequiredViewAsType(source, R.id.upBang, "field 'upBang'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field lets the activity drop its references to the views once unbound.
    target.bar = null;
    target.back = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.view_flipper = null;
    target.gradeNumber = null;
    target.surgeNumber = null;
    target.tvGradeNumber = null;
    target.tvSurgeNumber = null;
    target.moreData = null;
    target.gradeOrSurgeRc = null;
    target.morePkData = null;
    target.pkInforRc = null;
    target.beginPk = null;
    target.pkStore = null;
    target.challenge = null;
    target.tvDan = null;
    target.userIcon = null;
    target.tvLevel = null;
    target.winRate = null;
    target.winNumber = null;
    target.isBang = null;
    target.bangInfor = null;
    target.upBang = null;

    // Clearing target last is what makes a repeated call fail at the check above.
    this.target = null;
  }
}
