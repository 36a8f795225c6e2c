/*
 * Holds five strings fixed at construction and exposed through getters only, with no setters, so a
 * saved payment's values cannot change once the object exists.
 */
package com.mitavel.mdabali.Activities.khanepani.khanepani_offline_transaction;

/**
 * One saved Khanepani payment, as stored in and read back from the local database.
 */
public class KhanepaniOfflineTransactionModel {
    private String counter;
    private String customer_code;
    private String counter_id;
    private String gateway_id;
    private String provider;

    /**
     * Takes the values in the order counter, customer_code, counter_id, gateway_id, provider; all
     * five are Strings, so swapped arguments still compile.
     */
    public KhanepaniOfflineTransactionModel(String counter, String customer_code, String counter_id,
                                            String gateway_id, String provider) {
        this.counter = counter;
        this.customer_code = customer_code;
        this.counter_id = counter_id;
        this.gateway_id = gateway_id;
        this.provider = provider;
    }

    public String getCounter() {
        return counter;
    }

    public String getCustomer_code() {
        return customer_code;
    }

    public String getCounter_id() {
        return counter_id;
    }

    public String getGateway_id() {
        return gateway_id;
    }

    public String getProvider() {
        return provider;
    }
}
