/*
 * Gives the alarm-creation screens one entry point for saving an alarm of any of the four kinds:
 * NEA, top-up, Khanepani and insurance. Each insert method hands the entity straight to an
 * AlarmRepository built from the application, so the view model can outlive configuration changes
 * without holding an activity.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils.InsuranceAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils.KhanepaniAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.Alarm;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.AlarmRepository;
import com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils.TopUpAlarm;

/**
 * Stores the alarms that the schedule screens create.
 */
public class CreateAlarmViewModel extends AndroidViewModel {

    private AlarmRepository alarmRepository;

    public CreateAlarmViewModel(@NonNull Application application) {
        super(application);
        // The application, not an activity, backs the repository, which matches the lifetime of an
        // AndroidViewModel.
        alarmRepository = new AlarmRepository(application);
    }

    public void insert(Alarm alarm) {
        alarmRepository.insert(alarm);
    }

    public void insertTopUp(TopUpAlarm alarm) {
        alarmRepository.insertTopUp(alarm);
    }

    public void insertKhanepani(KhanepaniAlarm alarm) {
        alarmRepository.insertKhanepani(alarm);
    }

    public void insertInsurance(InsuranceAlarm alarm) {
        alarmRepository.insertInsurance(alarm);
    }
}
