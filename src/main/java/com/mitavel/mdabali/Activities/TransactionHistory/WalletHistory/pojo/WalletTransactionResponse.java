/*
 * Reply of the wallet history call: a string status, a message and the list of HistoryItem rows
 * that the history adapter shows.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.WalletHistory.pojo;

import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

import java.util.List;

public class WalletTransactionResponse {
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
