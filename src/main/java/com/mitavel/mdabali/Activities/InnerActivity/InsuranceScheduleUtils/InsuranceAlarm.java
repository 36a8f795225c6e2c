/*
 * Holds one scheduled insurance payment and registers or cancels a system alarm that delivers its
 * details to AlarmBroadcastReceiver. schedule packs the policy data and interval into the
 * broadcast Intent, builds the trigger time from the stored year, month, day, hour and minute, and
 * chooses a one-shot or repeating alarm from the interval text. cancelAlarm rebuilds a matching
 * PendingIntent from the same receiver and alarmId to remove it. started records whether this
 * object last scheduled or cancelled, and both methods show a toast describing the action.
 */
package com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmBroadcastReceiver;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.util.Calendar;

public class InsuranceAlarm {

    /**
     * Used as the PendingIntent request code, so it must be unique per alarm; two alarms with the
     * same id replace each other.
     */
    private int alarmId;
    private int hour;
    private int minute;
    private boolean started;
    private long created;
    private int year;
    /**
     * One-based month, as typed by a user; schedule converts it for Calendar.
     */
    private int month;
    private int date;

    //data for payment service
    private String insurance_code;
    private String insurance_name;
    private String date_of_birth;
    private String policy_number;
    /**
     * Compared exactly against "One Time", "Monthly" and "Yearly" in schedule; must not be null
     * there.
     */
    private String interval;

    public InsuranceAlarm(int alarmId, int hour, int minute, long created, boolean started,int year,int month,int date, String insurance_code, String insurance_name, String date_of_birth, String policy_number,String interval) {
        this.alarmId = alarmId;
        this.hour = hour;
        this.minute = minute;
        this.started = started;
        this.created = created;
        this.year=year;
        this.month=month;
        this.date=date;
        this.insurance_code=insurance_code;
        this.insurance_name=insurance_name;
        this.date_of_birth=date_of_birth;
        this.policy_number=policy_number;
        this.interval=interval;
    }

    public void schedule(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        intent.putExtra("SERVICE_TYPE", "INSURANCE");
        intent.putExtra("INSURANCE_CODE",insurance_code);
        intent.putExtra("INSURANCE_NAME",insurance_name);
        intent.putExtra("DATE_OF_BIRTH",date_of_birth);
        intent.putExtra("POLICY_NUMBER",policy_number);
        intent.putExtra("alarmId",alarmId);
        intent.putExtra("interval",interval);
        // Request code alarmId ties this PendingIntent to the one cancelAlarm builds; Intent
        // matching ignores extras, so the bare Intent there still finds this one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();
        // Starts from the current time and then overrides every field down to milliseconds, so
        // nothing from "now" leaks into the trigger time.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR,year);
        // Calendar months count from zero, so a stored month of 3 becomes Calendar.MONTH 2, which
        // is March.
        calendar.set(Calendar.MONTH,month-1);
        calendar.set(Calendar.DATE,date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // Zeroing seconds and milliseconds makes the alarm fire exactly on the chosen minute.
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String message = null;
        try {
            // Month and day are joined without padding, so month 3 and day 5 show as "-3-5", while
            // the time is padded, e.g. 9 and 5 give "09:05".
            message = String.format("%s scheduled for %s at %02d:%02d",
                    "Insurance payment", year+"-"+month+"-"+date, hour, minute);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new CustomToastNew(context).showSuccessToast(message);
        if(interval.equals("One Time")){
            // A single exact wakeup at the trigger time.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }else if(interval.equals("Monthly")){
            // 2592000000 ms is 30 × 86,400,000, so "Monthly" repeats every 30 days rather than on
            // the same calendar day.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    2592000000l, pendingIntent);

        }else if(interval.equals("Yearly")){
            // 31536000000 ms is 365 × 86,400,000, so "Yearly" repeats every 365 days.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    31536000000l, pendingIntent);
        }
        started = true;
    }

    public void cancelAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        // Must match schedule's receiver class and request code for cancel to find the alarm;
        // FLAG_IMMUTABLE is kept consistent with schedule.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, alarmId, intent, PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
        started = false;
        // The date part is concatenated into the format string, leaving only hour and minute as
        // padded arguments.
        String message = String.format("Scheduled payment cancelled for "+year+"-"+month+"-"+date+" at %02d:%02d", hour, minute);
        new CustomToastNew(context).showSuccessToast(message);
        Log.i("cancel", message);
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
        // Expects the same one-based month that schedule converts.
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

    public String getInsurance_code() {
        return insurance_code;
    }

    public void setInsurance_code(String insurance_code) {
        this.insurance_code = insurance_code;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public void setDate_of_birth(String date_of_birth) {
        this.date_of_birth = date_of_birth;
    }

    public String getPolicy_number() {
        return policy_number;
    }

    public void setPolicy_number(String policy_number) {
        this.policy_number = policy_number;
    }

    public String getInsurance_name() {
        return insurance_name;
    }

    public void setInsurance_name(String insurance_name) {
        this.insurance_name = insurance_name;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }
}
