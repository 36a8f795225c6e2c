/*
 * Stores and reads back recent payment entries for top-up, bank transfer, TV, utility, NEA,
 * Khanepani and landline in the app's SQLite database. Each insert method opens the writable
 * database, wraps one insert in a transaction, commits, closes the database and reports whether a
 * row was written. Each read method runs a newest-first query capped at one or three rows, maps
 * every cursor row into the matching parameter or model object, then closes the cursor and the
 * database. All instances share one static DatabaseHelper, and each call opens and closes its own
 * connection, so no call depends on an earlier one.
 */
package com.mitavel.mdabali.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.google.gson.Gson;
import com.mitavel.mdabali.Activities.InnerActivity.NEA.nea_offline_transaction.NEAOfflineTransactionModel;
import com.mitavel.mdabali.Activities.Tv.TVParameter;
import com.mitavel.mdabali.Activities.khanepani.khanepani_offline_transaction.KhanepaniOfflineTransactionModel;
import com.mitavel.mdabali.Pojo.BankTransferParameters;
import com.mitavel.mdabali.Pojo.TopUpParameters;
import com.mitavel.mdabali.Pojo.UtilityParameters;

import java.util.ArrayList;

import static com.mitavel.mdabali.sqlite.Database.*;

public class DatabaseAccessHelper {
    /**
     * Shared by every instance; only the first constructor call sets it, so a Context passed to
     * later constructors does not change which helper is used.
     */
    public static DatabaseHelper databaseAccessHelper;
    /**
     * Reassigned by each method to the connection it opens and closed before that method returns;
     * no method relies on a value left here by another call.
     */
    SQLiteDatabase db;
    Context mContext;

    public DatabaseAccessHelper(Context context) {
        mContext = context;
        if (databaseAccessHelper == null) {
            databaseAccessHelper = DatabaseHelper.getInstance(context);
        }

    }

    /**
     * Writes bank name, receiver name, account number and spinner position into tab_BankTransfer,
     * with tab_TransID filled by SQLite. Returns true only when insert gives a row id other than
     * -1, the SQLiteDatabase failure value; a null argument writes nothing and returns false.
     */
    public boolean insertbanktransfertransaction(BankTransferParameters transaction) {

        boolean success = false;
        db = databaseAccessHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        try {
            db.beginTransaction();
            if (transaction != null) {
                contentValues.put(TAB_Bankname, transaction.getBankname());
                contentValues.put(TAB_ReceiverName, transaction.getReceiverName());
                contentValues.put(TAB_ReceiverAccountNumber, transaction.getReceiverAccountNumber());
                contentValues.put(TAB_BankSpinnerPos, transaction.getBankSpinnerPos());


                if (db.insert(TAB_BankTransfer, null, contentValues) != -1) {

                    success = true;

                } else {
                    success = false;
                }
            }

            // Marked successful even when the insert failed or was skipped; with a single insert,
            // endTransaction then commits either one row or none.
            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }

        // Closed after endTransaction in the finally block, so the transaction is finished before
        // the connection goes.
        db.close();
        return success;

    }

