/*
 * Holder of a history reply: a status, a message and the list of HistoryItem rows, read through
 * getters and with no setters.
 */
package com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history;

import java.util.List;

public class TransactionHistoryResponse {
    private String status;
    private String message;
    private List<HistoryItem> data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public List<HistoryItem> getData() {
        return data;
    }
}
