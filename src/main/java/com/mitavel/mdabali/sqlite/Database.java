/*
 * Holds the string constants that name the SQLite tables and columns used by DatabaseAccessHelper,
 * so its inserts and queries use the same names as the schema built in DatabaseHelper. Each value
 * must match the column string in that schema exactly, because the helper builds SQL text and
 * ContentValues keys directly from these constants.
 */
package com.mitavel.mdabali.sqlite;

public class Database {
    public static final String TAG = "mdabali";

    //NEA
    public static final String TAB_NEA = "tab_nea";
    public static final String TOPUP_NEA_COUNTER = "topup_counter";
    public static final String TOPUP_NEA_CONSUMER_ID = "topup_consumer_id";
    public static final String TOPUP_NEA_SC_NO = "topup_sc_no";
    /**
     * Despite its name, this resolves to the nea_counter column of tab_nea, which is where
     * insertNEAtransactions stores the office code and getneaDetails reads it back.
     */
    public static final String TOPUP_NEA_OFFICE_CODE = "nea_counter";
    /**
     * Shares the string topup_id with TOPUP_ID and TOPUP_UTILTY_ID; each is the autoincrement key
     * of its own table, so newest-first ordering works separately per table.
     */
    public static final String TOPUP_NEA_ID = "topup_id";
    public static final String TOPUP_NEA_NETWORK_TYPE = "topup_nea_network_type";

    //Khanepani
    public static final String TAB_KHANEPANI = "tab_khanepani";
    public static final String KHANEPANI_COUNTER_ID = "khanepani_counter_id";
    public static final String KHANEPANI_CUSTOMER_CODE = "khanepani_customer_code";
    public static final String KHANEPANI_COUNTER = "khanepani_counter";
    public static final String KHANEPANI_GATEWAY_ID = "khanepani_gateway_id";
    public static final String KHANEPANI_PROVIDER = "khanepani_provider";
    /**
     * Autoincrement key of tab_khanepani, used only to order reads newest first.
     */
    public static final String KHANEPANI_ID = "khanepani_id";



    /**
     * These three, like TAB_BankSpinnerPos, are column names of tab_BankTransfer rather than
     * tables, despite the TAB_ prefix; the spinner position column is the INTEGER one.
     */
    public static final String TAB_Bankname = "tab_Bankname";
    public static final String TAB_ReceiverName = "tab_Receivername";
    public static final String TAB_ReceiverAccountNumber="tab_ReceiverAccno";

    public static final String TAB_BankTransfer="tab_BankTransfer";

    public static final String TAB_BankSpinnerPos="tab_BankSpinnerPos";

    //TOPUP
    public static final String TAB_TOPUP = "tab_topup";
    public static final String TOPUP_BENEFICARY_NO = "topup_beneficary_no";
    public static final String TOPUP_AMOUNT = "topup_amount";
    public static final String TOPUP_ACCESS_CODE = "topup_access_code";
    public static final String TOPUP_SERVICE_TYPE = "topup_service_type";
    public static final String TOPUP_NETWORK_TYPE = "topup_network_type";
    public static final String TOPUP_ID = "topup_id";

    //utitity topup
    public static final String TAB_UTILITY_TOPUP = "tab_utility_topup";
    public static final String TOPUP_UTILITY_BENEFICARY_NUMBER = "topup_utility_beneficary_number";
    public static final String TOPUP_UTLITY_ACCESS_CODE = "topup_utility_access_code";
    public static final String TOPUP_UTILTY_AMOUNT = "topup_utility_amount";
    public static final String TOPUP_UTILITY_NETWORK_TYPE = "topup_utility_network_type";
    public static final String TOPUP_UTILTY_ID = "topup_id";

    //Tv table
    public static final String TAB_TV = "tab_tv";
    public static final String TV_BENEFICARY_NO = "tv_beneficary_no";
    public static final String TV_AMOUNT = "tv_amount";
    public static final String TV_TYPE = "tv_type";
    public static final String TV_ACCESS_CODE= "TV_access_code";

    //landline
    public static final String TAB_LANDLINE = "tab_landline";
    /**
     * Key column of tab_BankTransfer, not of tab_landline; getBankTransferDetails orders by it.
     */
    public static final String TAB_TransactionID = "tab_TransID";
    public static final String LANDLINE_BENEFICARY_NO = "landline_beneficary_no";
    public static final String LANDLINE_AMOUNT = "landline_amount";
    /**
     * Autoincrement key of tab_landline, used to order reads newest first.
     */
    public static final String LANDLINE_ID = "landline_id";


}
