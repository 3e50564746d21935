// Stand-in for com.bigkoo.pickerview.listener.OnTimeSelectListener (Android-PickerView), written for this app.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the chosen date when the time picker is confirmed.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
