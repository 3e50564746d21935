/*
 * Factory that creates the view binding for PkPraticeActivity, handing back a new Unbinder for
 * each bind call.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PkPraticeActivity_ViewBinder implements ViewBinder<PkPraticeActivity> {
    public PkPraticeActivity_ViewBinder() {
    }

    public Unbinder bind(final Finder finder, final PkPraticeActivity target, Object source) {
        return new PkPraticeActivity_ViewBinding<>(target, finder, source);
    }
}
