/*
 * A reply of status, message and a data list typed only as Object, so each item must be cast or
 * inspected.
 */
package com.mitavel.mdabali.Activities.BankFundTransfer.IBFTServiceChargeResponse;

import java.util.List;

public class IBFTServiceChargeResponse {
    private String status;
    private String message;
    private List<Object> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<Object> getData() {
        return data;
    }
}
