/*
 * Holds one NEA offline payment record's counter, consumer id, service number and office code. All
 * four are set once in the constructor and only read afterwards, since there are no setters.
 */
package com.mitavel.mdabali.Activities.InnerActivity.NEA.nea_offline_transaction;

public class NEAOfflineTransactionModel {
    private String counter;
    private String consumer_id;
    private String sc_no;
    private String office_code;

    public NEAOfflineTransactionModel(String counter, String consumer_id, String sc_no, String office_code) {
        this.counter = counter;
        this.consumer_id = consumer_id;
        this.sc_no = sc_no;
        this.office_code = office_code;
    }

    public String getCounter() {
        return counter;
    }

    public String getConsumer_id() {
        return consumer_id;
    }

    public String getSc_no() {
        return sc_no;
    }

    public String getOffice_code() {
        return office_code;
    }
}
