/*
 * Turns each broadcast it receives into a service start. A boot-completed broadcast starts
 * RescheduleAlarmsService. Any other broadcast is taken as a fired alarm, and its extras are
 * copied into an intent for AlarmService. The SERVICE_TYPE extra chooses which keys are copied,
 * one group for each of four types, and alarmId and interval are added for all of them. On Android
 * O and later, both paths start their service in the foreground.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

public class AlarmBroadcastReceiver extends BroadcastReceiver {
    /**
     * Each key constant holds its own name, so the NEA branch reads and writes the same key
     * strings.
     */
    public static final String OFFICE_CODE = "OFFICE_CODE";
    public static final String COUNTER_NAME = "COUNTER_NAME";
    public static final String SCNO = "SCNO";
    public static final String CUSTOMER_ID = "CUSTOMER_ID";
    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the boot action is checked; every other action, or no action at all, falls through
        // to the alarm path.
        if(Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())){
            Toast.makeText(context, String.format("Alarm Reboot"), Toast.LENGTH_SHORT).show();
            //Re schedule alarms
            startRescheduleAlarmsService(context);
        }else {
            Toast.makeText(context, String.format("Alarm Received"), Toast.LENGTH_SHORT).show();
            startAlarmService(context, intent);
        }
    }

    private void startAlarmService(Context context, Intent intent) {

        Intent intentService = new Intent(context, AlarmService.class);
        // Every alarm broadcast must carry SERVICE_TYPE, since equals is called on it directly. A
        // type other than the four below reaches AlarmService with only alarmId and interval.
        if (intent.getStringExtra("SERVICE_TYPE").equals("TOP_UP")) {

            intentService.putExtra("SERVICE_TYPE","TOP_UP");
            intentService.putExtra("MOBILE_NUMBER", intent.getStringExtra("MOBILE_NUMBER"));
            intentService.putExtra("AMOUNT", intent.getStringExtra("AMOUNT"));
            intentService.putExtra("TOP_UP_SERVICE_TYPE", intent.getStringExtra("TOP_UP_SERVICE_TYPE"));
            intentService.putExtra("PIN", intent.getStringExtra("PIN"));
            intentService.putExtra("ACCESS_CODE", intent.getStringExtra("ACCESS_CODE"));
        }else if (intent.getStringExtra("SERVICE_TYPE").equals("NEA")){

            intentService.putExtra("SERVICE_TYPE","NEA");
            intentService.putExtra("OFFICE_CODE", intent.getStringExtra(OFFICE_CODE));
            intentService.putExtra("COUNTER_NAME", intent.getStringExtra(COUNTER_NAME));
            intentService.putExtra("SCNO", intent.getStringExtra(SCNO));
            intentService.putExtra("CUSTOMER_ID", intent.getStringExtra(CUSTOMER_ID));
        }else if (intent.getStringExtra("SERVICE_TYPE").equals("KHANEPANI")){

            intentService.putExtra("SERVICE_TYPE","KHANEPANI");
            intentService.putExtra("COUNTER_NAME", intent.getStringExtra("COUNTER_NAME"));
            intentService.putExtra("COUNTER_ID", intent.getStringExtra("COUNTER_ID"));
            intentService.putExtra("CUSTOMER_CODE", intent.getStringExtra("CUSTOMER_CODE"));
            // MONTH_ID is an int extra, so it is read through the Bundle, which gives 0 when the
            // key is absent.
            intentService.putExtra("MONTH_ID", intent.getExtras().getInt("MONTH_ID"));
            intentService.putExtra("PROVIDER", intent.getStringExtra("PROVIDER"));
        }else if (intent.getStringExtra("SERVICE_TYPE").equals("INSURANCE")){

            intentService.putExtra("SERVICE_TYPE","INSURANCE");
            intentService.putExtra("INSURANCE_CODE", intent.getStringExtra("INSURANCE_CODE"));
            intentService.putExtra("INSURANCE_NAME", intent.getStringExtra("INSURANCE_NAME"));
            intentService.putExtra("DATE_OF_BIRTH", intent.getStringExtra("DATE_OF_BIRTH"));
            intentService.putExtra("POLICY_NUMBER", intent.getStringExtra("POLICY_NUMBER"));

        }
        // These two go to every type. alarmId is read as an int (0 when absent) and interval as a
        // string, matching how AlarmService reads them back.
        intentService.putExtra("alarmId", intent.getExtras().getInt("alarmId"));
        intentService.putExtra("interval", intent.getStringExtra("interval"));

        // From Android O, a service started from the background must be started with
        // startForegroundService and must then call startForeground itself, which AlarmService
        // does after building its notification.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.startForegroundService(intentService);
        }else{
            context.startService(intentService);
        }
    }

    //Create a service start method to reschedule all the
    // started alarms upon reboot
    private void startRescheduleAlarmsService(Context context) {
        // Carries no extras; RescheduleAlarmsService reads the stored alarms itself.
        Intent intentService = new Intent(context,RescheduleAlarmsService.class);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            context.startForegroundService(intentService);
        }else{
            context.startService(intentService);
        }
    }
}
