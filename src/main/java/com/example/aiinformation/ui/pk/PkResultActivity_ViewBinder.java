/*
 * Gives ButterKnife a factory that creates a PkResultActivity_ViewBinding for a given activity and
 * view source.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PkResultActivity_ViewBinder implements ViewBinder<PkResultActivity> {
    @Override
    public Unbinder bind(Finder finder, PkResultActivity target, Object source) {
        return new PkResultActivity_ViewBinding<>(target, finder, source);
    }
}
