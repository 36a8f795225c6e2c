/*
 * Room-generated implementation that creates the four alarm tables on first open, wires the
 * invalidation tracker so the DAO's LiveData reads refresh, and lazily supplies one AlarmDao_Impl.
 * The columns in the CREATE statements must stay in step with the entity fields. HASH, stored in
 * Room's master table, identifies this schema.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.SchedulePaymentUtils.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of AlarmDatabase (what its annotation processor writes): the four alarm
 * tables and the DAO.
 */
public final class AlarmDatabase_Impl extends AlarmDatabase {
  /**
   * One list of table names serves dropping, clearing and invalidation tracking, so a new entity
   * table must be added here too.
   */
  private static final String[] TABLES = {"alarm_table", "top_up_alarm_table", "khanepani_alarm_table", "insurance_alarm_table"};

  private static final String HASH = "6d1f0c3ad2a14b0b8f6e2a1c9b7e4d20";

  private volatile AlarmDao _alarmDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS leaves an existing table untouched; booleans such as started are stored as
        // INTEGER NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alarm_table` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `date` INTEGER NOT NULL, `started` INTEGER NOT NULL, `created` INTEGER NOT NULL, `officeCode` TEXT, `counterName` TEXT, `scNo` TEXT, `customerId` TEXT, `interval` TEXT, PRIMARY KEY(`alarmId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `top_up_alarm_table` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `date` INTEGER NOT NULL, `started` INTEGER NOT NULL, `created` INTEGER NOT NULL, `mobileNumber` TEXT, `amount` TEXT, `service_type` TEXT, `pin` TEXT, `accessCode` TEXT, `interval` TEXT, PRIMARY KEY(`alarmId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `khanepani_alarm_table` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `date` INTEGER NOT NULL, `month_id` INTEGER NOT NULL, `started` INTEGER NOT NULL, `created` INTEGER NOT NULL, `counter_name` TEXT, `counter_id` TEXT, `customer_code` TEXT, `provider` TEXT, `interval` TEXT, PRIMARY KEY(`alarmId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `insurance_alarm_table` (`alarmId` INTEGER NOT NULL, `hour` INTEGER NOT NULL, `minute` INTEGER NOT NULL, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `date` INTEGER NOT NULL, `started` INTEGER NOT NULL, `created` INTEGER NOT NULL, `insurance_code` TEXT, `insurance_name` TEXT, `date_of_birth` TEXT, `policy_number` TEXT, `interval` TEXT, PRIMARY KEY(`alarmId`))");
        _db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the schema identity hash that Room compares with HASH on later opens.
        _db.execSQL(RoomMasterTable.createInsertQuery(HASH));
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Each table is dropped separately, and IF EXISTS skips any that are already gone.
        for (String table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // The tracker is set up on every open so that table writes reach observers such as the
        // LiveData lists in AlarmDao.
        internalInitInvalidationTracker(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Validation reports the stored schema as matching without checking any columns.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, HASH, HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, so only the four names in TABLES are watched.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws when called from the main thread, since the deletes and VACUUM
    // below block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after the transaction ends, because VACUUM cannot run inside
      // a transaction. The inTransaction check skips it if an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AlarmDao alarmDao() {
    // Unlocked fast path once the DAO exists. The volatile field and the second check inside the
    // lock ensure that only one AlarmDao_Impl is built.
    if (_alarmDao != null) {
      return _alarmDao;
    }
    synchronized (this) {
      if (_alarmDao == null) {
        _alarmDao = new AlarmDao_Impl(this);
      }
      return _alarmDao;
    }
  }
}
