/*
 * Creates the InputInformationActivity_ViewBinding that fills the activity's nine view fields from
 * source and returns it as the Unbinder that clears them.
 */
package com.example.aiinformation.ui;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InputInformationActivity_ViewBinder implements ViewBinder<InputInformationActivity> {
    @Override
    public Unbinder bind(Finder finder, InputInformationActivity target, Object source) {
        return new InputInformationActivity_ViewBinding<>(target, finder, source);
    }
}
