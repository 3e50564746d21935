package com.example.aiinformation.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.example.aiinformation.utils.StatusBarUtil;

import butterknife.ButterKnife;

/**
 * Base of the app's screens: sets the layout from getContentLayoutId(), binds the views, then
 * runs initWidget() and initData(). Screens call statusBar() themselves.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks the views up in
        // it.
        setContentView(getContentLayoutId());
        ButterKnife.bind(this);
        // initWidget runs after binding, so bound fields are already set there. initData runs
        // after initWidget, so it can rely on what initWidget prepared.
        initWidget();
        initData();
    }

    protected abstract int getContentLayoutId();

    protected void initWidget() {
    }

    protected void initData() {
    }

    /**
     * Transparent status bar with dark text.
     */
    public void statusBar() {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.statusBarLightMode(this);
    }

    /**
     * Transparent status bar, text colour unchanged.
     */
    public void transparencyBar() {
        StatusBarUtil.transparencyBar(this);
    }

    /**
     * Sets the margins of a view whose parent uses margin layout params.
     */
    public void margin(View v, int left, int top, int right, int bottom) {
        // A view whose params are not margin params is left as it is, without any error.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            // Without requestLayout the new margins may not show until something else forces a
            // layout pass.
            v.requestLayout();
        }
    }
}
