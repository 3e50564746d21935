/*
 * Fills each @BindView field of PkLoadingActivity from the given source when it is constructed,
 * and sets those fields back to null on unbind. The target reference is its only state, and
 * clearing it is what makes a second unbind fail.
 */
package com.example.aiinformation.ui.pk;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkLoadingActivity_ViewBinding<T extends PkLoadingActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup is required: if a view id is missing, or its view has the wrong type, Butter Knife
   * throws, naming the field in its message.
   */
  public PkLoadingActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.rivalName = finder.findRequiredViewAsType(source, R.id.rivalName, "field 'rivalName'", TextView.class);
    target.tvDan = finder.findRequiredViewAsType(source, R.id.tvDan, "field 'tvDan'", TextView.class);
    target.myName = finder.findRequiredViewAsType(source, R.id.myName, "field 'myName'", TextView.class);
    target.userPhoto = finder.findRequiredViewAsType(source, R.id.userPhoto, "field 'userPhoto'", CircleImageView.class);
    target.rivalPhoto = finder.findRequiredViewAsType(source, R.id.rivalPhoto, "field 'rivalPhoto'", CircleImageView.class);
    target.start1 = finder.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = finder.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = finder.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = finder.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.time = null;
    target.rivalName = null;
    target.tvDan = null;
    target.myName = null;
    target.userPhoto = null;
    target.rivalPhoto = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;

    // Clearing the target lets the guard above reject any later unbind call.
    this.target = null;
  }
}
