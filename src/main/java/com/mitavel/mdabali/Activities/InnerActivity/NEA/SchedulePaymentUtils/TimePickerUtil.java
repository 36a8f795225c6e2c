/*
 * Reads a TimePicker's hour and minute with getHour and getMinute on API 23 and above, and falls
 * back to the deprecated getters on older versions.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.os.Build;
import android.widget.TimePicker;

public final class TimePickerUtil {

    public static int getTimePickerHour(final TimePicker timePicker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getHour();
        } else {
            //noinspection deprecation
            return timePicker.getCurrentHour();
        }
    }

    public static int getTimePickerMinute(final TimePicker timePicker) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return timePicker.getMinute();
        } else {
            //noinspection deprecation
            return timePicker.getCurrentMinute();
        }
    }
}
