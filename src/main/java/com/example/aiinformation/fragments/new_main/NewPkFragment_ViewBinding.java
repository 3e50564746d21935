/*
 * Wires the views of the PK screen into NewPkFragment with Butter Knife. The constructor looks up
 * each id in source and writes the typed view into the fragment's field. unbind then writes null
 * into every one of those fields and drops the fragment. The binding holds the link between
 * fragment and views for one view lifetime, so the two methods run in that order and unbind runs
 * at most once.
 */
package com.example.aiinformation.fragments.new_main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NewPkFragment_ViewBinding<T extends NewPkFragment> implements Unbinder {
  /**
   * The fragment being bound: set by the constructor and cleared by unbind, so null here means the
   * views are already released.
   */
  protected T target;

  public NewPkFragment_ViewBinding(T target, Finder finder, Object source) {
    // target is stored before any lookup, and the lookups below assign one by one. If one throws,
    // the fields bound before it stay set on the fragment.
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view is not the requested class. Every view below must therefore exist in the
    // fragment's layout with that type.
    target.upBang = finder.findRequiredViewAsType(source, R.id.upBang, "field 'upBang'", RelativeLayout.class);
    target.isBang = finder.findRequiredViewAsType(source, R.id.isBang, "field 'isBang'", TextView.class);
    target.bangInfor = finder.findRequiredViewAsType(source, R.id.bangInfor, "field 'bangInfor'", TextView.class);
    target.moreData = finder.findRequiredViewAsType(source, R.id.moreData, "field 'moreData'", TextView.class);
    target.tvPk = finder.findRequiredViewAsType(source, R.id.tvPk, "field 'tvPk'", TextView.class);
    target.pkStore = finder.findRequiredViewAsType(source, R.id.pkStore, "field 'pkStore'", ImageView.class);
    target.challenge = finder.findRequiredViewAsType(source, R.id.challenge, "field 'challenge'", ImageView.class);
    target.beginPk = finder.findRequiredViewAsType(source, R.id.beginPk, "field 'beginPk'", RelativeLayout.class);
    // Only the RecyclerViews themselves are handed to the fragment; this binding sets no adapter
    // or layout manager on gradeOrSurgeRc or pkInforRc.
    target.gradeOrSurgeRc = finder.findRequiredViewAsType(source, R.id.gradeOrSurgeRc, "field 'gradeOrSurgeRc'", RecyclerView.class);
    target.pkInforRc = finder.findRequiredViewAsType(source, R.id.pkInforRc, "field 'pkInforRc'", RecyclerView.class);
    target.view_flipper = finder.findRequiredViewAsType(source, R.id.view_flipper, "field 'view_flipper'", ViewFlipper.class);
    // The four start images are bound one by one, so a layout with fewer of them fails at the
    // first missing id.
    target.start1 = finder.findRequiredViewAsType(source, R.id.start1, "field 'start1'", ImageView.class);
    target.start2 = finder.findRequiredViewAsType(source, R.id.start2, "field 'start2'", ImageView.class);
    target.start3 = finder.findRequiredViewAsType(source, R.id.start3, "field 'start3'", ImageView.class);
    target.start4 = finder.findRequiredViewAsType(source, R.id.start4, "field 'start4'", ImageView.class);
    target.gradeNumber = finder.findRequiredViewAsType(source, R.id.gradeNumber, "field 'gradeNumber'", RelativeLayout.class);
    target.surgeNumber = finder.findRequiredViewAsType(source, R.id.surgeNumber, "field 'surgeNumber'", RelativeLayout.class);
    // The typed lookup requires a CircleImageView here; a plain ImageView with this id fails the
    // bind.
    target.userIcon = finder.findRequiredViewAsType(source, R.id.userIcon, "field 'userIcon'", CircleImageView.class);
    target.winRate = finder.findRequiredViewAsType(source, R.id.winRate, "field 'winRate'", TextView.class);
    target.winNumber = finder.findRequiredViewAsType(source, R.id.winNumber, "field 'winNumber'", TextView.class);
    target.tvLevel = finder.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
    target.bar = finder.findRequiredViewAsType(source, R.id.bar, "field 'bar'", RelativeLayout.class);
    target.tvDan = finder.findRequiredViewAsType(source, R.id.tvDan, "field 'tvDan'", TextView.class);
    target.tvShop = finder.findRequiredViewAsType(source, R.id.tvShop, "field 'tvShop'", TextView.class);
    target.tvCat = finder.findRequiredViewAsType(source, R.id.tvCat, "field 'tvCat'", TextView.class);
    target.tv_bang = finder.findRequiredViewAsType(source, R.id.tv_bang, "field 'tv_bang'", TextView.class);
    // These fields drop the underscore of their ids (ll_cat to llCat, and the same for the next
    // two lines), so renaming either the field or the id means changing this line too.
    target.llCat = finder.findRequiredViewAsType(source, R.id.ll_cat, "field 'llCat'", LinearLayout.class);
    target.llShop = finder.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
    target.llMoban = finder.findRequiredViewAsType(source, R.id.ll_moban, "field 'llMoban'", LinearLayout.class);
    target.ll_title = finder.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.rl_list = finder.findRequiredViewAsType(source, R.id.rl_list, "field 'rl_list'", RelativeLayout.class);
    target.ll_bang_mo = finder.findRequiredViewAsType(source, R.id.ll_bang_mo, "field 'll_bang_mo'", LinearLayout.class);
    target.morePkData = finder.findRequiredViewAsType(source, R.id.morePkData, "field 'morePkData'", TextView.class);
    target.tvSurgeNumber = finder.findRequiredViewAsType(source, R.id.tvSurgeNumber, "field 'tvSurgeNumber'", TextView.class);
    target.tvGradeNumber = finder.findRequiredViewAsType(source, R.id.tvGradeNumber, "field 'tvGradeNumber'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. A view added to one method must be added
    // to the other, or the fragment keeps holding it after unbind.
    target.upBang = null;
    target.isBang = null;
    target.bangInfor = null;
    target.moreData = null;
    target.tvPk = null;
    target.pkStore = null;
    target.challenge = null;
    target.beginPk = null;
    target.gradeOrSurgeRc = null;
    target.pkInforRc = null;
    target.view_flipper = null;
    target.start1 = null;
    target.start2 = null;
    target.start3 = null;
    target.start4 = null;
    target.gradeNumber = null;
    target.surgeNumber = null;
    target.userIcon = null;
    target.winRate = null;
    target.winNumber = null;
    target.tvLevel = null;
    target.back = null;
    target.bar = null;
    target.tvDan = null;
    target.tvShop = null;
    target.tvCat = null;
    target.tv_bang = null;
    target.llCat = null;
    target.llShop = null;
    target.llMoban = null;
    target.ll_title = null;
    target.rl_list = null;
    target.ll_bang_mo = null;
    target.morePkData = null;
    target.tvSurgeNumber = null;
    target.tvGradeNumber = null;

    // Clearing target last is what makes a repeated call hit the check above.
    this.target = null;
  }
}
