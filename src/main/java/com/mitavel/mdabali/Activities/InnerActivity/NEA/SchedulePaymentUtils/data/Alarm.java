/*
 * Room entity for one NEA payment reminder that can also arm and disarm itself with AlarmManager.
 * schedule packs the bill details into a broadcast to AlarmBroadcastReceiver keyed by alarmId,
 * builds the trigger time from the stored date fields, and picks a one-shot or repeating alarm by
 * interval. cancelAlarm rebuilds a matching PendingIntent to remove it. Both methods toast the
 * result and change started on this object only.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmBroadcastReceiver;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.util.Calendar;

/** One scheduled NEA bill payment reminder; month is 1-based and alarmId is the request code. */
@Entity(tableName = "alarm_table")
public class Alarm {
    /**
     * Supplied by the caller, not generated. It doubles as the PendingIntent request code, which
     * is how cancelAlarm finds the same alarm again.
     */
    @PrimaryKey
    private int alarmId;
    private int hour;
    private int minute;
    private int year;
    private int month;
    private int date;
    private boolean started;
    private long created;
    private String officeCode;
    private String counterName;
    private String scNo;
    private String customerId;
    private String interval;

    public Alarm(int alarmId, int hour, int minute, long created, boolean started, int year, int month, int date,
                 String officeCode, String counterName, String scNo, String customerId, String interval) {
        this.alarmId = alarmId;
        this.hour = hour;
        this.minute = minute;
        this.created = created;
        this.started = started;
        this.year = year;
        this.month = month;
        this.date = date;
        this.officeCode = officeCode;
        this.counterName = counterName;
        this.scNo = scNo;
        this.customerId = customerId;
        this.interval = interval;
    }

    public void schedule(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alertIntent = new Intent(context, AlarmBroadcastReceiver.class);
        alertIntent.putExtra("SERVICE_TYPE", "NEA");
        alertIntent.putExtra(AlarmBroadcastReceiver.OFFICE_CODE, officeCode);
        alertIntent.putExtra(AlarmBroadcastReceiver.COUNTER_NAME, counterName);
        alertIntent.putExtra(AlarmBroadcastReceiver.SCNO, scNo);
        alertIntent.putExtra(AlarmBroadcastReceiver.CUSTOMER_ID, customerId);
        alertIntent.putExtra("alarmId", alarmId);
        alertIntent.putExtra("interval", interval);
        PendingIntent pi = PendingIntent.getBroadcast(context, alarmId, alertIntent, PendingIntent.FLAG_IMMUTABLE);

        Calendar calendar = Calendar.getInstance();
        // Starting from now and then setting every field down to the millisecond leaves nothing of
        // the current time in the trigger. Month is shifted because Calendar months start at 0, so
        // stored month 3 becomes Calendar.MARCH.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Month and date print unpadded, while hour and minute are padded: month 3, date 5, hour 9
        // and minute 5 read as year-3-5 at 09:05.
        new CustomToastNew(context).showSuccessToast(String.format("%s scheduled for %s at %02d:%02d",
                "NEA payment", year + "-" + month + "-" + date, hour, minute));

        // Repeats use fixed day counts, not calendar months. Monthly is 30 × 86,400,000 =
        // 2,592,000,000 ms, so a series does not stay on the same day of the month.
        long day = AlarmManager.INTERVAL_DAY;
        // interval must be non-null, since equals is called on it. A trigger time already in the
        // past makes setExact fire at once. An interval not listed here arms nothing, yet started
        // still becomes true below.
        if (interval.equals("One Time")) {
            manager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pi);
        } else if (interval.equals("Monthly")) {
            manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), day * 30, pi);
        } else if (interval.equals("Quarterly")) {
            manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), day * 90, pi);
        } else if (interval.equals("Half-yearly")) {
            manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), day * 180, pi);
        } else if (interval.equals("Yearly")) {
            manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), day * 365, pi);
        }
        started = true;
    }

    public void cancelAlarm(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alertIntent = new Intent(context, AlarmBroadcastReceiver.class);
        // Only the receiver class and alarmId are set, which is enough because PendingIntent
        // matching ignores extras. When nothing is pending for that code, cancel removes nothing.
        manager.cancel(PendingIntent.getBroadcast(context, alarmId, alertIntent, PendingIntent.FLAG_IMMUTABLE));
        // As in schedule, only this object's field changes. The stored row keeps its old started
        // value until the object is passed to AlarmDao.update.
        started = false;
        new CustomToastNew(context).showSuccessToast(String.format("Scheduled payment cancelled for "
                + year + "-" + month + "-" + date + " at %02d:%02d", hour, minute));
    }

    public int getAlarmId() {
        return alarmId;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDate() {
        return date;
    }

    public boolean isStarted() {
        return started;
    }

    public long getCreated() {
        return created;
    }

    public String getOfficeCode() {
        return officeCode;
    }

    public String getCounterName() {
        return counterName;
    }

    public String getScNo() {
        return scNo;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getInterval() {
        return interval;
    }
}
