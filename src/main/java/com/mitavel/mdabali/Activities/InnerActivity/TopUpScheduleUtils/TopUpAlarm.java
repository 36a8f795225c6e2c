/*
 * Holds one scheduled top-up as a Room row in table alarm_topUp and registers or removes it with
 * the system AlarmManager. schedule packs the payment details into a broadcast for
 * AlarmBroadcastReceiver, keyed by alarmId. It builds the trigger time from the stored year,
 * month, day, hour and minute, and picks a one-shot or repeating alarm from the interval text.
 * cancelAlarm removes that broadcast again. Both methods change started only on this object, so
 * saving the new value is left to the caller.
 */
package com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.AlarmBroadcastReceiver;
import com.mitavel.mdabali.Utils.CustomToastNew;

import java.util.Calendar;

@Entity(tableName = "alarm_topUp")
public class TopUpAlarm {
    /**
     * alarmId is both the row key, supplied by the caller rather than generated, and the
     * PendingIntent request code, so two alarms with the same id replace each other's system
     * alarm.
     */
    @PrimaryKey
    private int alarmId;
    private int hour;
    private int minute;
    private int year;
    /**
     * month is 1-based, as shown to the user; schedule subtracts one before handing it to
     * Calendar.
     */
    private int month;
    private int date;
    private boolean started;
    private long created;
    private String mobileNumber;
    private String amount;
    private String service_type;
    private String pin;
    private String accessCode;
    /**
     * interval must be one of the exact strings schedule compares against; any other value sets no
     * system alarm, and null throws a NullPointerException there.
     */
    private String interval;


    public TopUpAlarm(int alarmId,int hour, int minute,long created,boolean started,int year,int month, int date,String mobileNumber, String amount, String service_type, String pin,String accessCode, String interval) {
        this.alarmId = alarmId;
        this.hour = hour;
        this.minute = minute;
        this.started = started;
        this.created=created;
        this.year= year;
        this.month= month;
        this.date= date;
        this.mobileNumber = mobileNumber;
        this.amount = amount;
        this.service_type = service_type;
        this.pin = pin;
        this.accessCode=accessCode;
        this.interval = interval;
    }

    /**
     * Schedule alarm
     */
    public void schedule(Context context) {
        AlarmManager manager = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent alertIntent = new Intent(context, AlarmBroadcastReceiver.class);
        alertIntent.putExtra("SERVICE_TYPE","TOP_UP");
        alertIntent.putExtra("MOBILE_NUMBER",mobileNumber);
        alertIntent.putExtra("AMOUNT",amount);
        alertIntent.putExtra("alarmId",alarmId);
        alertIntent.putExtra("TOP_UP_SERVICE_TYPE",service_type);
        alertIntent.putExtra("PIN",pin);
        alertIntent.putExtra("ACCESS_CODE",accessCode);
        alertIntent.putExtra("interval",interval);

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so rescheduling an alarm sends its new details; FLAG_IMMUTABLE stops the
        // receiving side from altering them.
        PendingIntent pi = PendingIntent.getBroadcast(context,alarmId,alertIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Calendar calendar = Calendar.getInstance();

        // Starting from now and then overwriting every field down to milliseconds leaves no stray
        // seconds, so the trigger lands exactly on the chosen minute.
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.YEAR,year);
        // Calendar months start at 0, so a stored month of 3 becomes index 2, which is March.
        calendar.set(Calendar.MONTH,month-1);
        calendar.set(Calendar.DAY_OF_MONTH,date);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        String text = null;
        try {

            // Month and day are printed unpadded while hour and minute are padded, so month 3, day
            // 5 at 9:05 shows as "-3-5 at 09:05".
            text = String.format("%s scheduled for %s at %02d:%02d", "TopUp",year+"-"+ month+"-" + date,hour, minute);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new CustomToastNew(context).showSuccessToast(text);


        // Repeat lengths are fixed day counts, not calendar months or years. Monthly is 30 ×
        // INTERVAL_DAY (2,592,000,000 ms), and Quarterly, Half-yearly and Yearly use 90, 180 and
        // 365 days.
        if (interval.equals("One Time")) {

            // setExact fires only once; the system does not repeat it.
            manager.setExact(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(),pi);
        } else if (interval.equals("Daily")) {

            manager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY,pi);
        } else if (interval.equals("Weekly")) {
            manager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 7,pi);
        } else if (interval.equals("Monthly")) {
            manager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 30,pi);
        } else if (interval.equals("Quarterly")) {
            manager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 90,pi);
        } else if (interval.equals("Half-yearly")) {
            manager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 180,pi);
        } else if (interval.equals("Yearly")) {
            manager.setRepeating(AlarmManager.RTC_WAKEUP,calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY * 365,pi);
        }


        // This runs even when no interval branch matched. The row is not updated here, so the
        // caller has to persist the new state.
        started=true;
    }

    /**
     * Cancel alarm
     */
    public void cancelAlarm(Context context) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent alertIntent = new Intent(context, AlarmBroadcastReceiver.class);
        // Intent matching ignores extras, so this bare intent with the same receiver class and
        // alarmId still finds the PendingIntent made in schedule.
        manager.cancel(PendingIntent.getBroadcast(context, alarmId, alertIntent, PendingIntent.FLAG_IMMUTABLE));
        started=false;
        // The date is joined into the format pattern itself, so only hour and minute go through
        // %02d.
        String scheduledDate = String.format("Scheduled payment cancelled for "+year+"-"+ month+"-" + date +" at %02d:%02d", hour, minute);
        new CustomToastNew(context).showSuccessToast(scheduledDate);
        Log.i("cancel",scheduledDate);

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

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getService_type() {
        return service_type;
    }

    public void setService_type(String service_type) {
        this.service_type = service_type;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }
}
