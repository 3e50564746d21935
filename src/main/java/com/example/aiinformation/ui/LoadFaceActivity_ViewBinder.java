/*
 * Creates the LoadFaceActivity_ViewBinding that fills the activity's view fields from source and
 * serves as its Unbinder.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoadFaceActivity_ViewBinder implements ViewBinder<LoadFaceActivity> {
    @Override
    public Unbinder bind(Finder finder, LoadFaceActivity target, Object source) {
        return new LoadFaceActivity_ViewBinding<>(target, finder, source);
    }
}
