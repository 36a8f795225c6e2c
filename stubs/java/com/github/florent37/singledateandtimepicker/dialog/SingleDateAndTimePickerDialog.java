/*
 * Stand-in for SingleDateAndTimePicker's dialog (not served here). Shows a titled dialog holding
 * the time picker; OK hands the picked date to the listener. With mustBeOnFuture a time already
 * past is raised to now.
 */
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

public class SingleDateAndTimePickerDialog {
    public interface Listener {
        void onDateSelected(Date date);
    }

    public interface DisplayListener {
        void onDisplayed(SingleDateAndTimePicker picker);
    }

    public static class Builder {
        private final Context context;
        private boolean mustBeOnFuture;
        private Integer mainColor;
        private Integer titleTextColor;
        private int minutesStep = 1;
        private String title;
        private Listener listener;
        private DisplayListener displayListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder mustBeOnFuture() {
            mustBeOnFuture = true;
            return this;
        }

        /** The stand-in shows hour and minute wheels only, as the app hides the others. */
        public Builder displayDays(boolean display) {
            return this;
        }

        /**
         * Ignores the flag in this stub, unlike the library, where it shows or hides the
         * day-of-month wheel; here the date is always today.
         */
        public Builder displayDaysOfMonth(boolean display) {
            return this;
        }

        /**
         * Ignores the flag in this stub, unlike the library, where it shows or hides the year
         * wheel.
         */
        public Builder displayYears(boolean display) {
            return this;
        }

        /** The wheels' curved look: the stand-in's wheels are flat. */
        public Builder curved() {
            return this;
        }

        public Builder mainColor(int color) {
            mainColor = color;
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder minutesStep(int step) {
            minutesStep = step;
            return this;
        }

        public Builder displayListener(DisplayListener displayListener) {
            this.displayListener = displayListener;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder listener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public void display() {
            SingleDateAndTimePicker picker = new SingleDateAndTimePicker(context, minutesStep);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setPadding(32, 24, 32, 24);
            titleView.setTextSize(18);
            if (mainColor != null) titleView.setBackgroundColor(mainColor);
            if (titleTextColor != null) titleView.setTextColor(titleTextColor);
            new AlertDialog.Builder(context)
                    .setCustomTitle(titleView)
                    .setView(picker)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        Date date = picker.getDate();
                        Date now = new Date();
                        if (mustBeOnFuture && date.before(now)) date = now;
                        if (listener != null) listener.onDateSelected(date);
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            if (displayListener != null) displayListener.onDisplayed(picker);
        }
    }
}
