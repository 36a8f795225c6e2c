/*
 * Stand-in for SingleDateAndTimePicker (not served here). Two wheels, hour (0-23) and minute (in
 * steps), starting at the current time; the picked date is today at that time.
 */
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Minute wheel positions stand for multiples of the step: a step of 15 gives labels 00, 15, 30 and
 * 45, and minute 52 rounds up to position 4, which is clamped to 3 (45).
 */
public class SingleDateAndTimePicker extends LinearLayout {
    private final NumberPicker hours;
    private final NumberPicker minutes;
    private final int minutesStep;

    public SingleDateAndTimePicker(Context context, int minutesStep) {
        super(context);
        this.minutesStep = Math.max(1, minutesStep);
        setOrientation(HORIZONTAL);
        Calendar now = Calendar.getInstance();
        hours = new NumberPicker(context);
        hours.setMinValue(0);
        hours.setMaxValue(23);
        hours.setFormatter(value -> String.format(Locale.US, "%02d", value));
        hours.setValue(now.get(Calendar.HOUR_OF_DAY));
        minutes = new NumberPicker(context);
        String[] labels = new String[(59 / this.minutesStep) + 1];
        for (int i = 0; i < labels.length; i++) labels[i] = String.format(Locale.US, "%02d", i * this.minutesStep);
        minutes.setMinValue(0);
        minutes.setMaxValue(labels.length - 1);
        minutes.setDisplayedValues(labels);
        minutes.setValue(Math.min(labels.length - 1, (now.get(Calendar.MINUTE) + this.minutesStep - 1) / this.minutesStep));
        addView(hours);
        addView(minutes);
    }

    /** Today at the picked hour and minute. */
    public Date getDate() {
        Calendar picked = Calendar.getInstance();
        picked.set(Calendar.HOUR_OF_DAY, hours.getValue());
        picked.set(Calendar.MINUTE, minutes.getValue() * minutesStep);
        picked.set(Calendar.SECOND, 0);
        picked.set(Calendar.MILLISECOND, 0);
        return picked.getTime();
    }
}
