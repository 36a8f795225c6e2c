/*
 * Gives callers one place to read and change four kinds of scheduled-payment alarms held in a
 * single database. The constructor gets the database and its DAO, then asks the DAO once for a
 * LiveData list of each kind, and the getters return those same instances. Each insert, update and
 * delete wraps one DAO call in a task on the database's shared write executor, so the method
 * returns at once, before the write has finished.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils.InsuranceAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils.KhanepaniAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils.TopUpAlarm;

import java.util.List;

public class AlarmRepository {

    private AlarmDao alarmDao;
    private LiveData<List<Alarm>> alarmsLiveData;
    private LiveData<List<TopUpAlarm>> topUpAlarmsLiveData;
    private LiveData<List<KhanepaniAlarm>> khanepaniAlarmsLiveData;
    private LiveData<List<InsuranceAlarm>> insuranceAlarmsLiveData;

    /**
     * All four LiveData lists are requested here, once, so later getter calls never start new
     * queries.
     */
    public AlarmRepository(Application application) {
        AlarmDatabase db = AlarmDatabase.getDatabase(application);
        alarmDao = db.alarmDao();
        alarmsLiveData = alarmDao.getAlarms();
        topUpAlarmsLiveData = alarmDao.getTopUpAlarms();
        khanepaniAlarmsLiveData = alarmDao.getKhanepaniAlarms();
        insuranceAlarmsLiveData = alarmDao.getInsuranceAlarms();

    }

    public void insert(Alarm alarm) {
        // The write runs on the executor rather than the caller's thread, so a read made right
        // after insert may not see the row yet; the LiveData lists report it once the write lands.
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.insert(alarm);
        });
    }

    public void insertTopUp(TopUpAlarm alarm) {
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.insertTopUp(alarm);
        });
    }

    public void insertKhanepani(KhanepaniAlarm alarm) {
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.insertKhanepani(alarm);
        });
    }

    public void insertInsurance(InsuranceAlarm alarm) {
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.insertInsurance(alarm);
        });
    }

    public void update(Alarm alarm) {
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.update(alarm);
        });
    }

    public void updateTopUp(TopUpAlarm alarm) {
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.updateTopUp(alarm);
        });
    }

    public void updateKhanepani(KhanepaniAlarm alarm) {
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.updateKhanepani(alarm);
        });
    }
    public void updateInsurance(InsuranceAlarm alarm) {
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.updateInsurance(alarm);
        });
    }

    /**
     * Deletes by primary key alone, so the caller needs only the id, not the whole object; the
     * three typed variants below do the same for their own alarm kind.
     */
    public void deleteSingle(int id) {
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.deleteSingle(id);
        });
    }

    public void deleteSingleTopUp(int id) {
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.deleteSingleTopUp(id);
        });
    }

    public void deleteSingleKhanepani(int id) {
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.deleteSingleKhanepani(id);
        });
    }

    public void deleteSingleInsurance(int id) {
        AlarmDatabase.databaseWriteExecutor.execute(() -> {
            alarmDao.deleteSingleInsurance(id);
        });
    }

    /**
     * Every call returns the LiveData made in the constructor, so several observers share one
     * source.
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

}
