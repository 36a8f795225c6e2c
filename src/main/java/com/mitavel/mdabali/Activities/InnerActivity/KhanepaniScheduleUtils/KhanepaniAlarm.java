/*
 * Holds one scheduled Khanepani payment reminder and registers it with AlarmManager or removes it.
 * schedule builds a broadcast intent to AlarmBroadcastReceiver that carries the counter, customer
 * and provider details. It turns the stored year, month, date, hour and minute into a wall-clock
 * time and picks one-shot or repeating delivery from the interval text. cancelAlarm rebuilds a
 * PendingIntent with the same alarmId so AlarmManager can match it and drop it. Both methods show
 * a toast and set the started flag, which the list row reads through isStarted.
 */
package com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmBroadcastReceiver;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.util.Calendar;

public class KhanepaniAlarm {
    /**
     * Serves as the PendingIntent request code, so each scheduled payment needs its own value; two
     * alarms with the same id share one PendingIntent.
     */
    private int alarmId;
    private int hour;
    private int minute;
    private int year;
    /**
     * Stored 1-based (1 for January); schedule subtracts one because Calendar months start at 0.
     */
    private int month;
    private int date;
    /**
     * Records only what this object last did; it is never read back from AlarmManager.
     */
    private boolean started;
    private long created;
    private String counter_name;
    private String counter_id;
    private String customer_code;
    private int month_id;
    private String provider;
    /**
     * Must equal one of the exact strings that schedule compares against; with any other value
     * schedule registers nothing.
     */
    private String interval;

    public KhanepaniAlarm(int alarmId, int hour, int minute, long created,boolean started, int year, int month, int date,
                          String counter_name, String counter_id, String customer_code, int month_id, String provider,String interval) {
        this.alarmId = alarmId;
        this.hour = hour;
        this.minute = minute;
        this.started = started;
        this.created = created;
        this.year = year;
        this.month = month;
        this.date = date;
        this.counter_name = counter_name;
        this.counter_id = counter_id;
        this.customer_code = customer_code;
        this.month_id = month_id;
        this.provider = provider;
        this.interval = interval;
    }

    public void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        // KhanepaniRingActivity reads these same extra keys, so renaming a key here means changing
        // it there too.
        intent.putExtra("SERVICE_TYPE", "KHANEPANI");
        intent.putExtra("COUNTER_NAME",counter_name);
        intent.putExtra("COUNTER_ID",counter_id);
        intent.putExtra("CUSTOMER_CODE", customer_code);
        intent.putExtra("MONTH_ID", month_id);
        intent.putExtra("PROVIDER",provider);
        intent.putExtra("alarmId",alarmId);
        intent.putExtra("interval", interval);
        // PendingIntents are matched by request code and intent filter, not by extras, so alarmId
        // alone tells alarms apart. An existing match is reused with its old extras.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_IMMUTABLE);

        // Starts from the current instant and then overwrites every field from year down to
        // millisecond, so only the default time zone carries over from now.
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(System.currentTimeMillis());
        time.set(Calendar.YEAR, year);
        // Example: a stored month of 3 becomes Calendar.MONTH 2, which is March.
        time.set(Calendar.MONTH, month - 1);
        time.set(Calendar.DAY_OF_MONTH, date);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        String toastText = null;
        try {
            // With hour 7 and minute 5 the time reads 07:05; the date part is plain concatenation,
            // so month 3 and date 9 show unpadded as -3-9.
            toastText = String.format("%s scheduled for %s at %02d:%02d", "Khanepani payment", year + "-" + month + "-" + date, hour, minute);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The success toast appears before any alarm is registered, and also when the interval
        // matches none of the branches below.
        new CustomToastNew(context).showSuccessToast(toastText);

        // interval.equals throws if interval is null.
        if(interval.equals("One Time")){
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), pendingIntent);
        }else if(interval.equals("Monthly")){
            // Repeats every fixed 30 days: INTERVAL_DAY*30 is 2,592,000,000 ms, so later firings
            // drift off the first day of the month. If the first trigger time is already past,
            // AlarmManager fires the alarm right away.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY*30, pendingIntent);
        }else if(interval.equals("Quarterly")){
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY*90, pendingIntent);
        }else if(interval.equals("Half-yearly")){
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY*180, pendingIntent);
        }else if(interval.equals("Yearly")){
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, time.getTimeInMillis(), AlarmManager.INTERVAL_DAY*365, pendingIntent);
        }

        // Set to true even when no branch matched and no alarm was registered.
        started = true;
    }

    public void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        // An intent that names only the target class still matches the scheduled one, because
        // matching ignores extras; only alarmId and the receiver class have to agree.
        PendingIntent alarmIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(alarmIntent);
        started = false;
        // The date is concatenated into the format string itself; only hour and minute go through
        // %02d.
        String toastText = String.format("Scheduled payment cancelled for " + year + "-"+ month + "-" + date + " at %02d:%02d", hour, minute);
        new CustomToastNew(context).showSuccessToast(toastText);
        Log.i("cancel", toastText);
    }

    public int getAlarmId() {
        return alarmId;
    }

    public void setAlarmId(int alarmId) {
        this.alarmId = alarmId;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public boolean isStarted() {
        return started;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public String getCounter_name() {
        return counter_name;
    }

    public void setCounter_name(String counter_name) {
        this.counter_name = counter_name;
    }

    public String getCounter_id() {
        return counter_id;
    }

    public void setCounter_id(String counter_id) {
        this.counter_id = counter_id;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public void setCustomer_code(String customer_code) {
        this.customer_code = customer_code;
    }

    public int getMonth_id() {
        return month_id;
    }

    public void setMonth_id(int month_id) {
        this.month_id = month_id;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }
}
