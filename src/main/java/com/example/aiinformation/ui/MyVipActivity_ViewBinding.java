/*
 * Binds the views of a MyVipActivity by looking each one up by id in the given source through the
 * Finder and storing it in the target's fields. The back, ll_grade and ll_pay views also get
 * debounced click listeners that all forward to the target's onViewClicked. unbind undoes this: it
 * nulls the target's fields, removes the three listeners and drops the target. The order is
 * construct once, then unbind once.
 */
package com.example.aiinformation.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.example.aiinformation.R;

public class MyVipActivity_ViewBinding<T extends MyVipActivity> implements Unbinder {
    /**
     * The activity whose fields this binding fills in; unbind sets it to null, which also marks
     * the binding as already cleared.
     */
    protected T target;

    /**
     * Holds the raw back view only so that unbind can remove its click listener after the target's
     * field has been cleared.
     */
    private View viewBack;

    /**
     * Holds the raw ll_grade view so that unbind can remove its listener.
     */
    private View viewLlGrade;

    /**
     * Holds the raw ll_pay view so that unbind can remove its listener.
     */
    private View viewLlPay;

    public MyVipActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted field name only appears in that error message.
        target.tvStu = finder.findRequiredViewAsType(source, R.id.tv_stu, "field 'tvStu'", TextView.class);
        target.tvGrade = finder.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.Linear = finder.findRequiredViewAsType(source, R.id.Linear, "field 'Linear'", LinearLayout.class);
        View view;
        // The view is fetched first and cast separately because the uncast view is needed below to
        // attach the listener and to keep it in viewBack.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'", LinearLayout.class);
        viewBack = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three clickable views share this one handler, so the target has to tell them
                // apart by v.getId().
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_grade, "field 'llGrade' and method 'onViewClicked'");
        target.llGrade = finder.castView(view, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
        viewLlGrade = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The nine check boxes are bound without listeners; only their fields are set here.
        target.ckbYuwen = finder.findRequiredViewAsType(source, R.id.ckb_yuwen, "field 'ckbYuwen'", CheckBox.class);
        target.ckbShuxue = finder.findRequiredViewAsType(source, R.id.ckb_shuxue, "field 'ckbShuxue'", CheckBox.class);
        target.ckbYingyu = finder.findRequiredViewAsType(source, R.id.ckb_yingyu, "field 'ckbYingyu'", CheckBox.class);
        target.ckbLishi = finder.findRequiredViewAsType(source, R.id.ckb_lishi, "field 'ckbLishi'", CheckBox.class);
        target.ckbDili = finder.findRequiredViewAsType(source, R.id.ckb_dili, "field 'ckbDili'", CheckBox.class);
        target.ckbZhengzhi = finder.findRequiredViewAsType(source, R.id.ckb_zhengzhi, "field 'ckbZhengzhi'", CheckBox.class);
        target.ckbShengwu = finder.findRequiredViewAsType(source, R.id.ckb_shengwu, "field 'ckbShengwu'", CheckBox.class);
        target.ckbWuli = finder.findRequiredViewAsType(source, R.id.ckb_wuli, "field 'ckbWuli'", CheckBox.class);
        target.ckbHuaxue = finder.findRequiredViewAsType(source, R.id.ckb_huaxue, "field 'ckbHuaxue'", CheckBox.class);
        view = finder.findRequiredView(source, R.id.ll_pay, "field 'llPay' and method 'onViewClicked'");
        target.llPay = finder.castView(view, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        viewLlPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws, because the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvStu = null;
        target.tvGrade = null;
        target.tv_time = null;
        target.Linear = null;
        target.back = null;
        target.llGrade = null;
        target.ckbYuwen = null;
        target.ckbShuxue = null;
        target.ckbYingyu = null;
        target.ckbLishi = null;
        target.ckbDili = null;
        target.ckbZhengzhi = null;
        target.ckbShengwu = null;
        target.ckbWuli = null;
        target.ckbHuaxue = null;
        target.llPay = null;

        // Removing the listeners stops these views from keeping the activity reachable through the
        // anonymous listeners, which capture target.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLlGrade.setOnClickListener(null);
        viewLlGrade = null;
        viewLlPay.setOnClickListener(null);
        viewLlPay = null;

        this.target = null;
    }
}
