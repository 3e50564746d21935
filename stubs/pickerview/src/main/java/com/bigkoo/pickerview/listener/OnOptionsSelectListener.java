// Stand-in for com.bigkoo.pickerview.listener.OnOptionsSelectListener (Android-PickerView), written for this app.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Told the chosen index in each option column when the picker is confirmed (0 for unused columns).
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
