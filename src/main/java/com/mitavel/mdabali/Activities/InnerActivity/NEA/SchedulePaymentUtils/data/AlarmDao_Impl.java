/*
 * Stores four kinds of scheduled alarm records (Alarm, TopUpAlarm, KhanepaniAlarm and
 * InsuranceAlarm) in four separate SQLite tables through Room, implementing AlarmDao. The
 * constructor builds, for each table, one insert adapter, one update adapter and one delete-by-id
 * statement, all tied to the same RoomDatabase. Each write method runs its one statement inside
 * its own transaction, so a failure commits nothing. Each read method returns a LiveData list
 * ordered by creation time. Room re-runs that query after a write to the matching table commits,
 * so writes made here reach observers with no extra calls. Every table shares the columns alarmId,
 * hour, minute, year, month, date, started and created, then adds its own string columns;
 * khanepani_alarm_table also puts month_id between date and started.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.mitavel.mdabali.Activities.InnerActivity.InsuranceScheduleUtils.InsuranceAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.KhanepaniScheduleUtils.KhanepaniAlarm;
import com.mitavel.mdabali.Activities.InnerActivity.TopUpScheduleUtils.TopUpAlarm;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each write runs synchronously on the calling thread. The four getters defer their queries to
 * Room's background executor. Room's beginTransaction rejects the main thread unless the database
 * was built to allow main-thread queries. Apart from the adapters and statements set up in the
 * constructor, the class holds no mutable state.
 */
public final class AlarmDao_Impl implements AlarmDao {
  /**
   * Owns every statement below. Transactions, statement compilation and table invalidation
   * tracking all go through it.
   */
  private final RoomDatabase __db;

  /**
   * Each insert call on this adapter acquires its pooled statement, calls bind with the entity,
   * executes the insert and releases the statement.
   */
  private final EntityInsertionAdapter<Alarm> __insertionAdapterOfAlarm;

  /**
   * This field and the two below do the same job for top_up_alarm_table, khanepani_alarm_table and
   * insurance_alarm_table.
   */
  private final EntityInsertionAdapter<TopUpAlarm> __insertionAdapterOfTopUpAlarm;

  private final EntityInsertionAdapter<KhanepaniAlarm> __insertionAdapterOfKhanepaniAlarm;

  private final EntityInsertionAdapter<InsuranceAlarm> __insertionAdapterOfInsuranceAlarm;

  /**
   * Rewrites the row whose alarmId matches the entity's own alarmId. handle returns the number of
   * changed rows, but the update methods discard it.
   */
  private final EntityDeletionOrUpdateAdapter<Alarm> __updateAdapterOfAlarm;

  /**
   * This field and the two below do the same job for the other three tables.
   */
  private final EntityDeletionOrUpdateAdapter<TopUpAlarm> __updateAdapterOfTopUpAlarm;

  private final EntityDeletionOrUpdateAdapter<KhanepaniAlarm> __updateAdapterOfKhanepaniAlarm;

  private final EntityDeletionOrUpdateAdapter<InsuranceAlarm> __updateAdapterOfInsuranceAlarm;

