/*
 * Butter Knife binder: it hands the activity and the view source to a new
 * PkLoadingActivity_ViewBinding, which does the view lookups.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PkLoadingActivity_ViewBinder implements ViewBinder<PkLoadingActivity> {
    @Override
    public Unbinder bind(Finder finder, PkLoadingActivity target, Object source) {
        return new PkLoadingActivity_ViewBinding<>(target, finder, source);
    }
}
