// Stand-in for com.bigkoo.pickerview.view.TimePickerView (Android-PickerView), written for this app.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * A year / month / day picker starting at today; 确定 hands the chosen day (at 00:00) to the
 * OnTimeSelectListener.
 */
public class TimePickerView extends BasePickerView {

    private final OnTimeSelectListener listener;
    private DatePicker datePicker;

    /** Made by TimePickerBuilder.build(). */
    public TimePickerView(Context context, OnTimeSelectListener listener, int submitColor, int cancelColor) {
        super(context, "", submitColor, cancelColor);
        this.listener = listener;
    }

    @Override
    protected View createContent() {
        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        return datePicker;
    }

    @Override
    protected void onSubmit(View submitButton) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        if (listener != null) {
            listener.onTimeSelect(calendar.getTime(), submitButton);
        }
    }
}
