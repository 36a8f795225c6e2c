/*
 * A reply carrying only a status string and a message string, both read-only.
 */
package com.mitavel.mdabali.Activities.BankFundTransfer.Response.BankFundTransferResponse;

public class BankFundTransferResponse {
    private String status;
    private String message;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
