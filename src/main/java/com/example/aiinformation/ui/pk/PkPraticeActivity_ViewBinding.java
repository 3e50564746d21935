/*
 * Binds every view of the practice screen into PkPraticeActivity's fields. It routes clicks on
 * seven of them (back, the five options A to E and the comment view) to the activity's single
 * onViewClicked method. The constructor looks up views in layout order, reusing one local variable
 * for the clickable ones, and remembers each clickable view in its own field. unbind reverses
 * this: it nulls the activity's fields, detaches the seven listeners, then drops the target so the
 * binding cannot be undone twice.
 */
package com.example.aiinformation.ui.pk;

import android.view.View;
import android.webkit.WebView;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkPraticeActivity_ViewBinding<T extends PkPraticeActivity> implements Unbinder {
    /**
     * Set to null by unbind; a null value is how a repeated unbind is detected.
     */
    protected T target;
    /**
     * These seven fields keep the clickable views so unbind can still remove their listeners after
     * the activity's own fields have been nulled.
     */
    private View view2131296380;
    private View view2131297192;
    private View view2131297193;
    private View view2131297194;
    private View view2131297195;
    private View view2131297196;
    private View view2131297215;

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    public PkPraticeActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;
        // Clickable views are fetched untyped first and then cast, so the same View can be stored
        // in the field and also given a listener. The message string names both uses for the error
        // thrown when the id is missing.
        View view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        this.view2131296380 = view;
        // butterknife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the next main-thread message, so a quick double tap reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Non-clickable views use a typed lookup that throws, naming the field, if the id is
        // absent or the view is not of the given class.
        target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvLjzc = finder.findRequiredViewAsType(source, R.id.tv_ljzc, "field 'tvLjzc'", Chronometer.class);
        target.toolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", RelativeLayout.class);
        target.cvHead = finder.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", CircleImageView.class);
        target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.progressbar1 = finder.findRequiredViewAsType(source, R.id.progressbar_1, "field 'progressbar1'", ProgressBar.class);
        target.tvName2 = finder.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.progressbar2 = finder.findRequiredViewAsType(source, R.id.progressbar_2, "field 'progressbar2'", ProgressBar.class);
        target.cvHead2 = finder.findRequiredViewAsType(source, R.id.cv_head2, "field 'cvHead2'", CircleImageView.class);
        target.progressbar3 = finder.findRequiredViewAsType(source, R.id.progressbar_3, "field 'progressbar3'", ProgressBar.class);
        target.tvXinxi = finder.findRequiredViewAsType(source, R.id.tv_xinxi, "field 'tvXinxi'", TextView.class);
        target.tvType = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.webview = finder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // view is reused for each option; all options share onViewClicked, so the View argument is
        // the only thing that tells them apart.
        view = finder.findRequiredView(source, R.id.tv_A, "field 'tvA' and method 'onViewClicked'");
        target.tvA = finder.castView(view, R.id.tv_A, "field 'tvA'", TextView.class);
        this.view2131297192 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each option pairs a clickable TextView with a WebView and a LinearLayout container; only
        // the TextView gets a listener.
        target.webview1 = finder.findRequiredViewAsType(source, R.id.webview1, "field 'webview1'", WebView.class);
        target.ll1 = finder.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.tv_B, "field 'tvB' and method 'onViewClicked'");
        target.tvB = finder.castView(view, R.id.tv_B, "field 'tvB'", TextView.class);
        this.view2131297193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webview2 = finder.findRequiredViewAsType(source, R.id.webview2, "field 'webview2'", WebView.class);
        target.ll2 = finder.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.tv_C, "field 'tvC' and method 'onViewClicked'");
        target.tvC = finder.castView(view, R.id.tv_C, "field 'tvC'", TextView.class);
        this.view2131297194 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webview3 = finder.findRequiredViewAsType(source, R.id.webview3, "field 'webview3'", WebView.class);
        target.ll3 = finder.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.tv_D, "field 'tvD' and method 'onViewClicked'");
        target.tvD = finder.castView(view, R.id.tv_D, "field 'tvD'", TextView.class);
        this.view2131297195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webview4 = finder.findRequiredViewAsType(source, R.id.webview4, "field 'webview4'", WebView.class);
        target.ll4 = finder.findRequiredViewAsType(source, R.id.ll4, "field 'll4'", LinearLayout.class);
        view = finder.findRequiredView(source, R.id.tv_E, "field 'tvE' and method 'onViewClicked'");
        target.tvE = finder.castView(view, R.id.tv_E, "field 'tvE'", TextView.class);
        this.view2131297196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.webview5 = finder.findRequiredViewAsType(source, R.id.webview5, "field 'webview5'", WebView.class);
        target.ll5 = finder.findRequiredViewAsType(source, R.id.ll5, "field 'll5'", LinearLayout.class);
        target.tvZhengque = finder.findRequiredViewAsType(source, R.id.tv_zhengque, "field 'tvZhengque'", TextView.class);
        target.tvJiexi = finder.findRequiredViewAsType(source, R.id.tv_jiexi, "field 'tvJiexi'", TextView.class);
        target.webview6 = finder.findRequiredViewAsType(source, R.id.webview6, "field 'webview6'", WebView.class);
        // The comment view follows the same pattern as the options and reports to the same
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_commmet, "field 'tvCommmet' and method 'onViewClicked'");
        target.tvCommmet = finder.castView(view, R.id.tv_commmet, "field 'tvCommmet'", TextView.class);
        this.view2131297215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // conmmet and llBot are only stored; no listener is attached to them here.
        target.conmmet = finder.findRequiredViewAsType(source, R.id.conmmet, "field 'conmmet'", RelativeLayout.class);
        target.llBot = finder.findRequiredViewAsType(source, R.id.ll_bot, "field 'llBot'", LinearLayout.class);
    }

    /**
     * Must be called at most once per binding; the second call throws IllegalStateException.
     */
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The activity's fields are cleared first; the clickable views stay reachable through
            // this binding's own fields for the steps below.
            target.back = null;
            target.title = null;
            target.tvLjzc = null;
            target.toolBar = null;
            target.cvHead = null;
            target.tvName = null;
            target.progressbar1 = null;
            target.tvName2 = null;
            target.progressbar2 = null;
            target.cvHead2 = null;
            target.progressbar3 = null;
            target.tvXinxi = null;
            target.tvType = null;
            target.webview = null;
            target.tvA = null;
            target.webview1 = null;
            target.ll1 = null;
            target.tvB = null;
            target.webview2 = null;
            target.ll2 = null;
            target.tvC = null;
            target.webview3 = null;
            target.ll3 = null;
            target.tvD = null;
            target.webview4 = null;
            target.ll4 = null;
            target.tvE = null;
            target.webview5 = null;
            target.ll5 = null;
            target.tvZhengque = null;
            target.tvJiexi = null;
            target.webview6 = null;
            target.tvCommmet = null;
            target.conmmet = null;
            target.llBot = null;
            // Removing each listener breaks the link from the view back to target, since every
            // anonymous listener holds it.
            this.view2131296380.setOnClickListener(null);
            this.view2131296380 = null;
            this.view2131297192.setOnClickListener(null);
            this.view2131297192 = null;
            this.view2131297193.setOnClickListener(null);
            this.view2131297193 = null;
            this.view2131297194.setOnClickListener(null);
            this.view2131297194 = null;
            this.view2131297195.setOnClickListener(null);
            this.view2131297195 = null;
            this.view2131297196.setOnClickListener(null);
            this.view2131297196 = null;
            this.view2131297215.setOnClickListener(null);
            this.view2131297215 = null;
            // Nulling target last makes any later unbind hit the guard above.
            this.target = null;
        }
    }
}