    /**
     * Stores only beneficiary number and amount, so the access code, service type and network type
     * columns of tab_topup stay NULL for rows written here, and getspecifics returns null for
     * those fields.
     */
    public boolean inserttopuptransaction(TopUpParameters transaction) {

        boolean success = false;
        db = databaseAccessHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        try {
            db.beginTransaction();
            if (transaction != null) {
                contentValues.put(TOPUP_BENEFICARY_NO, transaction.getBeneficaryNumber());
                contentValues.put(TOPUP_AMOUNT, transaction.getAmount());

                if (db.insert(TAB_TOPUP, null, contentValues) != -1) {

                    success = true;

                } else {
                    success = false;
                }
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }

        db.close();
        return success;

    }


    /**
     * Writes beneficiary number, amount and type into tab_tv, with tv_id assigned by SQLite; the
     * commit and true/false rules match the bank transfer insert.
     */
    public boolean insertTVPaymentData(TVParameter transaction) {

        boolean success = false;
        db = databaseAccessHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        try {
            db.beginTransaction();
            if (transaction != null) {
                contentValues.put(TV_BENEFICARY_NO, transaction.getBeneficaryNumber());
                contentValues.put(TV_AMOUNT, transaction.getAmount());
                contentValues.put(TV_TYPE, transaction.getType());

                if (db.insert(TAB_TV, null, contentValues) != -1) {

                    success = true;

                } else {
                    success = false;
                }
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }

        db.close();
        return success;

    }

    /**
     * Returns the same three newest tab_topup rows as getTopUpDetails; item is only written to the
     * debug log and does not filter the query.
     */
    public ArrayList<TopUpParameters> getAllDetails(String item) {
        Log.d("network", item);
        ArrayList<TopUpParameters> mDataset = new ArrayList<>();
        db = databaseAccessHelper.getWritableDatabase();
        // Descending order on the autoincrement key with limit 3 gives the newest rows first, e.g.
        // ids 1 to 5 yield 5, 4, 3; a table with fewer rows yields all of them.
        Cursor cursor = db.rawQuery("Select * from " + TAB_TOPUP + " order by " + TOPUP_ID + " desc limit 3 ", null);
        // moveToFirst is false for an empty result, so the loop is skipped and an empty list is
        // returned rather than null.
        if (cursor.moveToFirst()) {
            do {
                mDataset.add(new TopUpParameters(cursor.getString(cursor.getColumnIndex(TOPUP_BENEFICARY_NO)), cursor.getString(cursor.getColumnIndex(TOPUP_AMOUNT))));
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the database that produced it.
        cursor.close();
        db.close();
        return mDataset;
    }

    public ArrayList<TopUpParameters> getTopUpDetails() {
        ArrayList<TopUpParameters> mDataset = new ArrayList<>();
        db = databaseAccessHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + TAB_TOPUP + " order by " + TOPUP_ID + " desc limit 3 ", null);
        if (cursor.moveToFirst()) {
            do {
                mDataset.add(new TopUpParameters(cursor.getString(cursor.getColumnIndex(TOPUP_BENEFICARY_NO)), cursor.getString(cursor.getColumnIndex(TOPUP_AMOUNT))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mDataset;
    }

    public ArrayList<BankTransferParameters> getBankTransferDetails() {
        ArrayList<BankTransferParameters> mDataset = new ArrayList<>();
        db = databaseAccessHelper.getWritableDatabase();
        // Ordered by tab_TransID, the autoincrement key, so the newest three transfers come first.
        Cursor cursor = db.rawQuery("Select * from " + TAB_BankTransfer + " order by " + TAB_TransactionID + " desc limit 3 " , null);
        if (cursor.moveToFirst()) {
            do {
                // Arguments follow the order bank name, receiver name, account number, spinner
                // position, matching what insertbanktransfertransaction writes; the position is
                // read as an int.
                mDataset.add(new BankTransferParameters(cursor.getString(cursor.getColumnIndex(TAB_Bankname)), cursor.getString(cursor.getColumnIndex(TAB_ReceiverName)), cursor.getString(cursor.getColumnIndex(TAB_ReceiverAccountNumber)),cursor.getInt(cursor.getColumnIndex(TAB_BankSpinnerPos))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mDataset;
    }
    public ArrayList<TVParameter> getTVParameters() {
        ArrayList<TVParameter> mDataset = new ArrayList<>();
        db = databaseAccessHelper.getWritableDatabase();
        // tv_id is declared INTEGER PRIMARY KEY, which SQLite makes an alias of rowid, so this is
        // the same newest-first order as ordering by tv_id.
        Cursor cursor = db.rawQuery("Select * from " + TAB_TV + " order by rowid desc limit 3", null);
        if (cursor.moveToFirst()) {
            do {
                mDataset.add(new TVParameter(cursor.getString(cursor.getColumnIndex(TV_BENEFICARY_NO)), cursor.getString(cursor.getColumnIndex(TV_AMOUNT)),cursor.getString(cursor.getColumnIndex(TV_TYPE))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mDataset;
    }



    /**
     * Returns the single newest tab_topup row with all five text columns, or null when the table
     * is empty; LIMIT 1 means the loop body runs at most once.
     */
    public TopUpParameters getspecifics() {
        db = databaseAccessHelper.getWritableDatabase();
        TopUpParameters topUpParameters = null;
        String generateTwoLetterAlphabet = "Select * from " + TAB_TOPUP + " order by " + TOPUP_ID + " desc LIMIT 1";
        Log.d("ljsdfl", generateTwoLetterAlphabet);
        Cursor cursor = db.rawQuery(generateTwoLetterAlphabet, null);
        if (cursor.moveToFirst()) {
            do {
                topUpParameters = new TopUpParameters(cursor.getString(cursor.getColumnIndex(TOPUP_BENEFICARY_NO)),
                        cursor.getString(cursor.getColumnIndex(TOPUP_AMOUNT)),
                        cursor.getString(cursor.getColumnIndex(TOPUP_ACCESS_CODE)),
                        cursor.getString(cursor.getColumnIndex(TOPUP_SERVICE_TYPE)),
                        cursor.getString(cursor.getColumnIndex(TOPUP_NETWORK_TYPE))
                );
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return topUpParameters;

    }

    /**
     * Puts getID into the beneficiary number column and getAccountType into the access code
     * column, then amount and network type; getspecificsutility and getutilityDetails read them
     * back in that same column order.
     */
    public boolean insertutilitytransaction(UtilityParameters transaction) {

        boolean success = false;
        db = databaseAccessHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        try {
            db.beginTransaction();
            if (transaction != null) {
                contentValues.put(TOPUP_UTILITY_BENEFICARY_NUMBER, transaction.getID());
                contentValues.put(TOPUP_UTLITY_ACCESS_CODE, transaction.getAccountType());
                contentValues.put(TOPUP_UTILTY_AMOUNT, transaction.getAmount());
                contentValues.put(TOPUP_UTILITY_NETWORK_TYPE, transaction.getNetworkType());

                if (db.insert(TAB_UTILITY_TOPUP, null, contentValues) != -1) {

                    success = true;

                } else {
                    success = false;
                }
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }

        db.close();
        return success;

    }

    public UtilityParameters getspecificsutility() {
        db = databaseAccessHelper.getWritableDatabase();
        UtilityParameters topUpParameters = null;
        // TOPUP_UTILTY_ID is topup_id, the autoincrement key of tab_utility_topup, so this selects
        // only the latest utility row.
        String generateTwoLetterAlphabet = "Select * from " + TAB_UTILITY_TOPUP + " order by " + TOPUP_UTILTY_ID + " desc LIMIT 1";
        Cursor cursor = db.rawQuery(generateTwoLetterAlphabet, null);
        // With an empty table the loop is skipped and null is returned.
        if (cursor.moveToFirst()) {
            do {
                topUpParameters = new UtilityParameters(cursor.getString(cursor.getColumnIndex(TOPUP_UTILITY_BENEFICARY_NUMBER)),
                        cursor.getString(cursor.getColumnIndex(TOPUP_UTLITY_ACCESS_CODE)),
                        cursor.getString(cursor.getColumnIndex(TOPUP_UTILTY_AMOUNT)),
                        cursor.getString(cursor.getColumnIndex(TOPUP_UTILITY_NETWORK_TYPE))
                );
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return topUpParameters;

    }


    /**
     * Returns up to three of the newest utility rows whose network type equals item, newest first.
     */
    public ArrayList<UtilityParameters> getutilityDetails(String item) {
        ArrayList<UtilityParameters> mDataset = new ArrayList<>();
        db = databaseAccessHelper.getWritableDatabase();
        // item is bound as a ? argument rather than concatenated into the SQL; String.valueOf
        // turns a null item into the text null, so a null argument matches only rows whose network
        // type is that literal text.
        Cursor cursor = db.rawQuery("Select * from " + TAB_UTILITY_TOPUP + " WHERE " + TOPUP_UTILITY_NETWORK_TYPE + " = ?" + " order by " + TOPUP_UTILTY_ID + " desc limit 3 ", new String[]{String.valueOf(item)});
        if (cursor.moveToFirst()) {
            do {
                mDataset.add(new UtilityParameters(cursor.getString(cursor.getColumnIndex(TOPUP_UTILITY_BENEFICARY_NUMBER)), cursor.getString(cursor.getColumnIndex(TOPUP_UTLITY_ACCESS_CODE)), cursor.getString(cursor.getColumnIndex(TOPUP_UTILTY_AMOUNT)), cursor.getString(cursor.getColumnIndex(TOPUP_UTILITY_NETWORK_TYPE))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mDataset;
    }

    /**
     * Reads up to three of the newest tab_nea rows, ordered by its topup_id key.
     */
    public ArrayList<NEAOfflineTransactionModel> getneaDetails() {
        ArrayList<NEAOfflineTransactionModel> mDataset = new ArrayList<>();
        db = databaseAccessHelper.getWritableDatabase();
        Log.d("asdas_1", "Select * from " + TAB_NEA  + " order by " + TOPUP_NEA_ID + " desc limit 3 ");
        Cursor cursor = db.rawQuery("Select * from " + TAB_NEA + " order by " + Database.TOPUP_NEA_ID + " desc limit 3 ", null);
        if (cursor.moveToFirst()) {
            do {
                // The fourth constructor argument comes from the nea_counter column, which is
                // where insertNEAtransactions stores the office code.
                mDataset.add(new NEAOfflineTransactionModel(cursor.getString(cursor.getColumnIndex(Database.TOPUP_NEA_COUNTER)),cursor.getString(cursor.getColumnIndex(TOPUP_NEA_CONSUMER_ID))
                        ,cursor.getString(cursor.getColumnIndex(TOPUP_NEA_SC_NO)),cursor.getString(cursor.getColumnIndex(TOPUP_NEA_OFFICE_CODE))
                ));
                // Logs the whole list as JSON after each row, so the last log line shows every row
                // read.
                Log.d("asdas_2", mDataset.size() + "  " + new Gson().toJson(mDataset));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mDataset;
    }

    /**
     * Writes counter, consumer id, sc number and office code into tab_nea, with topup_id assigned
     * by SQLite; returns false for a null argument or a failed insert.
     */
    public boolean insertNEAtransactions(NEAOfflineTransactionModel transaction) {

        boolean success = false;
        db = databaseAccessHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        try {
            db.beginTransaction();
            if (transaction != null) {
                contentValues.put(Database.TOPUP_NEA_COUNTER, transaction.getCounter());
                contentValues.put(TOPUP_NEA_CONSUMER_ID, transaction.getConsumer_id());
                contentValues.put(TOPUP_NEA_SC_NO, transaction.getSc_no());
                contentValues.put(Database.TOPUP_NEA_OFFICE_CODE, transaction.getOffice_code());

                if (db.insert(Database.TAB_NEA, null, contentValues) != -1) {

                    success = true;

                } else {
                    success = false;
                }
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }

        db.close();
        return success;

    }

    /**
     * Writes counter, customer code, counter id, gateway id and provider into tab_khanepani, with
     * khanepani_id assigned by SQLite; the same true/false rules as the other inserts apply.
     */
    public boolean insertKhanepaniTransactions(KhanepaniOfflineTransactionModel transaction) {

        boolean success = false;
        db = databaseAccessHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        try {
            db.beginTransaction();
            if (transaction != null) {
                contentValues.put(KHANEPANI_COUNTER, transaction.getCounter());
                contentValues.put(Database.KHANEPANI_CUSTOMER_CODE, transaction.getCustomer_code());
                contentValues.put(Database.KHANEPANI_COUNTER_ID, transaction.getCounter_id());
                contentValues.put(KHANEPANI_GATEWAY_ID, transaction.getGateway_id());
                contentValues.put(KHANEPANI_PROVIDER, transaction.getProvider());

                if (db.insert(Database.TAB_KHANEPANI, null, contentValues) != -1) {

                    success = true;

                } else {
                    success = false;
                }
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }

        db.close();
        return success;

    }


    public ArrayList<KhanepaniOfflineTransactionModel> getKhanepaniDetails() {
        ArrayList<KhanepaniOfflineTransactionModel> mDataset = new ArrayList<>();
        db = databaseAccessHelper.getWritableDatabase();
        Log.d("asdas_1", "Select * from " + TAB_KHANEPANI  + " order by " + KHANEPANI_ID + " desc limit 3 ");
        Cursor cursor = db.rawQuery("Select * from " + Database.TAB_KHANEPANI + " order by " + Database.KHANEPANI_ID + " desc limit 3 ", null);
        if (cursor.moveToFirst()) {
            do {
                // Constructor arguments follow the insert order: counter, customer code, counter
                // id, gateway id, provider.
                mDataset.add(new KhanepaniOfflineTransactionModel(cursor.getString(cursor.getColumnIndex(Database.KHANEPANI_COUNTER)),cursor.getString(cursor.getColumnIndex(KHANEPANI_CUSTOMER_CODE))
                        ,cursor.getString(cursor.getColumnIndex(KHANEPANI_COUNTER_ID)),cursor.getString(cursor.getColumnIndex(Database.KHANEPANI_GATEWAY_ID)),cursor.getString(cursor.getColumnIndex(Database.KHANEPANI_PROVIDER))));
                Log.d("asdas_2", mDataset.size() + "  " + new Gson().toJson(mDataset));

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mDataset;
    }



    //LandLine Operations
    public boolean insertLandline(TopUpParameters transaction) {

        // Stores a landline entry from a TopUpParameters, keeping only beneficiary number and
        // amount in tab_landline; landline_id is assigned by SQLite.
        boolean success = false;
        db = databaseAccessHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        try {
            db.beginTransaction();
            if (transaction != null) {
                contentValues.put(Database.LANDLINE_BENEFICARY_NO, transaction.getBeneficaryNumber());
                contentValues.put(Database.LANDLINE_AMOUNT, transaction.getAmount());

                if (db.insert(Database.TAB_LANDLINE, null, contentValues) != -1) {

                    success = true;

                } else {
                    success = false;
                }
            }

            db.setTransactionSuccessful();

        } finally {
            db.endTransaction();
        }

        db.close();
        return success;

    }

    /**
     * Returns up to three of the newest landline rows by landline_id, rebuilt as TopUpParameters
     * from beneficiary number and amount.
     */
    public ArrayList<TopUpParameters> getLandlineDetails() {
        ArrayList<TopUpParameters> mDataset = new ArrayList<>();
        db = databaseAccessHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + Database.TAB_LANDLINE + " order by " + Database.LANDLINE_ID + " desc limit 3 ", null);
        if (cursor.moveToFirst()) {
            do {
                mDataset.add(new TopUpParameters(cursor.getString(cursor.getColumnIndex(Database.LANDLINE_BENEFICARY_NO)), cursor.getString(cursor.getColumnIndex(Database.LANDLINE_AMOUNT))));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return mDataset;
    }
}
