/*
 * Runs while a scheduled payment alarm is ringing. It loops an alarm sound and a vibration
 * pattern, and shows a foreground notification that opens the ring screen for the alarm's type.
 * onCreate prepares the player and vibrator once per service instance. onStartCommand picks the
 * activity and title from SERVICE_TYPE, copies that type's extras plus alarmId and interval into
 * the activity intent, and starts sound and vibration. onDestroy stops both, so the alarm keeps
 * ringing until the service is stopped.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Vibrator;

import androidx.core.app.NotificationCompat;

import com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils.InsuranceRingActivity;
import com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils.KhanepaniRingActivity;
import com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils.TopUpRingActivity;
import com.mitavel.mdabali.R;

public class AlarmService extends Service {

    /**
     * Created once in onCreate and set to loop, so repeated starts reuse one player and playback
     * runs until onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private Vibrator vibrator;

    @Override
    public void onCreate() {
        super.onCreate();
        mediaPlayer = MediaPlayer.create(this,R.raw.alarm);
        mediaPlayer.setLooping(true);
        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
    }

    @Override
    public IBinder onBind(Intent intent) {
       return null;
    }

    //Firing up the activity, showing the user the notification and playing the ringtone
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        Intent myIntent = null;
        String title = "";
        // SERVICE_TYPE decides both the target activity and the notification title; each type
        // copies the extras AlarmBroadcastReceiver put in for it.
        if (intent.getStringExtra("SERVICE_TYPE").equals("TOP_UP")) {
         myIntent = new Intent(this, TopUpRingActivity.class)
                    .putExtra("MOBILE_NUMBER", intent.getStringExtra("MOBILE_NUMBER"))
                    .putExtra("AMOUNT", intent.getStringExtra("AMOUNT"))
                    .putExtra("TOP_UP_SERVICE_TYPE", intent.getStringExtra("TOP_UP_SERVICE_TYPE"))
                    .putExtra("PIN", intent.getStringExtra("PIN"))
                    .putExtra("ACCESS_CODE", intent.getStringExtra("ACCESS_CODE"))
                    .putExtra("interval",intent.getStringExtra("interval"))
                    .putExtra("alarmId",intent.getExtras().getInt("alarmId"));
         title = "TopUp Reminder";
        }else if (intent.getStringExtra("SERVICE_TYPE").equals("NEA")){

            myIntent = new Intent(this, RingActivity.class)
                    .putExtra("OFFICE_CODE",intent.getStringExtra("OFFICE_CODE"))
                    .putExtra("COUNTER_NAME", intent.getStringExtra("COUNTER_NAME"))
                    .putExtra("SCNO", intent.getStringExtra("SCNO"))
                    .putExtra("alarmId",intent.getExtras().getInt("alarmId"))
                    .putExtra("interval",intent.getStringExtra("interval"))
                    .putExtra("CUSTOMER_ID", intent.getStringExtra("CUSTOMER_ID"));
            title = "NEA Payment Reminder";
        }else if (intent.getStringExtra("SERVICE_TYPE").equals("KHANEPANI")) {
            myIntent = new Intent(this, KhanepaniRingActivity.class)
                    .putExtra("COUNTER_NAME", intent.getStringExtra("COUNTER_NAME"))
                    .putExtra("COUNTER_ID", intent.getStringExtra("COUNTER_ID"))
                    .putExtra("CUSTOMER_CODE", intent.getStringExtra("CUSTOMER_CODE"))
                    .putExtra("MONTH_ID", intent.getExtras().getInt("MONTH_ID"))
                    .putExtra("PROVIDER", intent.getStringExtra("PROVIDER"))
                    .putExtra("interval", intent.getStringExtra("interval"))
                    .putExtra("alarmId", intent.getExtras().getInt("alarmId"));
                    title = "Khanepani Payment Reminder";
          } else if (intent.getStringExtra("SERVICE_TYPE").equals("INSURANCE")) {
                myIntent = new Intent(this, InsuranceRingActivity.class)
                        .putExtra("INSURANCE_CODE", intent.getStringExtra("INSURANCE_CODE"))
                        .putExtra("INSURANCE_NAME", intent.getStringExtra("INSURANCE_NAME"))
                        .putExtra("DATE_OF_BIRTH", intent.getStringExtra("DATE_OF_BIRTH"))
                        .putExtra("POLICY_NUMBER", intent.getStringExtra("POLICY_NUMBER"))
                        .putExtra("interval", intent.getStringExtra("interval"))
                        .putExtra("alarmId", intent.getExtras().getInt("alarmId"));
                title = "Insurance Payment Reminder";
          }
        // SINGLE_TOP reuses the ring activity when it is already on top and delivers this intent
        // to it; CLEAR_TOP removes any activities above an existing instance.
        myIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Uses request code 0 with FLAG_UPDATE_CURRENT. Extras are not part of PendingIntent
        // matching, so a later alarm for the same activity class updates the extras of the
        // existing PendingIntent instead of adding a new one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,0,myIntent,PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

      // Posts on the ALARM_SERVICE_CHANNEL channel id; tapping the notification opens the ring
      // activity through the pending intent.
      Notification notification = new NotificationCompat.Builder(this, "ALARM_SERVICE_CHANNEL")
                .setContentTitle(title)
                .setContentText("Confirm your scheduled payment")
                .setSmallIcon(R.drawable.ic_alarm_black_24dp)
                .setContentIntent(pendingIntent)
                .build();
        // The player loops from onCreate. The vibration pattern below waits 0 ms, vibrates 100 ms,
        // pauses 1000 ms, then repeats from index 0, so each cycle lasts 1.1 s.
        mediaPlayer.start();

        // Repeating vibration pattern until the service is destroyed
        vibrator.vibrate(new long[]{0,100,1000},0);

        // Notification id 1 is fixed, so a later start replaces the shown notification; this call
        // meets the requirement of a start made with startForegroundService.
        startForeground(1, notification);
        // Restarted after the system stops it, the service gets its alarm's intent again, never a
        // null one.
        return START_REDELIVER_INTENT;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sound and vibration are ended here, so stopping the service is what silences the alarm.
        mediaPlayer.stop();
        vibrator.cancel();
    }

}
