/*
 * Factory used by ButterKnife's binding lookup: bind builds an
 * ActivitySubjectPkInforItem_ViewBinding, whose constructor attaches the views straight away.
 */
package com.example.aiinformation.ui.pk;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivitySubjectPkInforItem_ViewBinder implements ViewBinder<com.example.aiinformation.ui.pk.ActivitySubjectPkInforItem> {
    @Override
    public Unbinder bind(Finder finder, final com.example.aiinformation.ui.pk.ActivitySubjectPkInforItem target, Object source) {
        return new com.example.aiinformation.ui.pk.ActivitySubjectPkInforItem_ViewBinding<>(target, finder, source);
    }
}