  /**
   * Delete-by-id statements. acquire hands out a cached compiled statement when it is free, or a
   * new one when it is already in use, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteSingle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleTopUp;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleKhanepani;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSingleInsurance;

  /**
   * Only builds the adapters and statements. Room compiles their SQL lazily on first use, so
   * constructing this object does not touch any table.
   */
  public AlarmDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarm = new EntityInsertionAdapter<Alarm>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation such as an existing row with the same key aborts
        // the statement and throws. The caller's transaction then ends without committing. The
        // thirteen columns listed here must stay in the same order as the bind indexes below.
        return "INSERT OR ABORT INTO `alarm_table` (`alarmId`,`hour`,`minute`,`year`,`month`,`date`,`started`,`created`,`officeCode`,`counterName`,`scNo`,`customerId`,`interval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alarm value) {
        // Bind indexes are 1-based and follow the column list. alarmId is bound exactly as given,
        // and the SQL does not generate keys, so the caller must supply an id not already in the
        // table.
        stmt.bindLong(1, value.getAlarmId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDate());
        final int _tmp;
        // SQLite has no boolean type, so started is stored as 1 or 0. The getters turn any nonzero
        // value back into true.
        _tmp = value.isStarted() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // created is bound as a long, and it is the column the getters sort on.
        stmt.bindLong(8, value.getCreated());
        // bindString does not accept null, so each nullable string is bound as SQL NULL instead.
        // The readers get null back from getString for these columns.
        if (value.getOfficeCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOfficeCode());
        }
        if (value.getCounterName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCounterName());
        }
        if (value.getScNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScNo());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomerId());
        }
        if (value.getInterval() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInterval());
        }
      }
    };
    this.__insertionAdapterOfTopUpAlarm = new EntityInsertionAdapter<TopUpAlarm>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders: the eight shared columns, then six nullable strings ending in
        // interval. There is one more string than alarm_table has, so interval sits at index 14
        // here.
        return "INSERT OR ABORT INTO `top_up_alarm_table` (`alarmId`,`hour`,`minute`,`year`,`month`,`date`,`started`,`created`,`mobileNumber`,`amount`,`service_type`,`pin`,`accessCode`,`interval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopUpAlarm value) {
        // Uses the same binding pattern as the Alarm adapter. Only the trailing string columns and
        // their indexes differ.
        stmt.bindLong(1, value.getAlarmId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDate());
        final int _tmp;
        _tmp = value.isStarted() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getCreated());
        if (value.getMobileNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobileNumber());
        }
        // amount is stored as text, so this layer does no numeric checks or conversion on it.
        if (value.getAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAmount());
        }
        if (value.getService_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getService_type());
        }
        if (value.getPin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPin());
        }
        if (value.getAccessCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAccessCode());
        }
        if (value.getInterval() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInterval());
        }
      }
    };
    this.__insertionAdapterOfKhanepaniAlarm = new EntityInsertionAdapter<KhanepaniAlarm>(__db) {
      @Override
      public String createQuery() {
        // month_id sits between date and started. Because of that, started, created and every
        // string column here are one index later than in the other tables.
        return "INSERT OR ABORT INTO `khanepani_alarm_table` (`alarmId`,`hour`,`minute`,`year`,`month`,`date`,`month_id`,`started`,`created`,`counter_name`,`counter_id`,`customer_code`,`provider`,`interval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KhanepaniAlarm value) {
        stmt.bindLong(1, value.getAlarmId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDate());
        // month_id comes from an int getter, is bound as a long, and never takes the null branch.
        stmt.bindLong(7, value.getMonth_id());
        final int _tmp;
        _tmp = value.isStarted() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getCreated());
        if (value.getCounter_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCounter_name());
        }
        if (value.getCounter_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCounter_id());
        }
        if (value.getCustomer_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomer_code());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProvider());
        }
        if (value.getInterval() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInterval());
        }
      }
    };
    this.__insertionAdapterOfInsuranceAlarm = new EntityInsertionAdapter<InsuranceAlarm>(__db) {
      @Override
      public String createQuery() {
        // Thirteen columns, the same count and index layout as alarm_table, with four insurance
        // string columns before interval.
        return "INSERT OR ABORT INTO `insurance_alarm_table` (`alarmId`,`hour`,`minute`,`year`,`month`,`date`,`started`,`created`,`insurance_code`,`insurance_name`,`date_of_birth`,`policy_number`,`interval`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceAlarm value) {
        stmt.bindLong(1, value.getAlarmId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDate());
        final int _tmp;
        _tmp = value.isStarted() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getCreated());
        if (value.getInsurance_code() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInsurance_code());
        }
        if (value.getInsurance_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInsurance_name());
        }
        if (value.getDate_of_birth() == null) {
          stmt.bindNull(11);
        } else {
          // date_of_birth is written as text exactly as the getter returns it, with no date
          // conversion.
          stmt.bindString(11, value.getDate_of_birth());
        }
        if (value.getPolicy_number() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPolicy_number());
        }
        if (value.getInterval() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInterval());
        }
      }
    };
    this.__updateAdapterOfAlarm = new EntityDeletionOrUpdateAdapter<Alarm>(__db) {
      @Override
      public String createQuery() {
        // The SET list rewrites every column, including alarmId itself, and the WHERE clause
        // matches on alarmId. Both take their value from the same getter, so the key never
        // changes. An id with no row simply updates zero rows without an error.
        return "UPDATE OR ABORT `alarm_table` SET `alarmId` = ?,`hour` = ?,`minute` = ?,`year` = ?,`month` = ?,`date` = ?,`started` = ?,`created` = ?,`officeCode` = ?,`counterName` = ?,`scNo` = ?,`customerId` = ?,`interval` = ? WHERE `alarmId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Alarm value) {
        stmt.bindLong(1, value.getAlarmId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDate());
        final int _tmp;
        _tmp = value.isStarted() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getCreated());
        if (value.getOfficeCode() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOfficeCode());
        }
        if (value.getCounterName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCounterName());
        }
        if (value.getScNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScNo());
        }
        if (value.getCustomerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomerId());
        }
        if (value.getInterval() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInterval());
        }
        // Index 14 is the WHERE placeholder that follows the thirteen SET values. It must stay the
        // last bind, or a different row would be targeted.
        stmt.bindLong(14, value.getAlarmId());
      }
    };
    this.__updateAdapterOfTopUpAlarm = new EntityDeletionOrUpdateAdapter<TopUpAlarm>(__db) {
      @Override
      public String createQuery() {
        // Fifteen placeholders: fourteen SET values, then the WHERE alarmId at index 15.
        return "UPDATE OR ABORT `top_up_alarm_table` SET `alarmId` = ?,`hour` = ?,`minute` = ?,`year` = ?,`month` = ?,`date` = ?,`started` = ?,`created` = ?,`mobileNumber` = ?,`amount` = ?,`service_type` = ?,`pin` = ?,`accessCode` = ?,`interval` = ? WHERE `alarmId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TopUpAlarm value) {
        stmt.bindLong(1, value.getAlarmId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDate());
        final int _tmp;
        _tmp = value.isStarted() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getCreated());
        if (value.getMobileNumber() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobileNumber());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getAmount());
        }
        if (value.getService_type() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getService_type());
        }
        if (value.getPin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPin());
        }
        if (value.getAccessCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAccessCode());
        }
        if (value.getInterval() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInterval());
        }
        // Binds the WHERE key after the fourteen SET values.
        stmt.bindLong(15, value.getAlarmId());
      }
    };
    this.__updateAdapterOfKhanepaniAlarm = new EntityDeletionOrUpdateAdapter<KhanepaniAlarm>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes month_id, which is why this statement has fifteen placeholders
        // like the top-up one.
        return "UPDATE OR ABORT `khanepani_alarm_table` SET `alarmId` = ?,`hour` = ?,`minute` = ?,`year` = ?,`month` = ?,`date` = ?,`month_id` = ?,`started` = ?,`created` = ?,`counter_name` = ?,`counter_id` = ?,`customer_code` = ?,`provider` = ?,`interval` = ? WHERE `alarmId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KhanepaniAlarm value) {
        stmt.bindLong(1, value.getAlarmId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDate());
        stmt.bindLong(7, value.getMonth_id());
        final int _tmp;
        _tmp = value.isStarted() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        stmt.bindLong(9, value.getCreated());
        if (value.getCounter_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCounter_name());
        }
        if (value.getCounter_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCounter_id());
        }
        if (value.getCustomer_code() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomer_code());
        }
        if (value.getProvider() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getProvider());
        }
        if (value.getInterval() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getInterval());
        }
        // Binds the WHERE key at 15 because month_id adds one SET column.
        stmt.bindLong(15, value.getAlarmId());
      }
    };
    this.__updateAdapterOfInsuranceAlarm = new EntityDeletionOrUpdateAdapter<InsuranceAlarm>(__db) {
      @Override
      public String createQuery() {
        // Same shape as the alarm_table update: thirteen SET values plus the key.
        return "UPDATE OR ABORT `insurance_alarm_table` SET `alarmId` = ?,`hour` = ?,`minute` = ?,`year` = ?,`month` = ?,`date` = ?,`started` = ?,`created` = ?,`insurance_code` = ?,`insurance_name` = ?,`date_of_birth` = ?,`policy_number` = ?,`interval` = ? WHERE `alarmId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InsuranceAlarm value) {
        stmt.bindLong(1, value.getAlarmId());
        stmt.bindLong(2, value.getHour());
        stmt.bindLong(3, value.getMinute());
        stmt.bindLong(4, value.getYear());
        stmt.bindLong(5, value.getMonth());
        stmt.bindLong(6, value.getDate());
        final int _tmp;
        _tmp = value.isStarted() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        stmt.bindLong(8, value.getCreated());
        if (value.getInsurance_code() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getInsurance_code());
        }
        if (value.getInsurance_name() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getInsurance_name());
        }
        if (value.getDate_of_birth() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDate_of_birth());
        }
        if (value.getPolicy_number() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPolicy_number());
        }
        if (value.getInterval() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getInterval());
        }
        // Binds the WHERE key after the thirteen SET values.
        stmt.bindLong(14, value.getAlarmId());
      }
    };
    this.__preparedStmtOfDeleteSingle = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // If no row has the given alarmId, the table stays unchanged and no error is raised.
        final String _query = "DELETE FROM alarm_table WHERE alarmId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleTopUp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM top_up_alarm_table WHERE alarmId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleKhanepani = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM khanepani_alarm_table WHERE alarmId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSingleInsurance = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM insurance_alarm_table WHERE alarmId = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the single insert in its own transaction. If bind or insert throws,
   * setTransactionSuccessful is skipped, endTransaction rolls back, and the exception reaches the
   * caller.
   */
  @Override
  public void insert(Alarm alarm) {
    // Room's guard that throws if this blocking call is made from inside a suspending
    // transaction's coroutine context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlarm.insert(alarm);
      __db.setTransactionSuccessful();
    } finally {
      // Ending the outermost transaction is when Room's invalidation tracker checks for changed
      // tables. That check is what re-runs active getAlarms LiveData.
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insert, against top_up_alarm_table. A commit here
   * triggers a refresh for observers of getTopUpAlarms.
   */
  @Override
  public void insertTopUp(TopUpAlarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTopUpAlarm.insert(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insert, against khanepani_alarm_table.
   */
  @Override
  public void insertKhanepani(KhanepaniAlarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfKhanepaniAlarm.insert(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the same transaction pattern as insert, against insurance_alarm_table.
   */
  @Override
  public void insertInsurance(InsuranceAlarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInsuranceAlarm.insert(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the UPDATE in its own transaction. An alarm that was never inserted is skipped without an
   * error, because matching zero rows is not a failure.
   */
  @Override
  public void update(Alarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded, so callers cannot tell whether a row actually
      // changed.
      __updateAdapterOfAlarm.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as update, for top_up_alarm_table.
   */
  @Override
  public void updateTopUp(TopUpAlarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTopUpAlarm.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as update, for khanepani_alarm_table.
   */
  @Override
  public void updateKhanepani(KhanepaniAlarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfKhanepaniAlarm.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same as update, for insurance_alarm_table.
   */
  @Override
  public void updateInsurance(InsuranceAlarm alarm) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfInsuranceAlarm.handle(alarm);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Acquires the shared statement before the transaction and releases it only after endTransaction
   * in the finally block. This returns the statement to the pool even when the delete throws.
   */
  @Override
  public void deleteSingle(int alarmId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingle.acquire();
    // The delete query has a single placeholder, at index 1.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, alarmId);
    __db.beginTransaction();
    try {
      // Returns the number of removed rows, which is ignored. An unknown id deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The release must happen on every path. If it were skipped, the cached statement would stay
      // marked as in use, and every later call would compile a fresh statement.
      __preparedStmtOfDeleteSingle.release(_stmt);
    }
  }

  /**
   * Same acquire, bind, transaction and release sequence as deleteSingle, for top_up_alarm_table.
   */
  @Override
  public void deleteSingleTopUp(int alarmId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleTopUp.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, alarmId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleTopUp.release(_stmt);
    }
  }

  /**
   * Same sequence as deleteSingle, for khanepani_alarm_table.
   */
  @Override
  public void deleteSingleKhanepani(int alarmId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleKhanepani.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, alarmId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleKhanepani.release(_stmt);
    }
  }

  /**
   * Same sequence as deleteSingle, for insurance_alarm_table.
   */
  @Override
  public void deleteSingleInsurance(int alarmId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSingleInsurance.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, alarmId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteSingleInsurance.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that does nothing until it is observed. Room then runs call on its query
   * executor, and runs it again whenever a committed write invalidates alarm_table, delivering a
   * fresh list each time.
   */
  @Override
  public LiveData<List<Alarm>> getAlarms() {
    final String _sql = "SELECT * FROM alarm_table ORDER BY created ASC";
    // The query takes zero arguments. The RoomSQLiteQuery comes from Room's shared pool and is
    // kept for the life of the LiveData, because every refresh reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array decides which writes trigger a refresh. The false flag means call runs
    // on the plain query executor, not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"alarm_table"}, false, new Callable<List<Alarm>>() {
      @Override
      public List<Alarm> call() throws Exception {
        // The cursor is read directly rather than copied first, and the finally block closes it
        // whether reading succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than once per row. A
          // missing column throws IllegalArgumentException, which is what a table schema out of
          // step with this code would produce.
          final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfOfficeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "officeCode");
          final int _cursorIndexOfCounterName = CursorUtil.getColumnIndexOrThrow(_cursor, "counterName");
          final int _cursorIndexOfScNo = CursorUtil.getColumnIndexOrThrow(_cursor, "scNo");
          final int _cursorIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(_cursor, "customerId");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          // Presized from getCount so the list does not grow while rows are added. An empty table
          // yields an empty list, never null.
          final List<Alarm> _result = new ArrayList<Alarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Alarm _item;
            final int _tmpAlarmId;
            // SQLite reads a NULL integer column as 0, so a missing hour or minute comes back as 0
            // instead of failing.
            _tmpAlarmId = _cursor.getInt(_cursorIndexOfAlarmId);
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpDate;
            _tmpDate = _cursor.getInt(_cursorIndexOfDate);
            final boolean _tmpStarted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStarted);
            // Any nonzero stored value reads as true, which matches the 1 or 0 written by bind.
            _tmpStarted = _tmp != 0;
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final String _tmpOfficeCode;
            // getString returns null for SQL NULL, so strings bound as NULL come back as null.
            _tmpOfficeCode = _cursor.getString(_cursorIndexOfOfficeCode);
            final String _tmpCounterName;
            _tmpCounterName = _cursor.getString(_cursorIndexOfCounterName);
            final String _tmpScNo;
            _tmpScNo = _cursor.getString(_cursorIndexOfScNo);
            final String _tmpCustomerId;
            _tmpCustomerId = _cursor.getString(_cursorIndexOfCustomerId);
            final String _tmpInterval;
            _tmpInterval = _cursor.getString(_cursorIndexOfInterval);
            // The constructor takes created and started right after minute, not in column order.
            // When adding a field, follow the constructor's parameter order, not the order of the
            // SELECT.
            _item = new Alarm(_tmpAlarmId,_tmpHour,_tmpMinute,_tmpCreated,_tmpStarted,_tmpYear,_tmpMonth,_tmpDate,_tmpOfficeCode,_tmpCounterName,_tmpScNo,_tmpCustomerId,_tmpInterval);
            _result.add(_item);
          }
          // Rows arrive oldest first by created. Rows with equal created values have no guaranteed
          // order relative to each other.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query can go back to the pool only after this Callable is collected, because
      // the LiveData may call it again at any time. Releasing it earlier would let another query
      // reuse and rebind the same object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same flow as getAlarms over top_up_alarm_table, refreshed when that table is invalidated.
   */
  @Override
  public LiveData<List<TopUpAlarm>> getTopUpAlarms() {
    final String _sql = "SELECT * FROM top_up_alarm_table ORDER BY created ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"top_up_alarm_table"}, false, new Callable<List<TopUpAlarm>>() {
      @Override
      public List<TopUpAlarm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfMobileNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileNumber");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfServiceType = CursorUtil.getColumnIndexOrThrow(_cursor, "service_type");
          final int _cursorIndexOfPin = CursorUtil.getColumnIndexOrThrow(_cursor, "pin");
          final int _cursorIndexOfAccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, "accessCode");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          // Presized from the row count, so an empty table gives an empty list.
          final List<TopUpAlarm> _result = new ArrayList<TopUpAlarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TopUpAlarm _item;
            final int _tmpAlarmId;
            _tmpAlarmId = _cursor.getInt(_cursorIndexOfAlarmId);
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpDate;
            _tmpDate = _cursor.getInt(_cursorIndexOfDate);
            final boolean _tmpStarted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStarted);
            _tmpStarted = _tmp != 0;
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final String _tmpMobileNumber;
            _tmpMobileNumber = _cursor.getString(_cursorIndexOfMobileNumber);
            final String _tmpAmount;
            _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
            final String _tmpService_type;
            _tmpService_type = _cursor.getString(_cursorIndexOfServiceType);
            final String _tmpPin;
            _tmpPin = _cursor.getString(_cursorIndexOfPin);
            final String _tmpAccessCode;
            _tmpAccessCode = _cursor.getString(_cursorIndexOfAccessCode);
            final String _tmpInterval;
            _tmpInterval = _cursor.getString(_cursorIndexOfInterval);
            // created and started follow minute, as in the Alarm constructor, and the six strings
            // keep their column order after date.
            _item = new TopUpAlarm(_tmpAlarmId,_tmpHour,_tmpMinute,_tmpCreated,_tmpStarted,_tmpYear,_tmpMonth,_tmpDate,_tmpMobileNumber,_tmpAmount,_tmpService_type,_tmpPin,_tmpAccessCode,_tmpInterval);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same flow as getAlarms over khanepani_alarm_table, refreshed when that table is invalidated.
   */
  @Override
  public LiveData<List<KhanepaniAlarm>> getKhanepaniAlarms() {
    final String _sql = "SELECT * FROM khanepani_alarm_table ORDER BY created ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"khanepani_alarm_table"}, false, new Callable<List<KhanepaniAlarm>>() {
      @Override
      public List<KhanepaniAlarm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfMonthId = CursorUtil.getColumnIndexOrThrow(_cursor, "month_id");
          final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfCounterName = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_name");
          final int _cursorIndexOfCounterId = CursorUtil.getColumnIndexOrThrow(_cursor, "counter_id");
          final int _cursorIndexOfCustomerCode = CursorUtil.getColumnIndexOrThrow(_cursor, "customer_code");
          final int _cursorIndexOfProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "provider");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          final List<KhanepaniAlarm> _result = new ArrayList<KhanepaniAlarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KhanepaniAlarm _item;
            final int _tmpAlarmId;
            _tmpAlarmId = _cursor.getInt(_cursorIndexOfAlarmId);
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpDate;
            _tmpDate = _cursor.getInt(_cursorIndexOfDate);
            final int _tmpMonth_id;
            // month_id is read as an int, so a NULL stored there reads as 0.
            _tmpMonth_id = _cursor.getInt(_cursorIndexOfMonthId);
            final boolean _tmpStarted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStarted);
            _tmpStarted = _tmp != 0;
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final String _tmpCounter_name;
            _tmpCounter_name = _cursor.getString(_cursorIndexOfCounterName);
            final String _tmpCounter_id;
            _tmpCounter_id = _cursor.getString(_cursorIndexOfCounterId);
            final String _tmpCustomer_code;
            _tmpCustomer_code = _cursor.getString(_cursorIndexOfCustomerCode);
            final String _tmpProvider;
            _tmpProvider = _cursor.getString(_cursorIndexOfProvider);
            final String _tmpInterval;
            _tmpInterval = _cursor.getString(_cursorIndexOfInterval);
            // month_id goes in after customer_code, not where its column sits. This argument order
            // differs from the other three entity types.
            _item = new KhanepaniAlarm(_tmpAlarmId,_tmpHour,_tmpMinute,_tmpCreated,_tmpStarted,_tmpYear,_tmpMonth,_tmpDate,_tmpCounter_name,_tmpCounter_id,_tmpCustomer_code,_tmpMonth_id,_tmpProvider,_tmpInterval);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same flow as getAlarms over insurance_alarm_table, refreshed when that table is invalidated.
   */
  @Override
  public LiveData<List<InsuranceAlarm>> getInsuranceAlarms() {
    final String _sql = "SELECT * FROM insurance_alarm_table ORDER BY created ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"insurance_alarm_table"}, false, new Callable<List<InsuranceAlarm>>() {
      @Override
      public List<InsuranceAlarm> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAlarmId = CursorUtil.getColumnIndexOrThrow(_cursor, "alarmId");
          final int _cursorIndexOfHour = CursorUtil.getColumnIndexOrThrow(_cursor, "hour");
          final int _cursorIndexOfMinute = CursorUtil.getColumnIndexOrThrow(_cursor, "minute");
          final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
          final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
          final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
          final int _cursorIndexOfInsuranceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_code");
          final int _cursorIndexOfInsuranceName = CursorUtil.getColumnIndexOrThrow(_cursor, "insurance_name");
          final int _cursorIndexOfDateOfBirth = CursorUtil.getColumnIndexOrThrow(_cursor, "date_of_birth");
          final int _cursorIndexOfPolicyNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "policy_number");
          final int _cursorIndexOfInterval = CursorUtil.getColumnIndexOrThrow(_cursor, "interval");
          // Presized from the row count, so an empty table gives an empty list.
          final List<InsuranceAlarm> _result = new ArrayList<InsuranceAlarm>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final InsuranceAlarm _item;
            final int _tmpAlarmId;
            _tmpAlarmId = _cursor.getInt(_cursorIndexOfAlarmId);
            final int _tmpHour;
            _tmpHour = _cursor.getInt(_cursorIndexOfHour);
            final int _tmpMinute;
            _tmpMinute = _cursor.getInt(_cursorIndexOfMinute);
            final int _tmpYear;
            _tmpYear = _cursor.getInt(_cursorIndexOfYear);
            final int _tmpMonth;
            _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
            final int _tmpDate;
            _tmpDate = _cursor.getInt(_cursorIndexOfDate);
            final boolean _tmpStarted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfStarted);
            _tmpStarted = _tmp != 0;
            final long _tmpCreated;
            _tmpCreated = _cursor.getLong(_cursorIndexOfCreated);
            final String _tmpInsurance_code;
            _tmpInsurance_code = _cursor.getString(_cursorIndexOfInsuranceCode);
            final String _tmpInsurance_name;
            _tmpInsurance_name = _cursor.getString(_cursorIndexOfInsuranceName);
            final String _tmpDate_of_birth;
            _tmpDate_of_birth = _cursor.getString(_cursorIndexOfDateOfBirth);
            final String _tmpPolicy_number;
            _tmpPolicy_number = _cursor.getString(_cursorIndexOfPolicyNumber);
            final String _tmpInterval;
            _tmpInterval = _cursor.getString(_cursorIndexOfInterval);
            // created and started follow minute, then the four insurance strings and interval in
            // column order.
            _item = new InsuranceAlarm(_tmpAlarmId,_tmpHour,_tmpMinute,_tmpCreated,_tmpStarted,_tmpYear,_tmpMonth,_tmpDate,_tmpInsurance_code,_tmpInsurance_name,_tmpDate_of_birth,_tmpPolicy_number,_tmpInterval);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only once the Callable is collected, for the same reason as in
        // getAlarms.
        _statement.release();
      }
    });
  }
}
