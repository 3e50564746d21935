/*
 * Implements ButterKnife's ViewBinder for CombinedTrainingActivity by returning a new binding
 * built from the target, finder and source.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CombinedTrainingActivity_ViewBinder  implements ViewBinder<CombinedTrainingActivity> {
    @Override
    public Unbinder bind(Finder finder, CombinedTrainingActivity target,
                         Object source) {
        return new CombinedTrainingActivity_ViewBinding<>(target, finder, source);
    }

}
