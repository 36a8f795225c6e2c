/*
 * Each alarm table gets an insert, an update, a delete by id and a list read. Reads return
 * LiveData sorted oldest first by created, which Room refreshes whenever the underlying table
 * changes.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils.InsuranceAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils.KhanepaniAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils.TopUpAlarm;

import java.util.List;

/**
 * The four alarm tables (NEA, top-up, Khanepani, insurance); AlarmDao_Impl runs them.
 */
@Dao
public interface AlarmDao {
    /**
     * Under Room's default ABORT conflict strategy, inserting an alarmId that is already stored
     * throws a constraint exception instead of replacing the row.
     */
    @Insert
    void insert(Alarm alarm);

    @Insert
    void insertTopUp(TopUpAlarm alarm);

    @Insert
    void insertKhanepani(KhanepaniAlarm alarm);

    @Insert
    void insertInsurance(InsuranceAlarm alarm);

    /**
     * Updates match rows by the primary key alarmId; an entity whose id is not stored changes
     * nothing.
     */
    @Update
    void update(Alarm alarm);

    @Update
    void updateTopUp(TopUpAlarm alarm);

    @Update
    void updateKhanepani(KhanepaniAlarm alarm);

    @Update
    void updateInsurance(InsuranceAlarm alarm);

    /**
     * Deleting an id that is not present removes no row and raises no error.
     */
    @Query("DELETE FROM alarm_table WHERE alarmId = :alarmId")
    void deleteSingle(int alarmId);

    @Query("DELETE FROM top_up_alarm_table WHERE alarmId = :alarmId")
    void deleteSingleTopUp(int alarmId);

    @Query("DELETE FROM khanepani_alarm_table WHERE alarmId = :alarmId")
    void deleteSingleKhanepani(int alarmId);

    @Query("DELETE FROM insurance_alarm_table WHERE alarmId = :alarmId")
    void deleteSingleInsurance(int alarmId);

    @Query("SELECT * FROM alarm_table ORDER BY created ASC")
    LiveData<List<Alarm>> getAlarms();

    @Query("SELECT * FROM top_up_alarm_table ORDER BY created ASC")
    LiveData<List<TopUpAlarm>> getTopUpAlarms();

    @Query("SELECT * FROM khanepani_alarm_table ORDER BY created ASC")
    LiveData<List<KhanepaniAlarm>> getKhanepaniAlarms();

    @Query("SELECT * FROM insurance_alarm_table ORDER BY created ASC")
    LiveData<List<InsuranceAlarm>> getInsuranceAlarms();
}
