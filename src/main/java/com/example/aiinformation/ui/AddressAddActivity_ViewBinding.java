/*
 * Fills AddressAddActivity's eight view fields from the layout and clears them on unbind. All
 * lookups happen in the constructor; findRequiredViewAsType throws with the quoted field name if
 * an id is missing or its view is of another type.
 */
package com.example.aiinformation.ui;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class AddressAddActivity_ViewBinding<T extends AddressAddActivity> implements Unbinder {
  protected T target;

  public AddressAddActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", LinearLayout.class);
    target.conmmet = finder.findRequiredViewAsType(source, R.id.conmmet, "field 'conmmet'", RelativeLayout.class);
    target.tv_commmet = finder.findRequiredViewAsType(source, R.id.tv_commmet, "field 'tv_commmet'", TextView.class);
    // Field names do not all match their ids: tv_name, tv_phone and tv_personParticularAddress are
    // bound from et_name, et_phone and et_xx_address, so search by id when changing the layout.
    target.tv_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'tv_name'", EditText.class);
    target.tv_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'tv_phone'", EditText.class);
    target.et_address = finder.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", TextView.class);
    target.tv_personParticularAddress = finder.findRequiredViewAsType(source, R.id.et_xx_address, "field 'tv_personParticularAddress'", EditText.class);
    target.address = finder.findRequiredViewAsType(source, R.id.address, "field 'address'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.conmmet = null;
    target.tv_commmet = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.et_address = null;
    target.tv_personParticularAddress = null;
    target.address = null;

    this.target = null;
  }
}
