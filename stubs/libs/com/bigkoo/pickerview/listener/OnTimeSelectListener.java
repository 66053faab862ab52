// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): only the time-picked callback
// the app's date pickers (Utils.ShowTimePicker / StartTimePicker / StartTimePickerOnDay) report to.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
