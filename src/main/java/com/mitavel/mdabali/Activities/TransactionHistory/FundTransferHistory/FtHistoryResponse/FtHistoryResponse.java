/*
 * Declares an empty public class; nothing is defined inside it.
 */
package com.mitavel.mdabali.Activities.TransactionHistory.FundTransferHistory.FtHistoryResponse;

public class FtHistoryResponse {
}
