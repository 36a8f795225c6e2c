/*
 * Declares the Room schema of the four alarm entities at version 1 and lazily builds the database
 * file alarm_database on first request, handing back the same object after that.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils.InsuranceAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils.KhanepaniAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils.TopUpAlarm;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's alarm database: one instance per process, writes on databaseWriteExecutor.
 */
@Database(entities = {Alarm.class, TopUpAlarm.class, KhanepaniAlarm.class, InsuranceAlarm.class}, version = 1, exportSchema = false)
public abstract class AlarmDatabase extends RoomDatabase {

    public abstract AlarmDao alarmDao();

    // volatile makes an instance written inside the lock visible to threads that read it in the
    // unlocked first check.
    private static volatile AlarmDatabase INSTANCE;
    // Package-private, so only code in this package can queue work on these four threads.
    static final ExecutorService databaseWriteExecutor = Executors.newFixedThreadPool(4);

    public static AlarmDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (AlarmDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the database from holding a passed-in activity
                    // alive. The second null check stops two threads that both saw null from
                    // building two databases.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AlarmDatabase.class,
                            "alarm_database").build();
                }
            }
        }
        return INSTANCE;
    }
}
