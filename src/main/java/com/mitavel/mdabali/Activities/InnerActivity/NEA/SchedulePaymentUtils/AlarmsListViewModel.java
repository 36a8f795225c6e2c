/*
 * Holds the alarm lists for a screen and forwards edits to AlarmRepository. The four LiveData
 * lists (NEA, top-up, Khanepani and insurance alarms) are taken from the repository once in the
 * constructor. Every observer of this view model therefore shares the same instances across
 * configuration changes. Update methods hand the whole alarm to the repository, while delete
 * methods pass only its alarm id.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils.InsuranceAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils.KhanepaniAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.Alarm;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.AlarmRepository;
import com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils.TopUpAlarm;

import java.util.List;

public class AlarmsListViewModel extends AndroidViewModel {

    private AlarmRepository alarmRepository;
    private LiveData<List<Alarm>> alarmsLiveData;
    private LiveData<List<TopUpAlarm>> topUpAlarmsLiveData;
    private LiveData<List<KhanepaniAlarm>> khanepaniAlarmsLiveData;
    private LiveData<List<InsuranceAlarm>> insuranceAlarmsLiveData;

    public AlarmsListViewModel(@NonNull Application application) {
        super(application);

        // Built with the Application rather than an activity, matching the view model's own
        // lifetime.
        alarmRepository = new AlarmRepository(application);
        alarmsLiveData = alarmRepository.getAlarmsLiveData();
        topUpAlarmsLiveData = alarmRepository.getTopUpAlarmsLiveData();
        khanepaniAlarmsLiveData = alarmRepository.getKhanepaniAlarmsLiveData();
        insuranceAlarmsLiveData = alarmRepository.getInsuranceAlarmsLiveData();
    }
    public void update(Alarm alarm){
        alarmRepository.update(alarm);
    }

    /**
     * Each alarm type has its own update and delete pair, so a caller must pick the method that
     * matches the alarm's class.
     */
    public void updateTopUp(TopUpAlarm alarm){
        alarmRepository.updateTopUp(alarm);
    }

    public void updateKhanepani(KhanepaniAlarm alarm){
        alarmRepository.updateKhanepani(alarm);
    }

    public void updateInsurance(InsuranceAlarm alarm){
        alarmRepository.updateInsurance(alarm);
    }

    /**
     * Returns the instance fetched in the constructor on every call.
     */
    public LiveData<List<Alarm>> getAlarmsLiveData() {
        return alarmsLiveData;
    }
    public LiveData<List<TopUpAlarm>> getTopUpAlarmsLiveData() {
        return topUpAlarmsLiveData;
    }
    public LiveData<List<KhanepaniAlarm>> getKhanepaniAlarmsLiveData() {
        return khanepaniAlarmsLiveData;
    }

    public LiveData<List<InsuranceAlarm>> getInsuranceAlarmsLiveData() {
        return insuranceAlarmsLiveData;
    }

    /**
     * Deletion goes by alarm id alone, so only getAlarmId matters on the passed alarm.
     */
    public void deleteSingle(Alarm alarm){
        alarmRepository.deleteSingle(alarm.getAlarmId());
    }

    public void deleteSingleTopUp(TopUpAlarm alarm){
        alarmRepository.deleteSingleTopUp(alarm.getAlarmId());
    }

    public void deleteSingleKhanepani(KhanepaniAlarm alarm){
        alarmRepository.deleteSingleKhanepani(alarm.getAlarmId());
    }

    public void deleteSingleInsurance(InsuranceAlarm alarm){
        alarmRepository.deleteSingleInsurance(alarm.getAlarmId());
    }

}
