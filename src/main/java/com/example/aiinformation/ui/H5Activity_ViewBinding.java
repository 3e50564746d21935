/*
 * Attaches nine view fields of an H5Activity to the views with matching resource ids in the given
 * source, and detaches them again on unbind. The constructor resolves each view through
 * ButterKnife's Finder with a cast to the field's type. It keeps the target so that unbind can
 * null the same nine fields.
 */
package com.example.aiinformation.ui;

import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.example.aiinformation.R;
import com.example.aiinformation.widget.MyPainterView;

public class H5Activity_ViewBinding<T extends H5Activity> implements Unbinder {
    protected T target;

    /**
     * Each lookup is required, so a missing id or a view of another type fails here, while the
     * activity's fields are still only partly set.
     */
    public H5Activity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;
        target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.view = finder.findRequiredViewAsType(source, R.id.ooo, "field 'view'", RelativeLayout.class);
        target.tvSave = finder.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
        target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
        target.lianxiben = finder.findRequiredViewAsType(source, R.id.lianxiben, "field 'lianxiben'", RelativeLayout.class);
        target.myPainterView = finder.findRequiredViewAsType(source, R.id.myPainterView, "field 'myPainterView'", MyPainterView.class);
        target.guanbi = finder.findRequiredViewAsType(source, R.id.guanbi, "field 'guanbi'", RelativeLayout.class);
        target.back = finder.findRequiredViewAsType(source, R.id.back, "field 'back'", RelativeLayout.class);
        target.qingchu = finder.findRequiredViewAsType(source, R.id.qingchu, "field 'qingchu'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind lands here, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.webView = null;
        target.view = null;
        target.tvSave = null;
        target.toolBar = null;
        target.lianxiben = null;
        target.myPainterView = null;
        target.guanbi = null;
        target.back = null;
        target.qingchu = null;
        this.target = null;
    }
}
