/*
 * Callbacks for the transaction-history screen: progress, the result list, a rejected answer and a
 * network problem.
 */
package com.mitavel.mdabali.View;

import com.mitavel.mdabali.Helper.GlobalServiceCase;
import com.mitavel.mdabali.Pojo.MessageAndStatus;
import com.mitavel.mdabali.new_design.dashboard.ui.transactions.pojo.history.HistoryItem;

import java.util.List;

/** What TransHistoryPresenter reports back to its screen. */
public interface ITransHistoryView {
    /**
     * Success hands over the rows as a list of HistoryItem, while a rejection hands over a
     * MessageAndStatus instead.
     */
    void onSuccessTransactionHistory(List<HistoryItem> transactionHistoryList);

    void onInvalidResponseFromTransactionHistory(MessageAndStatus status);

    void showProgress(GlobalServiceCase serviceCase);

    void dismissProgress(GlobalServiceCase serviceCase);

    void onServerNetworkIssue(GlobalServiceCase serviceCase);

    void onScreenPause();
}
