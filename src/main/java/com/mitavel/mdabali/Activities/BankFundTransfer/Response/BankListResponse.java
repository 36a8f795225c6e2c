/*
 * A reply with a status string and a list of bank entries (DataItem), read-only.
 */
package com.mitavel.mdabali.Activities.BankFundTransfer.Response;

import java.util.List;

public class BankListResponse {
    private String status;
    private List<DataItem> data;

    public String getStatus() {
        return status;
    }

    public List<DataItem> getData() {
        return data;
    }
}
