/*
 * Looks up the three views of PkPersonSelectActivity by id and stores them in its package-visible
 * fields, then clears them again in unbind.
 */
package com.example.aiinformation.ui.pk;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class PkPersonSelectActivity_ViewBinding<T extends PkPersonSelectActivity> implements Unbinder {
    protected T target;

    public PkPersonSelectActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        // Each lookup throws an exception naming the field if the layout lacks the id or the view
        // has another type.
        target.pkPersonRc = finder.findRequiredViewAsType(source, R.id.pkPersonRc, "field 'pkPersonRc'", RecyclerView.class);
        target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        target.loadNewData = finder.findRequiredViewAsType(source, R.id.loadNewData, "field 'loadNewData'", RelativeLayout.class);
    }

    public void unbind() {
        T target = this.target;
        // A second unbind call finds target already null and throws rather than repeating the
        // clearing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target.pkPersonRc = null;
            target.back = null;
            target.loadNewData = null;
            this.target = null;
        }
    }
}
