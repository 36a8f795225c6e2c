/*
 * After a reboot, reads the four stored alarm lists through AlarmRepository and schedules every
 * alarm marked as started again. Each list is observed with this service as lifecycle owner. When
 * a list arrives, its started alarms are scheduled and its bit is set in listsDone. Once all four
 * bits are set, the service stops itself, which also removes the observers.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.LifecycleService;
import androidx.lifecycle.Observer;

import com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils.InsuranceAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils.KhanepaniAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.Alarm;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.AlarmRepository;
import com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils.TopUpAlarm;

import java.util.List;

public class RescheduleAlarmsService extends LifecycleService {

    /** One bit for each alarm list rescheduled; the service stops itself once all four are done. */
    private int listsDone;

    private void listDone(int bit) {
        listsDone |= bit;
        // 15 is 1|2|4|8. Setting a bit is idempotent, so a list that emits again neither counts
        // twice nor stops the service early.
        if (listsDone == 15) {
            stopSelf();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }




    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The super call lets LifecycleService move its lifecycle to started, so the observers
        // below become active and receive data.
        super.onStartCommand(intent, flags, startId);

        final AlarmRepository repository = new AlarmRepository(getApplication());

        // LiveData calls onChanged again on each new value while the service runs, so started
        // alarms in a changed list are scheduled again.
        repository.getAlarmsLiveData().observe(this, new Observer<List<Alarm>>() {
            @Override
            public void onChanged(List<Alarm> alarms) {
                for (Alarm alarm: alarms){

                    //Only reschedule the STARTED alarms
                    if(alarm.isStarted()){
                        alarm.schedule(getApplicationContext());
                    }
                }
                listDone(1);
            }
        });
        repository.getTopUpAlarmsLiveData().observe(this, new Observer<List<TopUpAlarm>>() {
            @Override
            public void onChanged(List<TopUpAlarm> topUpAlarms) {
                for (TopUpAlarm alarm: topUpAlarms){


                    if(alarm.isStarted()){
                        alarm.schedule(getApplicationContext());
                    }
                }
                listDone(2);
            }
        });
        repository.getKhanepaniAlarmsLiveData().observe(this, khanepaniAlarms -> {
            for (KhanepaniAlarm alarm : khanepaniAlarms) {
                if (alarm.isStarted()) {
                    alarm.schedule(getApplicationContext());
                }
            }
            listDone(4);
        });
        repository.getInsuranceAlarmsLiveData().observe(this, insuranceAlarms -> {
            for (InsuranceAlarm alarm : insuranceAlarms) {
                if (alarm.isStarted()) {
                    alarm.schedule(getApplicationContext());
                }
            }
            listDone(8);
        });

        // If the system kills the service, it is recreated with a null intent. The intent is never
        // read here, and the new instance starts with listsDone at 0.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        super.onBind(intent);
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
