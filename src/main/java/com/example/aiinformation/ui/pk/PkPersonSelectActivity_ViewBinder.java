/*
 * Factory that butterknife's Finder-based binding calls for PkPersonSelectActivity; each bind call
 * returns a fresh Unbinder holding that activity.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PkPersonSelectActivity_ViewBinder implements ViewBinder<PkPersonSelectActivity> {
    public PkPersonSelectActivity_ViewBinder() {
    }

    public Unbinder bind(final Finder finder, final PkPersonSelectActivity target, Object source) {
        return new PkPersonSelectActivity_ViewBinding<>(target, finder, source);
    }
}
