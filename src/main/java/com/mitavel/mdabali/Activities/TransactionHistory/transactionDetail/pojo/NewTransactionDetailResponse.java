/*
 * Reply of the transaction detail call: a string status, a message and one Data payload, exposed
 * through getters only.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.transactionDetail.pojo;

public class NewTransactionDetailResponse {
    private String status;
    private String message;
    private Data data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
