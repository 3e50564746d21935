/*
 * Gives ButterKnife a binder for H5Activity: bind wraps the target and view source in a new
 * H5Activity_ViewBinding and returns it as the Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class H5Activity_ViewBinder implements ViewBinder<H5Activity> {
    @Override
    public Unbinder bind(Finder finder, H5Activity target, Object source) {
        return new H5Activity_ViewBinding<>(target, finder, source);
    }
}
