/*
 * Gives ButterKnife a binder for ExercisesActivity: bind wraps the target and view source in a new
 * ExercisesActivity_ViewBinding, which is returned as its Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExercisesActivity_ViewBinder implements ViewBinder<ExercisesActivity> {
    @Override
    public Unbinder bind(Finder finder, ExercisesActivity target, Object source) {
        return new ExercisesActivity_ViewBinding<>(target, finder, source);
    }
}
