/*
 * Fills nine view fields of an InputInformationActivity from the given source by resource id, and
 * nulls them again on unbind. Several fields take ids named differently from the field, such as
 * tv_sex from R.id.et_sex and commmet from R.id.conmmet. These are the ids that the activity's
 * onClick switches on.
 */
package com.example.aiinformation.ui;

import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class InputInformationActivity_ViewBinding<T extends InputInformationActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a missing id or a view of a different type fails during binding.
     */
    public InputInformationActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.et_password = finder.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.et_name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.tv_sex = finder.findRequiredViewAsType(source, R.id.et_sex, "field 'tv_sex'", TextView.class);
        target.tv_birthday = finder.findRequiredViewAsType(source, R.id.et_birthday, "field 'tv_birthday'", TextView.class);
        target.et_school = finder.findRequiredViewAsType(source, R.id.et_school, "field 'et_school'", EditText.class);
        target.tv_grade = finder.findRequiredViewAsType(source, R.id.et_grade, "field 'tv_grade'", TextView.class);
        target.tv_address = finder.findRequiredViewAsType(source, R.id.et_address, "field 'tv_address'", TextView.class);
        target.commmet = finder.findRequiredViewAsType(source, R.id.conmmet, "field 'commmet'", RelativeLayout.class);
        // et_phone is bound as a TextView, matching its declared type.
        target.et_phone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // Reached on a second unbind, since the first one set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.et_password = null;
        target.et_name = null;
        target.tv_sex = null;
        target.tv_birthday = null;
        target.et_school = null;
        target.tv_grade = null;
        target.tv_address = null;
        target.commmet = null;
        target.et_phone = null;
        this.target = null;
    }
}
