/*
 * Binds the views of a layout onto the fields of a MyFragment through ButterKnife and later
 * releases them. The constructor looks up each view by resource id in the given source through the
 * Finder and assigns it straight to the target's field, so every bound field must be reachable
 * from this package. unbind reverses this by nulling the same fields and then the stored target.
 * It may run once per binding, and a second call throws.
 */
package com.example.aiinformation.fragments.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * T is generic so that a subclass of MyFragment with the same fields can use this binding. The
 * target is held only so unbind can clear it later.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  protected T target;

  /**
   * Every lookup is required: findRequiredViewAsType fails with an exception if source has no view
   * with that id or the view is not of the given class. The quoted field text names the field in
   * that error. A failure partway through leaves the fields set before it assigned.
   */
  public MyFragment_ViewBinding(T target, Finder finder, Object source) {
    // The target is stored first. unbind later uses it both as the object to clear and as the sign
    // that the binding is still live.
    this.target = target;

    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.level = finder.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.integral = finder.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.load = finder.findRequiredViewAsType(source, R.id.load, "field 'load'", RelativeLayout.class);
    target.loading = finder.findRequiredViewAsType(source, R.id.loading, "field 'loading'", RelativeLayout.class);
    target.name2 = finder.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.vipLv = finder.findRequiredViewAsType(source, R.id.vipLv, "field 'vipLv'", TextView.class);
    target.my_vip_lv = finder.findRequiredViewAsType(source, R.id.my_vip_lv, "field 'my_vip_lv'", TextView.class);
    target.load2 = finder.findRequiredViewAsType(source, R.id.load2, "field 'load2'", RelativeLayout.class);
    target.loading2 = finder.findRequiredViewAsType(source, R.id.loading2, "field 'loading2'", RelativeLayout.class);
    target.integral2 = finder.findRequiredViewAsType(source, R.id.integral2, "field 'integral2'", TextView.class);
    target.essence = finder.findRequiredViewAsType(source, R.id.essence, "field 'essence'", TextView.class);
    target.note = finder.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    target.error = finder.findRequiredViewAsType(source, R.id.error, "field 'error'", TextView.class);
    target.collect = finder.findRequiredViewAsType(source, R.id.collect, "field 'collect'", TextView.class);
    target.ivPet = finder.findRequiredViewAsType(source, R.id.ivPet, "field 'ivPet'", ImageView.class);
    target.ll_collect = finder.findRequiredViewAsType(source, R.id.ll_collect, "field 'll_collect'", LinearLayout.class);
    target.ll_wrong = finder.findRequiredViewAsType(source, R.id.ll_wrong, "field 'll_wrong'", LinearLayout.class);
    target.ll_note = finder.findRequiredViewAsType(source, R.id.ll_note, "field 'll_note'", LinearLayout.class);
    target.noPet = finder.findRequiredViewAsType(source, R.id.noPet, "field 'noPet'", LinearLayout.class);
    target.havePet = finder.findRequiredViewAsType(source, R.id.havePet, "field 'havePet'", RelativeLayout.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", LinearLayout.class);
    target.order = finder.findRequiredViewAsType(source, R.id.order, "field 'order'", LinearLayout.class);
    target.course = finder.findRequiredViewAsType(source, R.id.course, "field 'course'", LinearLayout.class);
    target.medal = finder.findRequiredViewAsType(source, R.id.medal, "field 'medal'", LinearLayout.class);
    target.system_setup = finder.findRequiredViewAsType(source, R.id.system_setup, "field 'system_setup'", RelativeLayout.class);
    target.personal_center = finder.findRequiredViewAsType(source, R.id.personal_center, "field 'personal_center'", RelativeLayout.class);
    target.help = finder.findRequiredViewAsType(source, R.id.help, "field 'help'", RelativeLayout.class);
    target.recommend = finder.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", RelativeLayout.class);
    target.icon = finder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", CircleImageView.class);
    target.toUsers = finder.findRequiredViewAsType(source, R.id.toUsers, "field 'toUsers'", RelativeLayout.class);
    target.toCat = finder.findRequiredViewAsType(source, R.id.toCat, "field 'toCat'", LinearLayout.class);
    target.userInfor5 = finder.findRequiredViewAsType(source, R.id.userInfor5, "field 'userInfor5'", CardView.class);
    target.userInfor = finder.findRequiredViewAsType(source, R.id.userInfor, "field 'userInfor'", CardView.class);
    target.iv_vip_xufei = finder.findRequiredViewAsType(source, R.id.iv_vip_xufei, "field 'iv_vip_xufei'", ImageView.class);
    target.iv_guanggao = finder.findRequiredViewAsType(source, R.id.iv_guanggao, "field 'iv_guanggao'", ImageView.class);
    target.qianbao = finder.findRequiredViewAsType(source, R.id.qianbao, "field 'qianbao'", RelativeLayout.class);
    // The field name differs from its id here: tvPrice is looked up by R.id.price. Renaming either
    // side must keep this pairing, and the message text names the field, not the id.
    target.tvPrice = finder.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
  }

  /**
   * Clears every view reference assigned in the constructor, so the fragment no longer holds views
   * of the old layout. Any field added to the constructor needs a matching null here.
   */
  @Override public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.name = null;
    target.level = null;
    target.integral = null;
    target.load = null;
    target.loading = null;
    target.name2 = null;
    target.vipLv = null;
    target.my_vip_lv = null;
    target.load2 = null;
    target.loading2 = null;
    target.integral2 = null;
    target.essence = null;
    target.note = null;
    target.error = null;
    target.collect = null;
    target.ivPet = null;
    target.ll_collect = null;
    target.ll_wrong = null;
    target.ll_note = null;
    target.noPet = null;
    target.havePet = null;
    target.address = null;
    target.order = null;
    target.course = null;
    target.medal = null;
    target.system_setup = null;
    target.personal_center = null;
    target.help = null;
    target.recommend = null;
    target.icon = null;
    target.toUsers = null;
    target.toCat = null;
    target.userInfor5 = null;
    target.userInfor = null;
    target.iv_vip_xufei = null;
    target.iv_guanggao = null;
    target.qianbao = null;
    target.tvPrice = null;

    // Cleared last, after all the fields, so the null check above catches a repeated call.
    this.target = null;
  }
}
