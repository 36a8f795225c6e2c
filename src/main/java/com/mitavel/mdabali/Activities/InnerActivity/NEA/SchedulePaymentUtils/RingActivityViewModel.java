/*
 * Deletes a fired one-time alarm from its table by alarmId, through an AlarmRepository built from
 * the application. There is one delete method per alarm kind, so a caller must use the one that
 * matches the table the alarm was stored in.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data.AlarmRepository;

/**
 * Removes a one-time alarm once its ring screen has opened.
 */
public class RingActivityViewModel extends AndroidViewModel {

    private AlarmRepository alarmRepository;

    public RingActivityViewModel(@NonNull Application application) {
        super(application);
        alarmRepository = new AlarmRepository(application);
    }

    public void deleteSingle(int alarmId) {
        alarmRepository.deleteSingle(alarmId);
    }

    public void deleteSingleTopUp(int alarmId) {
        alarmRepository.deleteSingleTopUp(alarmId);
    }

    public void deleteSingleKhanepani(int alarmId) {
        alarmRepository.deleteSingleKhanepani(alarmId);
    }

    public void deleteSingleInsurance(int alarmId) {
        alarmRepository.deleteSingleInsurance(alarmId);
    }
}
