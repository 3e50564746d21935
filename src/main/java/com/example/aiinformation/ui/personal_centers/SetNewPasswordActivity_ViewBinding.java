/*
 * Wires the three views of a SetNewPasswordActivity, or a subclass, from a layout source into its
 * fields, and nulls them again on unbind.
 */
package com.example.aiinformation.ui.personal_centers;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class SetNewPasswordActivity_ViewBinding<T extends SetNewPasswordActivity> implements Unbinder {
  protected T target;

  public SetNewPasswordActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // The password input field is looked up under the phone id, so the layout must give that view
    // this id.
    target.editText = finder.findRequiredViewAsType(source, R.id.phone, "field 'editText'", EditText.class);
    target.commit = finder.findRequiredViewAsType(source, R.id.commit, "field 'commit'", RelativeLayout.class);
    target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbind works once: target is nulled at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editText = null;
    target.commit = null;
    target.back = null;

    this.target = null;
  }
}
