/*
 * Creates and upgrades the app's SQLite database, and rebuilds it on downgrade, with the tables
 * declared once in a schema object. SQLiteOpenHelper opens the file named by DB_NAME and compares
 * its stored version with DB_VERSION. A missing database runs onCreate, a lower version runs
 * onUpgrade and a higher one runs onDowngrade. DatabaseAccessHelper obtains the shared instance
 * through getInstance and opens its connections from it.
 */
package com.mitavel.mdabali.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.getbase.android.schema.Schemas;
import com.google.common.collect.ImmutableList;

@SuppressWarnings("ALL")
public class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Set by the first getInstance call and reused after that.
     */
    public static DatabaseHelper instance;
    static final String DB_NAME = "mdabali.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases; a stored version
     * above it triggers onDowngrade, which drops all data.
     */
    static final int DB_VERSION = 6;
    Context mContext;


    /**
     * Table and column names here must equal the strings in Database, since DatabaseAccessHelper
     * builds its SQL and ContentValues from those constants. tab_topup, tab_utility_topup and
     * tab_nea all name their key topup_id, while the other four tables use their own key names.
     */
    public final Schemas MdabaliSchema = Schemas.Builder.currentSchema(200,
            new Schemas.TableDefinition("tab_topup", ImmutableList.<Schemas.TableDefinitionOperation>of(
                    new Schemas.AddColumn("topup_id", "INTEGER PRIMARY KEY AUTOINCREMENT"),
                    new Schemas.AddColumn("topup_beneficary_no", "VARCHAR(50)  NULL"),
                    new Schemas.AddColumn("topup_amount", "VARCHAR(50) "),
                    new Schemas.AddColumn("topup_access_code", "VARCHAR(50) "),
                    new Schemas.AddColumn("topup_service_type", "VARCHAR(50) "),
                    new Schemas.AddColumn("topup_network_type", "VARCHAR(50) "))),

            new Schemas.TableDefinition("tab_BankTransfer", ImmutableList.<Schemas.TableDefinitionOperation>of(
                    new Schemas.AddColumn("tab_TransID", "INTEGER PRIMARY KEY AUTOINCREMENT"),new Schemas.AddColumn("tab_Bankname", "VARCHAR(50) "),
                    new Schemas.AddColumn("tab_Receivername", "VARCHAR(50) "),
                    new Schemas.AddColumn("tab_ReceiverAccno", "VARCHAR(50) "),
                    new Schemas.AddColumn("tab_BankSpinnerPos", "INTEGER "))),

            new Schemas.TableDefinition("tab_landline", ImmutableList.<Schemas.TableDefinitionOperation>of(
                    new Schemas.AddColumn("landline_id", "INTEGER PRIMARY KEY AUTOINCREMENT"),
                    new Schemas.AddColumn("landline_beneficary_no", "VARCHAR(50)  NULL"),
                    new Schemas.AddColumn("landline_amount", "VARCHAR(50) "))),

            new Schemas.TableDefinition("tab_tv", ImmutableList.<Schemas.TableDefinitionOperation>of(
                    new Schemas.AddColumn("tv_id", "INTEGER PRIMARY KEY AUTOINCREMENT"),
                    new Schemas.AddColumn("tv_beneficary_no", "VARCHAR(50)  NULL"),
                    new Schemas.AddColumn("tv_amount", "VARCHAR(50) "),
                    new Schemas.AddColumn("tv_type", "VARCHAR(50) "))),

            new Schemas.TableDefinition("tab_utility_topup", ImmutableList.<Schemas.TableDefinitionOperation>of(
                    new Schemas.AddColumn("topup_id", "INTEGER PRIMARY KEY AUTOINCREMENT"),
                    new Schemas.AddColumn("topup_utility_beneficary_number", "VARCHAR(50)  NULL"),
                    new Schemas.AddColumn("topup_utility_access_code", "VARCHAR(50) "),
                    new Schemas.AddColumn("topup_utility_amount", "VARCHAR(50) "),
                    new Schemas.AddColumn("topup_utility_network_type", "VARCHAR(50) "))),

            new Schemas.TableDefinition("tab_khanepani", ImmutableList.<Schemas.TableDefinitionOperation>of(
                    new Schemas.AddColumn("khanepani_id", "INTEGER PRIMARY KEY AUTOINCREMENT"),
                    new Schemas.AddColumn("khanepani_counter", "VARCHAR(50)  NULL"),
                    new Schemas.AddColumn("khanepani_customer_code", "VARCHAR(50) "),
                    new Schemas.AddColumn("khanepani_counter_id", "VARCHAR(50) "),
                    new Schemas.AddColumn("khanepani_gateway_id", "VARCHAR(50) "),
                    new Schemas.AddColumn("khanepani_provider", "VARCHAR(50) "))),

        new Schemas.TableDefinition("tab_nea", ImmutableList.<Schemas.TableDefinitionOperation>of(
                new Schemas.AddColumn("topup_id", "INTEGER PRIMARY KEY AUTOINCREMENT"),
                new Schemas.AddColumn("topup_counter", "VARCHAR(50)  "),
                new Schemas.AddColumn("topup_consumer_id", "VARCHAR(50) NULL "),
                new Schemas.AddColumn("topup_sc_no", "VARCHAR(50) NULL "),
                new Schemas.AddColumn("nea_counter", "VARCHAR(50) NULL ")))
    ).build();


    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    /**
     * Keeps the Context of the first call; later calls return the same object whatever Context
     * they pass.
     */
    public static DatabaseHelper getInstance(Context mContext) {
        if (instance == null) {
            instance = new DatabaseHelper(mContext);
        }
        return instance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Issues one CREATE TABLE statement for each table declared in the schema above, so a new
        // install gets every table at once.
        final Schemas.Schema currentSchema = MdabaliSchema.getCurrentSchema();
        for (String tableName : currentSchema.getTables()) {
            db.execSQL(currentSchema.getCreateTableStatement(tableName));
        }

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Passes oldVersion, the Context and the open database to the schema's upgrade; newVersion
        // is not used.
        MdabaliSchema.upgrade(oldVersion, mContext, db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops all seven tables inside one transaction and then rebuilds them empty, so stored
        // entries are lost; e.g. a file at version 7 opened with DB_VERSION 6 ends up with empty
        // tables.
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS tab_topup");
            db.execSQL("DROP TABLE IF EXISTS tab_utility_topup");
            db.execSQL("DROP TABLE IF EXISTS tab_nea");
            db.execSQL("DROP TABLE IF EXISTS tab_khanepani");
            db.execSQL("DROP TABLE IF EXISTS tab_BankTransfer");
            db.execSQL("DROP TABLE IF EXISTS tab_landline");
            db.execSQL("DROP TABLE IF EXISTS tab_tv");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Recreates the tables after endTransaction has committed the drops.
            onCreate(db);
        }
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    @SuppressWarnings("EmptyMethod")
    @Override
    public synchronized void close() {
        super.close();
    }
}
