/*
 * Fills each of the fragment's eighteen view fields by id from the source, and sets all of them
 * back to null on unbind.
 */
package com.example.aiinformation.fragments.new_main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.youth.banner.Banner;

public class NewEducationFragment_ViewBinding<T extends NewEducationFragment> implements Unbinder {
  /**
   * This is set from construction until unbind, and null afterwards, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Each view is looked up by its layout id and cast to the field's declared type. The description
   * string names the field, so a missing view or a view of the wrong type can be reported against
   * that field.
   */
  public NewEducationFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The field order matches the fragment's declarations, so a maintainer can check the two lists
    // side by side when a field is added or removed.
    target.mBanner = finder.findRequiredViewAsType(source, R.id.mBanner, "field 'mBanner'", Banner.class);
    target.hot1 = finder.findRequiredViewAsType(source, R.id.hot1, "field 'hot1'", LinearLayout.class);
    target.ivHot1 = finder.findRequiredViewAsType(source, R.id.iv_hot1, "field 'ivHot1'", ImageView.class);
    target.tvHot1 = finder.findRequiredViewAsType(source, R.id.tv_hot1, "field 'tvHot1'", TextView.class);
    target.hot2 = finder.findRequiredViewAsType(source, R.id.hot2, "field 'hot2'", LinearLayout.class);
    target.ivHot2 = finder.findRequiredViewAsType(source, R.id.iv_hot2, "field 'ivHot2'", ImageView.class);
    target.tvHot2 = finder.findRequiredViewAsType(source, R.id.tv_hot2, "field 'tvHot2'", TextView.class);
    target.hot3 = finder.findRequiredViewAsType(source, R.id.hot3, "field 'hot3'", LinearLayout.class);
    target.ivHot3 = finder.findRequiredViewAsType(source, R.id.iv_hot3, "field 'ivHot3'", ImageView.class);
    target.tvHot3 = finder.findRequiredViewAsType(source, R.id.tv_hot3, "field 'tvHot3'", TextView.class);
    target.ad1 = finder.findRequiredViewAsType(source, R.id.ad1, "field 'ad1'", ImageView.class);
    target.teacherRc = finder.findRequiredViewAsType(source, R.id.teacherRc, "field 'teacherRc'", RecyclerView.class);
    target.likeRc = finder.findRequiredViewAsType(source, R.id.likeRc, "field 'likeRc'", RecyclerView.class);
    target.iv_top20 = finder.findRequiredViewAsType(source, R.id.iv_top20, "field 'iv_top20'", ImageView.class);
    target.moreData1 = finder.findRequiredViewAsType(source, R.id.moreData1, "field 'moreData1'", RelativeLayout.class);
    target.likeMore = finder.findRequiredViewAsType(source, R.id.likeMore, "field 'likeMore'", RelativeLayout.class);
    target.edt_search = finder.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", TextView.class);
    target.pk = finder.findRequiredViewAsType(source, R.id.pk, "field 'pk'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here instead of nulling the fields again, because the first
    // call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field assigned in the constructor is set back to null here, so the fragment holds no
    // views after unbinding.
    target.mBanner = null;
    target.hot1 = null;
    target.ivHot1 = null;
    target.tvHot1 = null;
    target.hot2 = null;
    target.ivHot2 = null;
    target.tvHot2 = null;
    target.hot3 = null;
    target.ivHot3 = null;
    target.tvHot3 = null;
    target.ad1 = null;
    target.teacherRc = null;
    target.likeRc = null;
    target.iv_top20 = null;
    target.moreData1 = null;
    target.likeMore = null;
    target.edt_search = null;
    target.pk = null;

    // Dropping the reference arms the check above and releases the fragment from this binding.
    this.target = null;
  }
}
